package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppRoot;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The side menu, opened from the main screen's menu control. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class SideMenuTest {
    private final List<Throwable> errors = new ArrayList<>();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void menuControlOpensTheSideMenuWithTheDriversNameAndItems() {
        RxJavaPlugins.setErrorHandler(errors::add);
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        server.DispatchServer.signIn(app.channels, "Dana Driver");
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.side_menu).getVisibility());

        main.findViewById(R.id.main_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.side_menu).getVisibility());
        assertEquals("Dana Driver", ((TextView) main.findViewById(R.id.side_menu_header)).getText().toString());
        LinearLayout items = main.findViewById(R.id.side_menu_items);
        assertEquals(errors.toString(), 6, items.getChildCount());
        assertEquals("Profile", ((TextView) items.getChildAt(0)).getText().toString());
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
