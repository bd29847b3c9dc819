/*
 * Checks under Robolectric that raw numeric resource ids resolve to resources of the expected
 * type, and that inflated layouts hold views of the expected classes at given ids. Most ids are
 * written as plain integers rather than R constants, so the tests fail if the generated resource
 * numbers change. Every lookup goes through the test application's context, wrapped in an
 * AppCompat theme for the main screen layout.
 */
package app.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ProgressBar;
import androidx.appcompat.widget.SwitchCompat;
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void numericIdsNameResourcesOfTheirType() {
        // getResourceTypeName throws Resources.NotFoundException for an unknown id, so a missing
        // id fails with an exception rather than a failed assert.
        assertEquals("layout", context.getResources().getResourceTypeName(2131492941));
        assertEquals("id", context.getResources().getResourceTypeName(2131296959));
        assertEquals("attr", context.getResources().getResourceTypeName(2130903829));
        // Besides resolving, the dimension must come out larger than zero pixels.
        assertTrue(context.getResources().getDimensionPixelSize(2131099763) > 0);
        assertTrue(context.getString(2131820596).length() > 0);
    }

    @Test
    public void layoutsInflateWithTheViewsLookedUp() {
        LayoutInflater inflater = LayoutInflater.from(context);
        assertNotNull(inflater.inflate(2131492941, null));
        // With a null parent, inflate returns the layout's own root view, so instanceof tests that
        // root.
        assertTrue(inflater.inflate(2131493146, null) instanceof com.lanviren.taxi.design.customviews.chip.DoubleTextChip);
        FrameLayout chip = new FrameLayout(context);
        // With a parent given, inflate attaches the layout and returns the parent, so the lookups
        // search inside the FrameLayout.
        View root = inflater.inflate(com.lanviren.taxi.design.R.layout.view_chip, chip);
        assertTrue(root.findViewById(com.lanviren.taxi.design.R.id.contentContainer) instanceof LinearLayout);
        assertTrue(root.findViewById(com.lanviren.taxi.design.R.id.mainText) instanceof TextView);
        assertTrue(root.findViewById(com.lanviren.taxi.design.R.id.secondaryText) instanceof TextView);
    }

    @Test
    public void mainScreenLayoutHoldsTheViewsMainViewFactoryLooksUp() {
        // The layout holds AppCompat widgets such as SwitchCompat, which need attributes from an
        // AppCompat theme to inflate.
        Context themed = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
        View root = LayoutInflater.from(themed).inflate(com.lanviren.taxi.R.layout.activity_driver_main, null);
        for (int id : new int[] {2131297140, 2131296960, 2131296961, 2131296481, 2131296522, 2131296523,
                2131297141, 2131296967, 2131296963, 2131296964, 2131296965}) {
            // findViewById returns null for a missing id and null is never an instance, so an
            // absent view fails here the same as a wrong type.
            assertTrue(root.findViewById(id) instanceof TextView);
        }
        assertTrue(root.findViewById(2131296959) instanceof SwitchCompat);
        assertTrue(root.findViewById(2131296953) instanceof ProgressBar);
        assertTrue(root.findViewById(2131296668) instanceof ProgressBar);
        assertTrue(root.findViewById(2131296955) instanceof ImageViewWithIndicator);
        for (int id : new int[] {2131296956, 2131296957, 2131296958, 2131296949, 2131296950, 2131296666,
                2131296667, 2131296974}) {
            // Only presence is required for these ids; their classes are not checked.
            assertNotNull(root.findViewById(id));
        }
    }
}
