/*
 * Search type actions: set the search type, or dismiss that choice.
 */
package actions;

public enum SearchTypeAction {
    SET_SEARCH_TYPE,
    DISMISS_SET_SEARCH_TYPE;
}
