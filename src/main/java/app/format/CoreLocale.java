/*
 * Immutable pair of a language and an optional region, used as the locale throughout formatting
 * and as the key of LocaleFormatter.CACHE. This is why equals and hashCode cover both fields.
 */
package app.format;

import j$.util.Objects;

public final class CoreLocale {

    public final String language;
    public final String region;

    public static final CoreLocale DEFAULT = new CoreLocale("en", null);

    public CoreLocale(String language, String region) {
        this.language = language;
        this.region = region;
    }

    /**
     * Returns combination of language and region in format language and optional "_region"
     *
     * @return locale tag
     */
    public final String toLocaleTag() {
        // A null region gives the bare language, such as en, while language de with region AT
        // gives de_AT.
        if (region != null) {
            return language + "_" + region; 
        }
        
        return language;
    }

    public final boolean hasRegion() {
        return region != null;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so instanceof matches only CoreLocale itself, and Objects.equals
        // treats two null regions as equal.
        if (o instanceof CoreLocale) {
            CoreLocale that = (CoreLocale) o;

            if (!Objects.equals(language, that.language)) return false;
            return Objects.equals(region, that.region);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(language, region);
    }

    @Override
    public final String toString() {
        return "CoreLocale{" +
                "language='" + language + '\'' +
                ", region='" + region + '\'' +
                '}';
    }
}
