/*
 * Extends ChannelsResult with count and timestamp, which the inherited serialisation never writes.
 */
package app.protobuf.schema;

public final class CompactProfile extends ChannelsResult {
    public int count;

    public long timestamp;
}
