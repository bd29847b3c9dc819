package cameraupdate;

/** Where a map camera should move: a point, or a region with padding in pixels. */
public final class CameraUpdate {
    public final Object target;
    public final int padding;

    public CameraUpdate(Object target, int padding) {
        this.target = target;
        this.padding = padding;
    }
}
