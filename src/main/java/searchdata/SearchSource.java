package searchdata;

/** Where a search screen finds its entries. */
public interface SearchSource {
}
