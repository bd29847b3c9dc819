package app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: starts the app under Robolectric from its manifest (the application
 * class and the launcher activity) and prints what the screen shows. Not part of `mvn test`; run
 * it with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final String LAUNCHER = "com.lanviren.taxi.newdriver.view.DriverMainActivity";

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // The dispatch server's sign-in reply, which the main screen needs, comes from its stand-in.
        server.DispatchServer.signIn(((AppRoot) RuntimeEnvironment.getApplication()).channels, "Driver");
        Class<? extends Activity> launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("activity: " + activity.getClass().getName() + ", title: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() != View.NO_ID && view.getId() > 0x7f000000
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof CompoundButton) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + " \""
                    + ((TextView) view).getText() + "\" " + (((CompoundButton) view).isChecked() ? "on" : "off"));
        } else if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + " \"" + ((TextView) view).getText() + "\"");
        } else if (!name.isEmpty() || !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
