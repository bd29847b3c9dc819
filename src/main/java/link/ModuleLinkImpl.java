package link;

import app.AppRoot;

import inject.Provider;

import logging.Logger;

import pricing.FallbackPolicy;

/** The application's module link: its logger and the one price fallback policy of the app. */
public final class ModuleLinkImpl implements ModuleLink {
    public final AppRoot app;
    public final Provider loggerProvider = () -> Logger.getLogger(AppRoot.class);
    private final FallbackPolicy policy = new FallbackPolicy() {
    };

    public ModuleLinkImpl(AppRoot app) {
        this.app = app;
    }

    public final FallbackPolicy fallbackPolicy() {
        return policy;
    }
}
