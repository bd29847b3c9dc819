package callbacks;

/** The tap callback of a dialog button that only closes the dialog; the host dismisses it. */
public final class DialogCallback implements Runnable {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
