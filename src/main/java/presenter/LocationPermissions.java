package presenter;

/** Tells whether the app may read the device location for a screen. */
public interface LocationPermissions {
    boolean isGranted(Presenter screen);
}
