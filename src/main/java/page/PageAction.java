package page;

/** What a page event asks of the page host. */
public enum PageAction {
    LOAD_PAGE_BODY;
}
