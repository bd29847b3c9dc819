// Stand-in for the desugared Java library (j$) of Android builds: hands on to java.util.
package j$.util;

import java.util.Map;
import java.util.function.Function;

public final class Map$_EL {
    private Map$_EL() {
    }

    public static <K, V> V computeIfAbsent(Map<K, V> map, K key, Function<? super K, ? extends V> function) {
        return map.computeIfAbsent(key, function);
    }

    public static <K, V> V getOrDefault(Map<K, V> map, Object key, V defaultValue) {
        return map.getOrDefault(key, defaultValue);
    }
}
