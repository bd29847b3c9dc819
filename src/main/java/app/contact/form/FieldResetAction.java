/*
 * Clears the error on one contact-form input, chosen by the field index given at construction.
 * ContactFormPresenter.intents attaches one to each text binding.
 */
package app.contact.form;

public final class FieldResetAction implements Runnable {
    public final int field;

    public final ContactFormPresenter presenter;

    public FieldResetAction(ContactFormPresenter presenter, int i) {
        this.field = i;
        this.presenter = presenter;
    }

    // clears the error of the field that was edited
    @Override public final void run() {
        int i = this.field;
        // 0 is the national number, 1 the DNI and 2 the full name; every other value, not only 3,
        // falls through to the email input.
        if (i == 0) {
            ((ContactFormView) this.presenter.view).nationalNumberInput.setError(null);
        } else if (i == 1) {
            ((ContactFormView) this.presenter.view).dniInput.setError(null);
        } else if (i == 2) {
            ((ContactFormView) this.presenter.view).fullNameInput.setError(null);
        } else {
            ((ContactFormView) this.presenter.view).emailInput.setError(null);
        }
    }
}
