package app.chat.state;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

/**
 * Clears the whole map when run; kind only tells the callers apart.
 */
public final class MapClearAction implements Action {
    public final Map map;
    public final int kind;

    public MapClearAction(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final void run() {
        map.clear();
    }
}
