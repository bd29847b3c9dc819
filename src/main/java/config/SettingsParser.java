package config;

import org.json.JSONObject;

import settings.SettingsFetcher;

/** Turns fetched settings JSON into settings. */
public interface SettingsParser {
    AppSettings parseSettings(SettingsFetcher receiver, JSONObject json);
}
