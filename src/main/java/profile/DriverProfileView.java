package profile;

/** The driver profile screen's view; presenter is the DriverProfilePresenter it is attached to. */
public abstract class DriverProfileView implements ProfileStateView {
    public Object presenter;
}
