package screen;

import android.app.Activity;

import data.KeepScreenOn;

/** Keeps the screen of the attached activity on while keepOn is set. */
public final class KeepScreenOnController implements KeepScreenOn {
    public boolean keepOn;
    public Activity activity;
}
