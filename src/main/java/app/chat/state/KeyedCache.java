/*
 * Holds one public HashMap of entries, empty at construction.
 */
package app.chat.state;

import java.util.HashMap;

public final class KeyedCache {
    public final HashMap entries = new HashMap();
}
