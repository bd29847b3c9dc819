package app.pipeline;

import app.map.overlay.SmoothMarkerAnimator;

/** Kind 26 lets a marker animator start its oldest queued move after a quiet spell. */
public final class DeferredAction implements Runnable {
    public final Object target;

    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SmoothMarkerAnimator animator = (SmoothMarkerAnimator) target;
        animator.urgent = true;
        animator.startNextQueued();
    }
}
