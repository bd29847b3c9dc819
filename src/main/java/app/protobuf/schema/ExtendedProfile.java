/*
 * Adds a count and a timestamp to what ChannelsResult holds.
 */
package app.protobuf.schema;

public final class ExtendedProfile extends ChannelsResult {
    public int count;

    public long timestamp;
}
