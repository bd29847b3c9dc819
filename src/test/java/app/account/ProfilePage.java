package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.LinearLayout;
import com.lanviren.taxi.R;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The side menu's profile page, opened from the main screen as the driver does. */
final class ProfilePage {
    private ProfilePage() {
    }

    /** Taps the profile page's item and gives the page that the main screen starts for it. */
    static android.content.Intent openPage(DriverMainActivity main, int item) {
        openOnPage(main, item);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the side menu's profile page, which the device can start. */
    static DriverProfileActivity open(DriverMainActivity main) {
        main.findViewById(R.id.main_menu).performClick();
        ((LinearLayout) main.findViewById(R.id.side_menu_items)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        return Robolectric.buildActivity(DriverProfileActivity.class, started).setup().get();
    }

    /** Taps the profile page's item and gives the page, which shows the item's editor in place. */
    static DriverProfileActivity openOnPage(DriverMainActivity main, int item) {
        DriverProfileActivity profile = open(main);
        ((LinearLayout) profile.findViewById(R.id.screen_items)).getChildAt(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    /** The logout confirmation that the page shows: the answer (a dialog's button) closes it, and nothing is sent. */
    static void answerLogout(Activity page, List<Object> sent, int answer) {
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.logout_confirm), shadowOf(asked).getMessage().toString());
        asked.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(asked.isShowing());
        assertTrue(sent.isEmpty());
    }
}
