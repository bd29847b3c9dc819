package rxsupport;

import io.reactivex.rxjava3.functions.Action;

/** The completion action of a call whose work is done upstream (kind 6: the confirmed total). */
public final class CommonAction implements Action {
    public final int kind;

    public CommonAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
