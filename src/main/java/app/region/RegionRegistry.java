/*
 * Builds a few shared rule lambdas once in the static block and files each under its language
 * codes, so several codes point at one instance. The private constructor keeps the class from
 * being instantiated.
 */
package app.region;

import java.util.HashMap;
import java.util.Map;

/** CLDR plural rules for whole counts, by language code. Languages that are not listed use DEFAULT. */
public final class RegionRegistry {
    /** One for 1, other for everything else, as in English. */
    public static final IconProvider DEFAULT = count -> count == 1 ? "one" : "other";

    /**
     * Filled only by the static block; as a HashMap its iteration order is unspecified.
     */
    public static final Map<String, IconProvider> BY_LANGUAGE = new HashMap<>();

    static {
        IconProvider otherOnly = count -> "other";
        // Treats 0 like 1: both give one, while 2 gives other.
        IconProvider zeroOrOne = count -> count == 0 || count == 1 ? "one" : "other";
        IconProvider slavic = count -> {
            int mod10 = count % 10;
            int mod100 = count % 100;
            // 21 has mod10 1 and mod100 21, so it is one; 11 has mod100 11 and falls through.
            if (mod10 == 1 && mod100 != 11) {
                return "one";
            }
            // 22 gives few; 12 has mod100 12 and gives many, as do 5 and 0. Java keeps the sign of
            // negative remainders, so -1 gives many.
            return mod10 >= 2 && mod10 <= 4 && (mod100 < 12 || mod100 > 14) ? "few" : "many";
        };
        // Only 2 to 4 are few here, so 22 gives other.
        IconProvider westSlavic = count -> count == 1 ? "one" : count >= 2 && count <= 4 ? "few" : "other";
        for (String language : new String[] {"zh", "ja", "ko", "th", "vi", "id", "ms"}) {
            BY_LANGUAGE.put(language, otherOnly);
        }
        for (String language : new String[] {"fr", "pt", "hi", "am"}) {
            BY_LANGUAGE.put(language, zeroOrOne);
        }
        BY_LANGUAGE.put("ru", slavic);
        BY_LANGUAGE.put("uk", slavic);
        BY_LANGUAGE.put("be", slavic);
        BY_LANGUAGE.put("cs", westSlavic);
        BY_LANGUAGE.put("sk", westSlavic);
        BY_LANGUAGE.put("pl", count -> {
            int mod10 = count % 10;
            int mod100 = count % 100;
            // Only exactly 1 is one, so 21 gives many, unlike the slavic rule.
            if (count == 1) {
                return "one";
            }
            return mod10 >= 2 && mod10 <= 4 && (mod100 < 12 || mod100 > 14) ? "few" : "many";
        });
        BY_LANGUAGE.put("ar", count -> {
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
            // Goes by the last two digits: 103 gives few, 111 gives many, and 100 or 102 give
            // other.
            return mod100 >= 3 && mod100 <= 10 ? "few" : mod100 >= 11 ? "many" : "other";
        });
    }

    private RegionRegistry() {
    }
}
