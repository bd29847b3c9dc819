package services;

/** A source of the driver's locations; LocationTrackingPresenter is the one in use. */
public interface LocationSource {
}
