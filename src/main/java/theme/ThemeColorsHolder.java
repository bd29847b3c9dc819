/*
 * Reads the primary text color of the context's theme as a ColorStateList.
 */
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ThemeColorsHolder {
    private ThemeColorsHolder() {
    }

    /** The primary text colors of the context's theme. */
    public static ColorStateList textColors(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        try {
            return array.getColorStateList(0);
        } finally {
            // Recycling in finally returns the TypedArray even when the lookup throws; the list is
            // read before the array is recycled.
            array.recycle();
        }
    }
}
