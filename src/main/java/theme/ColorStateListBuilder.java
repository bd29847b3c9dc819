/*
 * Pairs state sets with values in the order they are added, then builds either a ColorStateList or
 * a StateListDrawable, depending on kind. Each add call appends to both lists, and build pairs
 * them by index.
 */
package theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;

/**
 * Collects (states, value) entries in match order. Kind 0 builds a ColorStateList of color ints,
 * kind 1 a StateListDrawable of drawables.
 */
public final class ColorStateListBuilder {
    public final int kind;
    public final ArrayList<int[]> states = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    public ColorStateListBuilder(int kind) {
        this.kind = kind;
    }

    public void add(int[] state, Object value) {
        states.add(state);
        values.add(value);
    }

    public Object build() {
        // Any kind other than 0 takes the drawable branch. In the color branch each value is
        // unboxed as an Integer, so a value of any other type throws ClassCastException.
        if (kind == 0) {
            int[] colors = new int[values.size()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = (Integer) values.get(i);
            }
            // Android picks the first state set that matches, so more specific states have to be
            // added before the general ones.
            return new ColorStateList(states.toArray(new int[0][]), colors);
        }
        StateListDrawable drawable = new StateListDrawable();
        for (int i = 0; i < values.size(); i++) {
            drawable.addState(states.get(i), (Drawable) values.get(i));
        }
        return drawable;
    }
}
