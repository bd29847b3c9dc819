package profilemodule;

import apiimpl.ApiModule;

import inject.Provider;

/** What the profile screen is built from: the API module and the app's resources. */
public final class ProfileModule {
    public final ApiModule apiModule;
    public final Provider resourcesProvider;

    public ProfileModule(ApiModule apiModule, Provider resourcesProvider) {
        this.apiModule = apiModule;
        this.resourcesProvider = resourcesProvider;
    }
}
