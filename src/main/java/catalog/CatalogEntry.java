package catalog;

/** A reference to a catalog item by id. */
public final class CatalogEntry {
    public final String id;

    public CatalogEntry(String id) {
        this.id = id;
    }
}
