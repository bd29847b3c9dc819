package enums;

public final class EnumUtils {
    private EnumUtils() {
    }

    /**
     * The position of a navigation provider code (1 Waze, 2 Google Maps, 3 Yandex Navigator,
     * 4 other) in the provider list: Google Maps 0, Waze 1, other 2, Yandex Navigator 3; -1 for
     * an unknown code.
     */
    public static int ordinal(int provider) {
        switch (provider) {
            case 1: return 1;
            case 2: return 0;
            case 3: return 3;
            case 4: return 2;
            default: return -1;
        }
    }
}
