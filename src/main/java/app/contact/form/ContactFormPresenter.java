/*
 * Drives the contact form screen. createView builds a ContactFormView and assigns each of its
 * widgets. intents turns that view's clicks, text edits, focus changes, document-type selections
 * and dialog results into one Observable. render applies each incoming ContactFormAction back onto
 * the widgets: field values, region labels, the document-type list, field errors, a progress
 * indicator and a dialog. The only state kept here is the document type currently shown, so the
 * list is rebuilt only when that type changes.
 */
package app.contact.form;

import actions.ContactFormAction;
import actions.ContactFormActionType;
import actions.ContactFormError;

import alert.DialogConfig;

import binding.CacheHolder;

import buttons.ButtonSpec;
import buttons.ButtonStyle;

import callbacks.DialogCallback;

import codepresenter.PairMapper;

import controllers.BaseController;

import dialogs.DialogPresenter;

import errors.Strings;

import events.FormEvent;

import identity.DocumentType;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedList;

import mvi.Action;
import mvi.UiContext;

import notifications.NotificationHandler;

import presentation.LoadingView;

import providers.StringProvider;

import region.Region;

import regionpicker.RegionItem;

import resources.ResourceStrings;

import screen.BaseScreen;

import ui.DataSource;
import ui.DialogHost;
import ui.LabelElement;
import ui.ReceiverHolder;
import ui.TextInput;
import ui.UiComponent;

import app.payment2.ViewModelSelector;

import widgets.ErrorElement;
import widgets.ProgressIndicator;
import widgets.TextElement;

public final class ContactFormPresenter extends BaseScreen {
    /**
     * This is the last type passed to setDocumentType, compared by identity to skip redundant list
     * updates; it is null until a non-null type is first set.
     */
    public DocumentType documentType;

    /**
     * Reads the widgets that createView assigns, so this.view must already be that
     * ContactFormView. Each FieldResetAction index must match the input it is bound to (0 national
     * number, 1 DNI, 2 full name, 3 email), so that typing into a field clears that field's own
     * error.
     */
    @Override
    public final Observable intents() {
        CacheHolder binder = new CacheHolder(this, new PairMapper(3));
        ContactFormView contactFormView = (ContactFormView) this.view;
        binder.bindClicks(contactFormView.backClicks, FormEvent.EXIT);
        binder.bindClicks(contactFormView.regionButton, FormEvent.SELECT_REGION);
        binder.bindText(contactFormView.nationalNumberInput, FormEvent.NATIONAL_NUMBER_CHANGED, new FieldResetAction(this, 0));
        binder.bindObservable(contactFormView.nationalNumberInput.focusChanges, FormEvent.NATIONAL_NUMBER_FOCUSED, new ViewModelSelector(13));
        Observable selections = contactFormView.documentTypeList.selections;
        NotificationHandler handler = new NotificationHandler(this, 2);
        // Selections pass through handler via doOnEach before becoming DNI_TYPE_CHANGED events, so
        // the handler sees every notification, including error and completion.
        binder.bindObservable(selections.doOnEach(handler), FormEvent.DNI_TYPE_CHANGED, new ViewModelSelector(14));
        binder.bindText(contactFormView.dniInput, FormEvent.DNI_VALUE_CHANGED, new FieldResetAction(this, 1));
        binder.bindObservable(contactFormView.dniInput.focusChanges, FormEvent.DNI_VALUE_FOCUSED, new ViewModelSelector(15));
        binder.bindText(contactFormView.fullNameInput, FormEvent.FULL_NAME_CHANGED, new FieldResetAction(this, 2));
        binder.bindObservable(contactFormView.fullNameInput.focusChanges, FormEvent.FULL_NAME_FOCUSED, new ViewModelSelector(16));
        binder.bindText(contactFormView.emailInput, FormEvent.EMAIL_CHANGED, new FieldResetAction(this, 3));
        binder.bindObservable(contactFormView.emailInput.focusChanges, FormEvent.EMAIL_FOCUSED, new ViewModelSelector(12));
        binder.bindClicks(contactFormView.continueButton, FormEvent.CONTINUE);
        // Whatever the dialog host emits, including results of the dialog opened by render case 8,
        // joins the same intent stream.
        binder.mergeWith(contactFormView.dialogHost.results);
        return binder.build();
    }

    /**
     * All ten widget fields are set here against the new view, each with its own
     * ViewModelSelector; intents, render and FieldResetAction dereference them later.
     */
    @Override
    public final UiComponent createView() {
        ContactFormView contactFormView = new ContactFormView(this);
        contactFormView.titleLabel = contactFormView.receiverFilter(new ViewModelSelector(2));
        contactFormView.regionButton = new ReceiverHolder(contactFormView, new ViewModelSelector(3));
        contactFormView.regionCodeLabel = new LabelElement(contactFormView, new ViewModelSelector(4));
        contactFormView.nationalNumberInput = contactFormView.textInput(new ViewModelSelector(5));
        contactFormView.continueButton = new ReceiverHolder(contactFormView, new ViewModelSelector(6));
        contactFormView.documentLabel = contactFormView.receiverFilter(new ViewModelSelector(7));
        contactFormView.documentTypeList = new DataSource(contactFormView, new ViewModelSelector(8));
        contactFormView.dniInput = contactFormView.textInput(new ViewModelSelector(9));
        contactFormView.fullNameInput = contactFormView.textInput(new ViewModelSelector(10));
        contactFormView.emailInput = contactFormView.textInput(new ViewModelSelector(11));
        return contactFormView;
    }

