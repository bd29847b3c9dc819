package states;

/** Makes the view states of a presenter; kind names the presenter's screen. */
public final class PresenterStateFactory {
    public final int kind;

    public PresenterStateFactory(int kind) {
        this.kind = kind;
    }
}
