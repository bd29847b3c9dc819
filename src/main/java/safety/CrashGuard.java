package safety;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Disables an object (or class) once it has thrown, so its guarded code is skipped from then on. */
public final class CrashGuard {
    private static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private CrashGuard() {
    }

    public static boolean isDisabled(Object target) {
        return disabled.contains(target);
    }

    public static void handleThrowable(Object target, Throwable throwable) {
        disabled.add(target);
    }
}
