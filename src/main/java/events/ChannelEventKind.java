/*
 * The kinds a ChannelEvent takes; its constructor also passes the kind to UiEvent as type.
 */
package events;

public enum ChannelEventKind {
    REFRESH,
    OPEN_ORDER,
    LOAD_PREVIOUS_PAGE
}
