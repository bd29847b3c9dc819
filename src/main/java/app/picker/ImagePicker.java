package app.picker;

/** Opens the system picker for a profile image. */
public interface ImagePicker {
    void launch();
}
