package text;

public final class Strings {
    private Strings() {
    }

    /** The trimmed text, or null when it is null or blank. */
    public static String normalize(String text) {
        return AddressFormatter.normalize(text);
    }

    /** The name of a navigation provider code: 1 Waze, 2 Google Maps, 3 Yandex Navigator, 4 other. */
    public static String providerName(int provider) {
        switch (provider) {
            case 1: return "WAZE";
            case 2: return "GOOGLE_MAPS";
            case 3: return "YANDEX_NAVIGATOR";
            case 4: return "OTHER";
            default: return String.valueOf(provider);
        }
    }
}
