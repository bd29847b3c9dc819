package launcher;

import android.app.Activity;

import app.driver.ontheway.NavigationLauncher;

import logging.Logger;

/** Opens navigation apps from an activity; unsupported ones are logged. */
public final class ActivityNavigationLauncher extends dialogs.DialogAction implements NavigationLauncher {
    public final Activity activity;
    public final Logger logger = Logger.getLogger(ActivityNavigationLauncher.class);

    public ActivityNavigationLauncher(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
