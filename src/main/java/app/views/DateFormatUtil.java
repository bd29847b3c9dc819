/*
 * Has one static helper that removes a global layout listener from a view's ViewTreeObserver.
 */
package app.views;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /**
     * After removal, the listener is no longer called on later layout passes.
     */
    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
