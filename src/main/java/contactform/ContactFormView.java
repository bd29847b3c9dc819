package contactform;

import app.checkout.CheckoutScreen;

import form.ProgressScreenView;

import widget.ButtonWidget;
import widget.DialogHost;
import widget.InputField;

import widgetbase.ValueWidget;

/**
 * The contact and registration form: name, surname, e-mail and phone fields, a region picker and
 * a continue button. CheckoutScreen.createView fills the widgets in.
 */
public final class ContactFormView extends ProgressScreenView {
    public ButtonWidget closeButton;
    public ValueWidget titleText;
    public InputField nameInput;
    public InputField surnameInput;
    public InputField emailInput;
    public InputField phoneInput;
    public ValueWidget regionFlag;
    public ButtonWidget regionButton;
    public ButtonWidget continueButton;
    public DialogHost dialogs;

    public ContactFormView(CheckoutScreen screen) {
        super(screen);
    }
}
