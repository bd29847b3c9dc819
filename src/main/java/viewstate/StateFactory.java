package viewstate;

/** Makes the view state of a controller's screen; kind tells the screen (18 the order payment). */
public final class StateFactory {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }
}
