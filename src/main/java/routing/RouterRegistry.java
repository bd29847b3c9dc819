package routing;

import java.util.ArrayList;
import java.util.List;

/** The routers of the app's levels with the screens that opened them; the last one is on top. */
public final class RouterRegistry {
    public final List<Object> owners = new ArrayList<>();
    public final List<ScreenRouter> routers = new ArrayList<>();

    public void register(Object owner, ScreenRouter router) {
        owners.add(owner);
        routers.add(router);
    }

    public void unregister(Object owner) {
        int index = owners.lastIndexOf(owner);
        if (index >= 0) {
            owners.remove(index);
            routers.remove(index);
        }
    }

    /** The router on top, whichever screen asks; null when none is registered. */
    public ScreenRouter getTopRouter(Object screen) {
        return routers.isEmpty() ? null : routers.get(routers.size() - 1);
    }

    /** A screen may navigate when no router is open or the top one is its own. */
    public boolean canNavigate(Object screen) {
        return findBlocker(screen) == null;
    }

    public boolean canShow(Object screen) {
        return canNavigate(screen);
    }

    /** The screen whose router lies on top of screen's, or null when nothing blocks it. */
    public Object findBlocker(Object screen) {
        Object top = owners.isEmpty() ? null : owners.get(owners.size() - 1);
        return top == screen ? null : top;
    }
}
