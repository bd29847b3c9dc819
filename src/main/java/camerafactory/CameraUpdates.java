package camerafactory;

import cameraupdate.CameraUpdate;

public final class CameraUpdates {
    private CameraUpdates() {
    }

    /** Centres the camera on the point, keeping the zoom. */
    public static CameraUpdate forPoint(Object latLng) {
        return new CameraUpdate(latLng, 0);
    }
}
