package res;

/** The texts of the image and permission dialogs. */
public interface ResourceStrings {
    String permissionTitle();

    String cameraPermissionMessage();

    String galleryPermissionMessage();

    String openSettings();

    String cancel();

    String ok();

    String takePhoto();

    String chooseFromGallery();

    String deleteImage();
}
