package viewstate;

/** Makes the view states of a controller; kind names the controller's screen. */
public final class StateFactory {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }
}
