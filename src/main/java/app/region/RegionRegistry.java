package app.region;

import java.util.HashMap;
import java.util.Map;

/**
 * Plural rules by language code. Languages that are not listed use DEFAULT.
 */
public final class RegionRegistry {
    /** One for 1, other for every other count, as in English. */
    public static final IconProvider DEFAULT = count -> count == 1 ? "one" : "other";

    public static final Map<String, IconProvider> BY_LANGUAGE = new HashMap<>();

    static {
        IconProvider none = count -> "other";
        IconProvider slavic = count -> {
            int mod10 = count % 10;
            int mod100 = count % 100;
            if (mod10 == 1 && mod100 != 11) {
                return "one";
            }
            if (mod10 >= 2 && mod10 <= 4 && (mod100 < 12 || mod100 > 14)) {
                return "few";
            }
            return "many";
        };
        IconProvider arabic = count -> {
            int mod100 = count % 100;
            if (count == 0) {
                return "zero";
            }
            if (count == 1) {
                return "one";
            }
            if (count == 2) {
                return "two";
            }
            if (mod100 >= 3 && mod100 <= 10) {
                return "few";
            }
            return mod100 >= 11 ? "many" : "other";
        };
        IconProvider french = count -> count == 0 || count == 1 ? "one" : "other";
        BY_LANGUAGE.put("en", DEFAULT);
        BY_LANGUAGE.put("ru", slavic);
        BY_LANGUAGE.put("uk", slavic);
        BY_LANGUAGE.put("ar", arabic);
        BY_LANGUAGE.put("fr", french);
        BY_LANGUAGE.put("pt", french);
        BY_LANGUAGE.put("zh", none);
        BY_LANGUAGE.put("ja", none);
        BY_LANGUAGE.put("id", none);
    }

    private RegionRegistry() {
    }
}
