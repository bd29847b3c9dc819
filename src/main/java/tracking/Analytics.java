package tracking;

import java.util.function.Supplier;

/** Where the app's analytics client comes from; null until the app installs a supplier. */
public final class Analytics {
    public static volatile Supplier clientSupplier;

    private Analytics() {
    }
}
