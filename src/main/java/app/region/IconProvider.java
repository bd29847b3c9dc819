package app.region;

/**
 * A language's plural rule: the CLDR category ("zero", "one", "two", "few", "many" or "other") of
 * a count.
 */
public interface IconProvider {
    String pluralCategory(int count);

    default String get(int count) {
        return pluralCategory(count);
    }
}
