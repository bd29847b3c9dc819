package fields;

import booking.VehicleBookingOption;
import java.util.function.Function;

/** An image of a form; its clicks ask for a new image. */
public final class ImageField extends ToggleState {
    public ImageField(Object owner, Function widget) {
        super(owner, widget);
    }

    public void setImage(VehicleBookingOption image) {
        post(image);
    }
}
