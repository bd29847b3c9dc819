package app.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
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
        assertEquals("layout", context.getResources().getResourceTypeName(2131492941));
        assertEquals("id", context.getResources().getResourceTypeName(2131296959));
        assertEquals("attr", context.getResources().getResourceTypeName(2130903829));
        assertTrue(context.getResources().getDimensionPixelSize(2131099763) > 0);
        assertTrue(context.getString(2131820596).length() > 0);
    }

    @Test
    public void layoutsInflateWithTheViewsLookedUp() {
        LayoutInflater inflater = LayoutInflater.from(context);
        assertNotNull(inflater.inflate(2131492941, null));
        assertTrue(inflater.inflate(2131493146, null) instanceof TextView);
        FrameLayout chip = new FrameLayout(context);
        View root = inflater.inflate(com.lanviren.taxi.design.R.layout.view_chip, chip);
        assertTrue(root.findViewById(com.lanviren.taxi.design.R.id.contentContainer) instanceof LinearLayout);
        assertTrue(root.findViewById(com.lanviren.taxi.design.R.id.mainText) instanceof TextView);
        assertTrue(root.findViewById(com.lanviren.taxi.design.R.id.secondaryText) instanceof TextView);
    }
}
