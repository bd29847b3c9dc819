/*
 * A plain holder of one VehicleType, which is null until set.
 */
package app.protobuf.schema;

public final class Vehicle {
    public VehicleType type;
}
