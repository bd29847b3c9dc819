package app.theme;

/**
 * Entries of the debug menu. Ordinals 0, 4 and 6 pass their value on; 1 asks for a server url, 2
 * sends the log report, 3 picks a color scheme and 5 crashes the app.
 */
public enum DebugOption {
    SERVER,
    CUSTOM_SERVER,
    SEND_LOG_REPORT,
    COLOR_SCHEME,
    LOGGING,
    CRASH,
    FEATURES
}
