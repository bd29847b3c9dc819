/*
 * Tests the overlay bubble tracker on a Robolectric activity. With overlays allowed and enabled,
 * attaching the activity creates an overlay and adds a view to the window manager; disabling and
 * then updating detaches it. Without the draw-overlays permission, no overlay is made.
 */
package app.overlay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTrackerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private int windowViews() {
        // Counts the views the shadow window manager holds for the application context.
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size();
    }

    @Test
    public void bubbleShowsWhileEnabledAndGoesWhenDisabled() {
        // Each test sets the Robolectric overlay permission itself rather than relying on the
        // value another test left behind.
        ShadowSettings.setCanDrawOverlays(true);
        OverlayActivityTracker tracker = new OverlayActivityTracker();
        tracker.overlayEnabled = true;
        int before = windowViews();
        tracker.onActivityAttached(activity);
        assertNotNull(tracker.overlay);
        assertTrue(tracker.overlay.attached);
        // The count is taken before attaching, so the test needs only that views increase.
        assertTrue(windowViews() > before);

        tracker.overlayEnabled = false;
        // After disabling and updating, the overlay object stays but is detached and has dropped
        // its root view.
        tracker.updateOverlay(activity, 1);
        assertFalse(tracker.overlay.attached);
        assertNull(tracker.overlay.rootView);
    }

    @Test
    public void noBubbleWithoutOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        OverlayActivityTracker tracker = new OverlayActivityTracker();
        tracker.overlayEnabled = true;
        tracker.onActivityAttached(activity);
        // Even with overlayEnabled true, the missing permission leaves overlay null.
        assertNull(tracker.overlay);
    }
}
