package observe;

import java.util.LinkedHashSet;
import java.util.Set;

import listeners.ValueListener;

/** Keeps the latest value and hands each new one to its listeners. */
public class ValueHub {
    public final Set<ValueListener> listeners = new LinkedHashSet<>();
    public Object value;

    public void post(Object newValue) {
        value = newValue;
        for (ValueListener listener : listeners.toArray(new ValueListener[0])) {
            listener.onValue(newValue);
        }
    }
}
