package screens;

import java.util.HashMap;

/** The catalog items of a screen by their id. */
public final class DataSource {
    public final HashMap itemsById = new HashMap();
}
