package app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

import com.lanviren.taxi.R;

import java.util.function.Consumer;

/** Where a new image comes from: what the view shows to get it. */
public enum ImageSource implements core.DialogContent {
    CAMERA,
    GALLERY;

    /** The system's page that gives the image: the camera, or a pick of the device's images. */
    public Intent intent() {
        return this == CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /** Offers the camera or the gallery for a new image, and removing the one there is (if any). */
    public static void choose(Activity activity, boolean hasImage, Consumer<ImageSource> picked, Runnable remove) {
        String[] options = hasImage
                ? new String[] {activity.getString(R.string.take_photo), activity.getString(R.string.choose_from_gallery),
                        activity.getString(R.string.delete_image)}
                : new String[] {activity.getString(R.string.take_photo), activity.getString(R.string.choose_from_gallery)};
        new AlertDialog.Builder(activity).setTitle(R.string.change_photo).setItems(options, (dialog, which) -> {
            if (which == 2) {
                remove.run();
            } else {
                picked.accept(values()[which]);
            }
        }).show();
    }
}
