/*
 * Switches a view between VISIBLE and GONE; GONE frees its layout space.
 */
package viewutil;

import android.view.View;

public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
