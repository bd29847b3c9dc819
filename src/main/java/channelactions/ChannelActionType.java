package channelactions;

/** The ordinals matter: ChannelsPresenter switches on them. */
public enum ChannelActionType {
    CLOSE,
    TOGGLE_CHANNEL,
    SAVE
}
