package context;

import app.payments.ConfigClient;
import app.subscription.ServiceHolder;

import link.ModuleLink;

import settings.SettingsProvider;

/** Hands out a service holder over a ConfigClient of the given kind on the application link. */
public final class ContextProvider implements SettingsProvider {
    public final ModuleLink application;
    public final int kind;

    public ContextProvider(ModuleLink application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    public Object get() {
        return new ServiceHolder(new ConfigClient(application, kind));
    }
}
