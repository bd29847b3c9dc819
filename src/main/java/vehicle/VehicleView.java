package vehicle;

/** The view that shows the driver's vehicle. */
public interface VehicleView {
}
