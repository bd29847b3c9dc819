package mapview;

/** Told by the map when a camera animation ends, finished or cancelled. */
public final class AnimationCallback {
    public final MapViewController owner;

    public AnimationCallback(MapViewController owner) {
        this.owner = owner;
    }

    public final void onFinish() {
        owner.cameraAnimating = false;
    }

    public final void onCancel() {
        owner.cameraAnimating = false;
    }
}
