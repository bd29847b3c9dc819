/*
 * Passes a registration field's text through unchanged while clearing the matching input's error
 * on the screen's contact form, so new text drops a stale error message.
 */
package onboarding;

import app.checkout.CheckoutScreen;

import contactform.ContactFormView;

import java.util.function.Function;

import widget.InputField;

/**
 * Passes on the text of a registration field and clears that field's error: 0 name, 1 surname,
 * 2 e-mail, 3 phone.
 */
public final class RegistrationLambdas implements Function<Object, Object> {
    public final CheckoutScreen screen;
    public final int field;

    public RegistrationLambdas(CheckoutScreen screen, int field) {
        this.screen = screen;
        this.field = field;
    }

    @Override
    public Object apply(Object text) {
        // The screen's view is cast on each call, so the screen must hold a ContactFormView
        // whenever text arrives.
        ContactFormView form = (ContactFormView) screen.view;
        InputField input;
        switch (field) {
            case 0:
                input = form.nameInput;
                break;
            case 1:
                input = form.surnameInput;
                break;
            case 2:
                input = form.emailInput;
                break;
            // Any field number other than 0, 1 or 2 selects the phone input.
            default:
                input = form.phoneInput;
                break;
        }
        input.setError(null);
        return text;
    }
}
