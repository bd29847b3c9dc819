package api.payment;

/**
 * Lists seven travel modes with fixed wire codes 1 to 7. fromCode maps a code back to its mode and
 * returns null for any other value, such as 0 or 8.
 */
public enum TravelMode {

    DRIVING(1),
    BICYCLING(2),
    FLYING(3),
    SAILING(4),
    WALKING(5),
    TRANSIT(6),
    DIRECT(7);

    TravelMode(int code) { this.code = code; }

    /**
     * The wire value written for this mode, as matched by fromCode.
     */
    public final int code;

    public static TravelMode fromCode(int code) {
        switch (code) {
        case 1: return DRIVING;
        case 2: return BICYCLING;
        case 3: return FLYING;
        case 4: return SAILING;
        case 5: return WALKING;
        case 6: return TRANSIT;
        case 7: return DIRECT;
        }
        return null;
    }
}