    @Override
    public final void render(Action action) {
        // The cast throws ClassCastException for any Action that is not a ContactFormAction.
        Action contactAction = (ContactFormAction) action;
        // Branches are chosen by enum ordinal, so reordering ContactFormActionType, or
        // ContactFormError in case 6, silently remaps which branch runs; for example, ordinal 3
        // currently writes the payload into dniInput.
        int ordinal = ((ContactFormActionType) contactAction.type).ordinal();
        BaseController controller = this.controller;
        UiComponent component = this.view;
        Object payload = contactAction.payload;
        // Only the value cases 1, 3, 4 and 5 assign this and break to the shared setValue at the
        // end; every other case returns first.
        TextElement target;
        switch (ordinal) {
            case 0: {
                Region region = (Region) payload;
                ContactFormView contactFormView = (ContactFormView) component;
                // A null region clears both the dial code label and the country name button by
                // passing null text.
                contactFormView.regionCodeLabel.setText(region != null ? ((RegionItem) region).dialCode : null);
                contactFormView.regionButton.setText(region != null ? ((RegionItem) region).countryName() : null);
                return;
            }
            case 1:
                target = ((ContactFormView) component).nationalNumberInput;
                break;
            case 2:
                // The payload is handed to setDocumentType, which ignores it when it equals the
                // type already shown.
                setDocumentType((DocumentType) payload);
                return;
            case 3:
                target = ((ContactFormView) component).dniInput;
                break;
            case 4:
                target = ((ContactFormView) component).fullNameInput;
                break;
            case 5:
                target = ((ContactFormView) component).emailInput;
                break;
            case 6: {
                // shows the validation error on the matching field
                TextInput input;
                ErrorElement errorTarget;
                String message;
                // Format errors for the phone and email pick a target and a message that are
                // applied after this switch. Required errors go through Strings.setRequiredError,
                // and the DNI format error uses the host's message; each of these returns
                // directly. Unknown ordinals show nothing.
                switch (((ContactFormError) payload).ordinal()) {
                    case 0:
                        errorTarget = ((ContactFormView) component).nationalNumberInput;
                        message = controller.strings().phoneNumberInvalid();
                        break;
                    case 1:
                        input = ((ContactFormView) component).nationalNumberInput;
                        Strings.setRequiredError(controller, input);
                        return;
                    case 2:
                        ((ContactFormView) component).dniInput.setError(host().dniErrorMessage());
                        return;
                    case 3:
                        input = ((ContactFormView) component).dniInput;
                        Strings.setRequiredError(controller, input);
                        return;
                    case 4:
                        input = ((ContactFormView) component).fullNameInput;
                        Strings.setRequiredError(controller, input);
                        return;
                    case 5:
                        errorTarget = ((ContactFormView) component).emailInput;
                        message = controller.strings().emailInvalid();
                        break;
                    case 6:
                        input = ((ContactFormView) component).emailInput;
                        Strings.setRequiredError(controller, input);
                        return;
                    default:
                        return;
                }
                errorTarget.setError(message);
                return;
            }
            case 7: {
                // The payload is unboxed: true shows the progress indicator with a StringProvider
                // over the controller's strings, and false hides it.
                boolean loading = (Boolean) payload;
                LoadingView loadingView = (ContactFormView) component;
                if (loading) {
                    ProgressIndicator progress = loadingView.progress;
                    ResourceStrings strings = controller.strings();
                    progress.show(new StringProvider(strings, 7));
                    return;
                }
                loadingView.progress.hide();
                return;
            }
            case 8: {
                DialogHost dialogHost = ((ContactFormView) component).dialogHost;
                // The dialog has a single primary button with the localized label. Its outcome is
                // not handled here; it comes back through dialogHost.results, which intents
                // merges.
                DialogCallback callback = new DialogCallback(6);
                String label = controller.strings().primaryButtonLabel();
                DialogConfig config = new DialogConfig(callback, new ButtonSpec(label, ButtonStyle.PRIMARY));
                DialogPresenter.show(null, host().dialogContext(), config, dialogHost);
                return;
            }
            default:
                return;
        }
        // The payload must be a String for these value cases, or the cast throws.
        target.setValue((String) payload);
    }

    public ContactFormPresenter(UiContext bVar, int i) {
        super(bVar, i);
    }

    /**
     * Nothing happens when the type is the same object as the one shown. Otherwise the list is
     * always CPF then CNPJ, with only the match selected; for example, CNPJ gives [CPF false, CNPJ
     * true], and a null type marks neither.
     */
    public final void setDocumentType(DocumentType type) {
        if (this.documentType != type) {
            this.documentType = type;
            LinkedList<DocumentTypeItem> list = new LinkedList<>();
            DocumentType cpf = DocumentType.CPF;
            list.add(new DocumentTypeItem(cpf, this.documentType == cpf));
            DocumentType cnpj = DocumentType.CNPJ;
            list.add(new DocumentTypeItem(cnpj, this.documentType == cnpj));
            ((ContactFormView) this.view).documentTypeList.setItems(list);
        }
    }
}
