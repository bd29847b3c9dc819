package app.timesync;

/** The time sync screen. */
public interface TimeSyncScreen {
}
