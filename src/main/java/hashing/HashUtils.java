package hashing;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

public final class HashUtils {
    private HashUtils() {
    }

    /** Folds value's hash into hash, as Objects.hash does for each element. */
    public static int combine(int hash, Object value) {
        return 31 * hash + Objects.hashCode(value);
    }

    /** Disposes a subscription if there is one. */
    public static void release(Object subscription) {
        if (subscription instanceof Disposable) {
            ((Disposable) subscription).dispose();
        }
    }
}
