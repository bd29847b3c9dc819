package app.ui.events;

/**
 * Channel screen actions: back as cross, channels, progress.
 */
public enum ChannelsAction {
    SHOW_BACK_AS_CROSS,
    SHOW_CHANNELS,
    SHOW_PROGRESS;

}
