/*
 * Sources of a position fix, with wire codes 1 to 3.
 */
package api.payment;

public enum LocationProvider {
    GPS(1),
    NETWORK(2),
    FUSED(3);

    LocationProvider(int code) { this.code = code; }

    public final int code;

    /**
     * Scans the values; an unknown code such as 4 returns null.
     */
    public static LocationProvider fromCode(int code) {
        for (LocationProvider p : values()) {
            if (p.code == code) {
                return p;
            }
        }
        return null;
    }
}
