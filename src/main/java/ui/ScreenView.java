package ui;

/** The Android view that shows a screen. */
public interface ScreenView {
}
