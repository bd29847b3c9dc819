package app.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import app.AppRoot;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** The side menu's profile page, opened from the main screen as the driver does. */
final class ProfilePage {
    private ProfilePage() {
    }

    /** Taps the profile page's item and gives the screen the navigator shows for it. */
    static Object openItem(DriverMainActivity main, int item) {
        main.findViewById(R.id.main_menu).performClick();
        ((LinearLayout) main.findViewById(R.id.side_menu_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DriverProfileActivity profile = Robolectric.buildActivity(DriverProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        List<Object> shownScreens = new ArrayList<>();
        ((AppRoot) main.getApplication()).sessionContext.cacheHolder.orders.shownScreens.subscribe(shownScreens::add);
        ((LinearLayout) profile.findViewById(R.id.screen_items)).getChildAt(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shownScreens.get(0);
    }
}
