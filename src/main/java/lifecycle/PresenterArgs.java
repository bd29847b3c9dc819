package lifecycle;

/** What a presenter is made with: its screen context. */
public final class PresenterArgs {
    public final Object context;

    public PresenterArgs(Object context) {
        this.context = context;
    }
}
