package routebuttons;

/** A route button is ready only when it is neither loading nor blocked. */
public final class RouteButtonState {
    public final boolean loading;
    public final boolean blocked;

    public RouteButtonState(boolean loading, boolean blocked) {
        this.loading = loading;
        this.blocked = blocked;
    }
}
