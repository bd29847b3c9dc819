package app.codepicker;

import app.profile.BaseProfilePresenter;
import app.tracking.PhoneKind;

/**
 * What the phone code picker is opened with: the code shown first (null for none), which phone
 * the code is for, and the screen that asks.
 */
public final class PhoneCodeRequest {
    public final BaseProfilePresenter.CodePicker picker;
    public final String currentCode;
    public final PhoneKind phoneKind;
    public final Object owner;
    public final int kind;

    public PhoneCodeRequest(BaseProfilePresenter.CodePicker picker, String currentCode, PhoneKind phoneKind, Object owner, int kind) {
        this.picker = picker;
        this.currentCode = currentCode;
        this.phoneKind = phoneKind;
        this.owner = owner;
        this.kind = kind;
    }
}
