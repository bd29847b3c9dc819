/*
 * Holds the contact form's widgets as public mutable fields. ContactFormPresenter.createView
 * assigns all ten right after construction, and intents, render and FieldResetAction read them
 * from there.
 */
package app.contact.form;

import presentation.BasePresenter;

import ui.DataSource;
import ui.LabelElement;
import ui.ReceiverContext;
import ui.ReceiverFilter;
import ui.ReceiverHolder;
import ui.TextInput;

public final class ContactFormView extends BasePresenter {
    public ReceiverFilter titleLabel;
    public ReceiverHolder regionButton;
    public LabelElement regionCodeLabel;
    public TextInput nationalNumberInput;
    public ReceiverHolder continueButton;
    public ReceiverFilter documentLabel;
    public DataSource documentTypeList;
    public TextInput dniInput;
    public TextInput fullNameInput;
    public TextInput emailInput;

    public ContactFormView(ReceiverContext receiverContext) {
        super(receiverContext);
    }
}
