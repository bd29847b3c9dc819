/*
 * Stores a country code chosen in the phone code picker on the profile presenter, as the user's
 * code for kind 1 or as the emergency code otherwise, then asks the presenter to redraw.
 */
package app.profile;

import app.phonecodes.PhoneCode;
import io.reactivex.rxjava3.functions.Consumer;

/** Stores a picked phone code: kind 1 the user's, others the emergency one. */
public final class PhoneCodeConsumer implements Consumer<PhoneCode> {
    public final BaseProfilePresenter presenter;

    public final int kind;

    public PhoneCodeConsumer(BaseProfilePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(PhoneCode code) {
        // Any kind other than 1, including 0, sets the emergency code.
        if (kind == 1) {
            presenter.phoneCode = code;
        } else {
            presenter.emergencyPhoneCode = code;
        }
        presenter.updateUi();
    }
}
