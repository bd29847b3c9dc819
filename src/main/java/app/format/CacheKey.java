/*
 * Value key for a LocaleFormatter's cache of fixed-digit formats. Two keys with the same minimum
 * and maximum fraction digits and the same grouping flag are equal and hash alike, so
 * computeIfAbsent reuses one format per digit range. For example, CacheKey(0, 2) hashes to (0 * 31
 * + 2) * 31 + 1 = 63.
 */
package app.format;

public final class CacheKey {
    public final int minFractionDigits;
    public final int maxFractionDigits;
    public final boolean grouping;


    public CacheKey(int minFractionDigits, int maxFractionDigits) {
        this.minFractionDigits = minFractionDigits;
        this.maxFractionDigits = maxFractionDigits;
        // Grouping is always true with this constructor, so keys differ only by their digit
        // bounds.
        this.grouping = true;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && CacheKey.class == o.getClass()) {
            CacheKey other = (CacheKey)o;
            if(this.minFractionDigits != other.minFractionDigits) {
                return false;
            } else if(this.maxFractionDigits != other.maxFractionDigits) {
                return false;
            } else {
                return this.grouping == other.grouping;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = this.minFractionDigits;
        result = 31 * result + this.maxFractionDigits;
        result = 31 * result + (this.grouping?1:0);
        return result;
    }
}
