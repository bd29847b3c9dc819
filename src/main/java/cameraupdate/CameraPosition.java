package cameraupdate;

/** Where the map camera stands: its target (a point or bounds) and, in b, its zoom. */
public final class CameraPosition {
    public final Object target;
    public final float b;

    public CameraPosition(Object target, float b) {
        this.target = target;
        this.b = b;
    }
}
