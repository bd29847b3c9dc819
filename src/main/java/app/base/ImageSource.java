package app.base;

import android.content.Intent;
import android.provider.MediaStore;

/** Where a new image comes from: what the view shows to get it. */
public enum ImageSource implements core.DialogContent {
    CAMERA,
    GALLERY;

    /** The system's page that gives the image: the camera, or a pick of the device's images. */
    public Intent intent() {
        return this == CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }
}
