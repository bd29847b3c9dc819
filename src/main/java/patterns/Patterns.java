package patterns;

import app.provider.SwitchProvider;
import app.screens2.DriverOrdersRepository;

import di.Provider;

import factories.DoubleCheck;

import java.util.function.Supplier;

import settings.CacheFactory;

public final class Patterns {
    private Patterns() {
    }

    /** The screen of the given ScreenFactory kind; the navigator also serves as the source. */
    public static Supplier create(DriverOrdersRepository navigator, DriverOrdersRepository source, int kind) {
        return app.factories.Patterns.create(navigator, source, kind);
    }

    /** A provider of the module's index entry, made once and then kept. */
    public static Provider switchProvider(CacheFactory module, Provider instance, int index) {
        return DoubleCheck.provider(new SwitchProvider(module, instance, index));
    }
}
