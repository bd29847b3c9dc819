package apiimpl;

import modules.AppModule;

/**
 * Gives the profile screens the app module that provides the API client.
 */
public final class ApiModule {
    public final AppModule appModule;

    public ApiModule(AppModule appModule) {
        this.appModule = appModule;
    }
}
