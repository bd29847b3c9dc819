/*
 * A plain holder of one Trip, which is null until set.
 */
package app.protobuf.schema;

public final class TripHolder {
    public Trip trip;
}
