package app.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import org.robolectric.Robolectric;

/** The side menu's profile page, opened from the main screen as the driver does. */
final class ProfilePage {
    private ProfilePage() {
    }

    /** Taps the profile page's item and gives the page that the main screen starts for it. */
    static android.content.Intent openPage(DriverMainActivity main, int item) {
        openOnPage(main, item);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the profile page's item and gives the page, which shows the item's editor in place. */
    static DriverProfileActivity openOnPage(DriverMainActivity main, int item) {
        main.findViewById(R.id.main_menu).performClick();
        ((LinearLayout) main.findViewById(R.id.side_menu_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DriverProfileActivity profile = Robolectric.buildActivity(DriverProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((LinearLayout) profile.findViewById(R.id.screen_items)).getChildAt(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }
}
