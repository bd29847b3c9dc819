package geo;

/** Where a suggested place comes from; only a search result carries a distance. */
public enum PlaceKind {
    SEARCH,
    HISTORY,
    FAVORITE
}
