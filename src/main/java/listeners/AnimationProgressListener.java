package listeners;

import android.animation.ValueAnimator;

import animation.MarkerAnimation;

import app.map.overlay.MarkerAnimator;

/** Moves a marker animation's owner to the animator's progress and redraws the marker. */
public final class AnimationProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarkerAnimation animation;
    public final int kind;

    public AnimationProgressListener(MarkerAnimation animation, int kind) {
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        MarkerAnimator owner = animation.owner;
        if (owner != null) {
            float fraction = animator.getAnimatedFraction();
            // The marker stands on the owner's curve at this fraction; that point (endPoint) is
            // where the owner's next move starts from, so it is set before the progress, which may
            // start that move.
            owner.endPoint = owner.interpolate(fraction);
            animation.setPosition(owner.endPoint);
            owner.setProgress(fraction);
        }
        animation.refresh();
    }
}
