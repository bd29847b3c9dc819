package settings;

import di.InstanceProvider;

/** Hands out the settings-side service holder of the graph. */
public interface SettingsProvider extends InstanceProvider {
    @Override
    Object get();
}
