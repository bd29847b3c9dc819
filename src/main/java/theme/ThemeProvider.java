/*
 * Holds one theme's colors and picks a theme for a context from a static registry that has a day
 * slot and a night slot. providerFor checks the night bits of the context's uiMode. It uses night
 * only when night mode is on and a night theme is set, and returns day in every other case.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;

/** The colors of an app theme; providers holds one theme for the day and one for the night mode. */
public final class ThemeProvider {
    /**
     * While day is unset, providerFor returns null in day mode, and also in night mode when night
     * is unset.
     */
    public static final Registry providers = new Registry();

    public final Palette palette;
    public final Palette secondary;
    public final Strokes strokes;
    public final int primary;
    public final int accent;

    public ThemeProvider(Palette palette, Palette secondary, Strokes strokes, int primary, int accent) {
        this.palette = palette;
        this.secondary = secondary;
        this.strokes = strokes;
        this.primary = primary;
        this.accent = accent;
    }

    public static ThemeProvider providerFor(Context context) {
        return providers.themeFor(context);
    }

    public Palette secondaryPalette() {
        return secondary;
    }

    /** The accent palette, the same as secondaryPalette(). */
    public Palette toPalette() {
        return secondary;
    }

    public int primaryColor() {
        return primary;
    }

    public int accent() {
        return accent;
    }

    public static final class Palette {
        public final int[] colors;

        public Palette(int[] colors) {
            this.colors = colors;
        }

        /**
         * colorAt and color do the same lookup; an index outside the array throws
         * ArrayIndexOutOfBoundsException.
         */
        public int colorAt(int index) {
            return colors[index];
        }

        public int color(int index) {
            return colors[index];
        }
    }

    public static final class Strokes {
        public final int normal;

        public Strokes(int normal) {
            this.normal = normal;
        }
    }

    public static final class Registry {
        public ThemeProvider day;
        public ThemeProvider night;

        public ThemeProvider themeFor(Context context) {
            // The mask keeps only the night bits of uiMode. With UI_MODE_NIGHT_YES and a night
            // theme set, night is returned; with NIGHT_NO or UNDEFINED, day is returned.
            int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return mode == Configuration.UI_MODE_NIGHT_YES && night != null ? night : day;
        }
    }
}
