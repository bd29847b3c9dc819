/*
 * A mutable holder of vehicle fields, with a shallow copy() and a toString() that spells out each
 * field. copy() and toString() both cover all eight fields. A new field must be added to both for
 * the text comparison to notice it.
 */
package app.protobuf.schema;

import java.util.List;

/**
 * The vehicle part of the driver profile. VehicleEditPresenter edits a copy() and compares
 * toString() to tell whether anything changed.
 */
public final class VehicleData {
    public String model;

    public String color;

    public String plate;

    public String label;

    public Integer passengers;

    public Integer year;

    public String imageData;

    public List features;

    public final VehicleData copy() {
        VehicleData copy = new VehicleData();
        copy.model = model;
        copy.color = color;
        copy.plate = plate;
        copy.label = label;
        copy.passengers = passengers;
        copy.year = year;
        copy.imageData = imageData;
        // The features list is shared, so changing its contents in place alters both objects and
        // leaves their toString() results equal.
        copy.features = features;
        return copy;
    }

    @Override
    public final String toString() {
        return "VehicleData{model=" + model + ", color=" + color + ", plate=" + plate + ", label=" + label
                + ", passengers=" + passengers + ", year=" + year + ", imageData=" + imageData
                + ", features=" + features + "}";
    }
}
