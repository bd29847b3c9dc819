/*
 * Wraps one mutable HashMap that is created empty with the holder.
 */
package app.chat.state;

import java.util.HashMap;

public final class IndexHolder {
    public final HashMap index = new HashMap();
}
