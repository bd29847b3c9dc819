package app.codepicker;

import app.profile.BaseProfilePresenter;

/** Tells the phone code picker which way to hand back the picked code. */
public final class PhoneCodeCallback {
    public final BaseProfilePresenter.CodePicker picker;
    public final int kind;

    public PhoneCodeCallback(BaseProfilePresenter.CodePicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }
}
