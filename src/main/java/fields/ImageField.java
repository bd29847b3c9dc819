package fields;

import booking.VehicleBookingOption;
import java.util.function.Function;

/** An image of a form; its clicks ask for a new image. */
public final class ImageField extends ToggleState {
    public ImageField(Object owner, Function widget) {
        super(owner, widget);
    }

    /** The view that shows the field's image: the field itself. */
    public final ImageField imageView = this;

    public void setImage(VehicleBookingOption image) {
        post(image);
    }

    public void setImage(app.media.ModeRecord image) {
        post(image);
    }
}
