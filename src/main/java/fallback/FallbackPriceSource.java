/*
 * Joins fetching by GeoPoint with switching the primary source on or off.
 */
package fallback;

public interface FallbackPriceSource extends PriceSource, PrimaryToggle {}
