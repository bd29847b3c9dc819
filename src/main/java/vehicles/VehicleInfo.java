package vehicles;

import java.util.List;

/** A driver's vehicle as the vehicle form shows it; year and passengerCount may be null. */
public final class VehicleInfo {
    public final String model;
    public final String color;
    public final Integer year;
    public final String plateNumber;
    public final Integer passengerCount;
    public final List<?> options;
    public final String label;

    public VehicleInfo(String model, String color, Integer year, String plateNumber, Integer passengerCount,
            List<?> options, String label) {
        this.model = model;
        this.color = color;
        this.year = year;
        this.plateNumber = plateNumber;
        this.passengerCount = passengerCount;
        this.options = options;
        this.label = label;
    }
}
