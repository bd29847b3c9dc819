package app.dispatch.state;

/**
 * Owner of an OrderListPresenter; the session is the only one.
 */
public interface ListHost {
}
