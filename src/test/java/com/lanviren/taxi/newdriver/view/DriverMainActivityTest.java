/*
 * Checks, under Robolectric, that the app's launch intent names DriverMainActivity and that the
 * activity built from that intent shows an offline main screen. The session is first passed with
 * "Driver" to `server.DispatchServer.signIn`. The screen must then show a zero preorder and offer
 * count and no chosen channels, and no error may reach RxJava's global handler.
 */
package com.lanviren.taxi.newdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.AppRoot;

import com.lanviren.taxi.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverMainActivityTest {
    @After
    public void resetRx() {
        // Removing the handler installed by the test keeps it from collecting errors raised in
        // later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void launcherStartsFromAppRootOnTheMainScreen() {
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber go into this list instead of being thrown,
        // so one assertion can report them all.
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Driver");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DriverMainActivity.class.getName(), launch.getComponent().getClassName());

        // `setup()` drives the activity through create, start and resume, so the texts read below
        // are those of a fully started screen.
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class, launch).setup().get();

        // The list's text is the failure message, so a failing run shows every collected
        // throwable.
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals("Offline", text(activity, R.id.header_primary_text));
        assertEquals("Preorders: 0 · Offers: 0", text(activity, R.id.new_preorders));
        assertEquals("No channels chosen", text(activity, R.id.main_text_3));
    }

    private static String text(DriverMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
