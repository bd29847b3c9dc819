package listeners;

import confirmation.ConfirmationTarget;

import presenter.PresenterBase;

/** A button's click: kind 13 confirms on the target, kind 14 closes the target presenter. */
public final class ClickAction implements Runnable {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ((ConfirmationTarget) target).confirm();
        } else {
            ((PresenterBase) target).close();
        }
    }
}
