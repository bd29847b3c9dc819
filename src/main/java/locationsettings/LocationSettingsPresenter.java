package locationsettings;

import presenter.Presenter;

/** The screen where the driver turns on location for the app. */
public class LocationSettingsPresenter extends Presenter {
}
