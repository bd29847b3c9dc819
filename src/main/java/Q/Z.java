package Q;

import java.util.WeakHashMap;

/** View helpers: the view property animators by view. */
public final class Z {
    public static final WeakHashMap a = new WeakHashMap();
}
