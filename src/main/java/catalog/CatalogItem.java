package catalog;

/** An item of a catalog, looked up by its id. */
public interface CatalogItem {
}
