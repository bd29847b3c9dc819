package listeners;

import android.animation.ValueAnimator;

import animation.MarkerAnimation;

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
        if (animation.owner != null) {
            animation.owner.setProgress(animator.getAnimatedFraction());
        }
        animation.refresh();
    }
}
