package sizing;

import api.payment.Bounds;
import api.payment.Extent;

/** Sizes of map areas. */
public final class SizeUtils {
    /** How much larger than the bounds the camera shows them, so nothing sits on the edge. */
    public static final double PADDING = 1.2;

    private SizeUtils() {
    }

    public static Extent paddedSize(Bounds bounds) {
        return new Extent(bounds.extent.lat * PADDING, bounds.extent.lng * PADDING);
    }
}
