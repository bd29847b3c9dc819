package app.data.source;

/**
 * The view side of a list card: what CardBase binds its data source to.
 */
public interface ListAdapterHost {
}
