package model;

/** A payment channel as the server describes it. */
public final class ChannelInfo {
    public final String name;

    public ChannelInfo(String name) {
        this.name = name;
    }
}
