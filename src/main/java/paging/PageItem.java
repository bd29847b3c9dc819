package paging;

/** An item of a loaded page. */
public interface PageItem {
}
