/*
 * setVisible either shows a view or removes it from layout (GONE); orElseGet calls fallback only
 * for a null value.
 */
package utils;

import android.view.View;

import java.util.function.Supplier;

public final class IoUtils {
    private IoUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static <T> T orElseGet(T value, Supplier<? extends T> fallback) {
        return value != null ? value : fallback.get();
    }
}
