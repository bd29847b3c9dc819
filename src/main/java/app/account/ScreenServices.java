package app.account;

import di.Provider;

import java.util.HashMap;

import map.MapController;

/**
 * What a screen takes from the app: the location source, the map settings, the stored
 * preferences, the phone dialer and the component's providers. The host sets the parts it has.
 */
public final class ScreenServices {
    public Object locationProvider;
    public final MapController.Settings mapSettings = new MapController.Settings();
    public final Preferences preferences = new Preferences();
    public PhoneDialer phoneDialer;
    public final Component component = new Component();
    /** The list model state of the screen on show. */
    public Object model;

    public Object locationProvider() {
        return locationProvider;
    }

    public MapController.Settings mapSettings() {
        return mapSettings;
    }

    public PhoneDialer phoneDialer() {
        return phoneDialer;
    }

    public void attachModel(Object model) {
        this.model = model;
    }

    /** Values kept as text under their keys. */
    public static final class Preferences {
        public final HashMap<String, String> values = new HashMap<>();

        public void putBoolean(String key, boolean value) {
            values.put(key, String.valueOf(value));
        }

        public String getString(String key) {
            return values.get(key);
        }
    }

    public interface PhoneDialer {
        void call(String number);
    }

    public static final class Component {
        public Provider startupCheckConfigProvider;
        public Provider languageProvider;
    }
}
