package app.itembinders;

import app.credit.ScreenPresenter;

/** Item binder of a credit screen list; kind picks the list. */
public final class CreditItemBinder {
    public final ScreenPresenter presenter;
    public final int kind;

    public CreditItemBinder(ScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
