/*
 * Runs a family of wallet checkout screens from one presenter: verification code, contact details,
 * registration, instruction, top-up methods, top-up confirmation and wallet status. createView
 * builds the widgets for a screen number. The constructor then fills in the labels, icons and
 * input types that never change. bindEvents turns widget events into that screen's action enum,
 * and render applies that screen's command enum back onto the widgets. All four methods switch on
 * the same number and cast the shared view field to the matching view class, so a number, view
 * class, action enum and command enum must always agree. Screens that open dialogs merge their
 * dialog host's results into the action stream, so dialog choices arrive like any other user
 * action.
 */
package app.checkout;

import action.ContactAction;
import action.InstructionAction;
import action.RegistrationAction;
import action.TopUpConfirmAction;
import action.TopUpMethodsAction;
import action.VerificationAction;
import action.WalletStatusAction;

import actions.DialogAction;

import adapters.AdapterLambdas;

import alerts.ErrorDialogs;

import amounts.Amounts;

import bindings.BindingLambdas;

import callbacks.CallbackLambdas;

import cards.BankCard;

import command.ContactCommand;
import command.ContactCommandType;
import command.ContactFieldError;
import command.InstructionCommand;
import command.InstructionCommandType;
import command.RegistrationCommand;
import command.RegistrationCommandType;
import command.RegistrationFieldError;
import command.TopUpConfirmCommand;
import command.TopUpConfirmCommandType;
import command.TopUpDetails;
import command.TopUpMethodsCommand;
import command.TopUpMethodsCommandType;
import command.VerificationCommand;
import command.VerificationCommandType;
import command.WalletStatus;
import command.WalletStatusCommand;
import command.WalletStatusCommandType;

import common.CommonLambdas;

import app.profile.badge.BadgeMapper;

import contactform.ContactFormView;

import controllers.BaseController;

import dialog.ButtonStyle;
import dialog.DialogButton;

import dialogs.InputDialog;
import dialogs.InputDialogBuilder;
import dialogs.SelectionDialog;

import drawable.Icon;

import events.EventBinder;

import fields.FieldLambdas;

import form.ProgressScreenView;

import forms.FormBindingLambdas;
import forms.FormLambdas;

import graphics.IconLoader;

import icons.IconProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableWithLatestFrom;
import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

import labels.PaymentMethodLabels;

import localization.Localization;

import model.RegistrationType;
import model.TopUpMethod;

import api.payment.Money;

import mvi.Command;
import mvi.ScreenContext;

import onboarding.InstructionView;
import onboarding.RegistrationLambdas;

import progress.LoadingDialog;

import region.Region;

import regions.CountryRegion;

import resources.MoneyFormatter;
import resources.ResourceProvider;

import strings.AppStrings;

import texts.ScreenTexts;

import topup.TopUpLambdas;

import topupconfirm.DetailRow;
import topupconfirm.TopUpConfirmView;

import topupmethods.TopUpMethodsView;

import validation.FieldErrors;

import verification.DialogLambdas;
import verification.VerificationLambdas;

import walletstatus.WalletStatusView;

import widget.ActionButton;
import widget.ButtonWidget;
import widget.DialogHost;
import widget.ImageWidget;
import widget.InputField;
import widget.LabeledButton;
import widget.ListWidget;
import widget.PatternTextField;
import widget.ScreenView;

import widgetbase.DialogContainer;
import widgetbase.EditableWidget;
import widgetbase.ErrorWidget;
import widgetbase.ProgressOverlay;
import widgetbase.ValueWidget;

/**
 * Presenter shared by several screens; {@link #screenType} selects which one:
 * 0 verification code, 1 contact details, 2 registration, 3 instruction,
 * 4 top-up methods, 5 top-up confirmation, 6 wallet status.
 */
public final class CheckoutScreen extends BaseController {
    /**
     * Read by bindEvents and render to pick their branch. It must equal the kind createView
     * switched on, because all of them cast the same view field by this number.
     */
    public final int screenType;

    /**
     * Sets the parts of the already-built view that do not depend on state: close icons, content
     * descriptions, button labels, field labels and input types. Anything that changes later is
     * left to render. Type 0 is handled by the default branch, which casts the view to
     * VerificationCodeView, so the view class built for the number must match that cast.
     */
    public CheckoutScreen(ScreenContext context, int type) {
        // The type is the controller's kind, so createView, which the base constructor runs, has it.
        super(context, type);
        // Stored only after super returns; from here on bindEvents and render use this field to
        // choose their branch.
        screenType = type;
        // Input-type codes passed to setInputType. The first goes on the email field and the
        // second on the phone field, in both the contact and registration layouts.
        Integer emailInputType = 16;
        Integer phoneInputType = 4;
        switch (type) {
            // Contact-details screen. Only phone and email are collected, so the name and surname
            // fields that the shared ContactFormView also holds are hidden rather than labelled.
            case 1:
                {
                    ContactFormView form = (ContactFormView) view;
                    form.closeButton.setValue(((IconProvider) icons).icon("CROSS"));
                    ButtonWidget closeButton = form.closeButton;
                    ResourceProvider resources = this.resources;
                    // The close control shows only an icon, so it gets a text content description
                    // from the shared strings.
                    closeButton.setContentDescription(resources.strings().closeDescription());
                    form.phoneInput.setValue(resources.strings().phoneNumberLabel());
                    form.phoneInput.setInputType(phoneInputType);
                    form.continueButton.setValue(resources.strings().continueText());
                    form.emailInput.setValue(resources.strings().emailLabel());
                    form.emailInput.setInputType(emailInputType);
                    form.nameInput.setVisible(false);
                    form.surnameInput.setVisible(false);
                    return;
                }
            // Registration screen. It reuses ContactFormView with the same close, phone, continue
            // and email setup as the contact screen, but labels the name and surname fields from
            // texts() and leaves them visible.
            case 2:
                {
                    ContactFormView form = (ContactFormView) view;
                    form.closeButton.setValue(((IconProvider) icons).icon("CROSS"));
                    ButtonWidget closeButton = form.closeButton;
                    ResourceProvider resources = this.resources;
                    closeButton.setContentDescription(resources.strings().closeDescription());
                    form.phoneInput.setValue(resources.strings().phoneNumberLabel());
                    form.phoneInput.setInputType(phoneInputType);
                    form.continueButton.setValue(resources.strings().continueText());
                    form.nameInput.setValue(texts().nameLabel());
                    form.surnameInput.setValue(texts().surnameLabel());
                    form.emailInput.setValue(resources.strings().emailLabel());
                    form.emailInput.setInputType(emailInputType);
                    return;
                }
            // Instruction screen. Only the title and close control are set here; the body text
            // arrives later in render through SHOW_INSTRUCTION.
            case 3:
                {
                    InstructionView instructionView = (InstructionView) view;
                    instructionView.titleText.setValue(texts().instructionTitle());
                    instructionView.closeButton.setValue(((IconProvider) icons).icon("CROSS"));
                    instructionView.closeButton.setContentDescription(this.resources.strings().closeDescription());
                    return;
                }
            // Top-up methods screen. The list gets an item binder built with this presenter, and
            // its contents are supplied later by render.
            case 4:
                {
                    TopUpMethodsView methodsView = (TopUpMethodsView) view;
                    methodsView.cancelButton.setValue(this.resources.strings().cancelText());
                    methodsView.methodsList.setItemBinder(new AdapterLambdas(this, 8));
                    return;
                }
            // Confirmation screen. The back arrow reuses the close description. The confirm button
            // gets its base text here, while render fills the amount, the detail rows and the
            // button's label text once the top-up details arrive.
            case 5:
                {
                    ScreenTexts screenTexts = texts();
                    TopUpConfirmView confirmView = (TopUpConfirmView) view;
                    confirmView.backButton.setValue(((IconProvider) icons).icon("ARROW_LEFT"));
                    confirmView.backButton.setContentDescription(this.resources.strings().closeDescription());
                    confirmView.titleText.setValue(screenTexts.confirmTitle());
                    confirmView.confirmButton.setValue(screenTexts.confirmButtonText());
                    // This binder draws the DetailRow entries that render puts into detailsList.
                    confirmView.detailsList.setItemBinder(new CommonLambdas(19));
                    return;
                }
            // Wallet status screen. Only the close label is fixed; the icon, amount, title and
            // description all depend on the status payload handled in render.
            case 6:
                ((WalletStatusView) view).closeButton.setValue(this.resources.strings().closeText());
                return;
            // Verification-code screen (type 0). The code field label and the verify label are set
            // here; the counter text comes from render.
            default:
                {
                    VerificationCodeView codeView = (VerificationCodeView) view;
                    codeView.closeButton.setValue(((IconProvider) icons).icon("CROSS"));
                    ButtonWidget closeButton = codeView.closeButton;
                    ResourceProvider resources = this.resources;
                    closeButton.setContentDescription(resources.strings().closeDescription());
                    codeView.codeInput.setValue(resources.strings().codeLabel());
                    codeView.verifyButton.setValue(resources.strings().verifyText());
                    return;
                }
        }
    }

    /**
     * Builds the stream of user actions for the current screen. Each EventBinder gets this
     * presenter and a per-screen mapper. Each widget event is registered with the action it should
     * produce, and build() returns the combined Observable. Verification, contact, registration
     * and confirmation also merge their view's dialog results, so what a user picks in a dialog
     * shown by render comes back through the same stream. Type 6 uses the default branch.
     */
    @Override
    public final Observable bindEvents() {
        int type = screenType;
        ScreenView screenView = view;
        switch (type) {
            case 0:
                {
                    EventBinder binder = new EventBinder(this, new BindingLambdas(27));
                    VerificationCodeView codeView = (VerificationCodeView) screenView;
                    binder.onClick(codeView.closeButton, VerificationAction.EXIT);
                    // Finishing input in the code field asks for a check directly, without a tap
                    // on the verify button.
                    binder.onInputComplete(codeView.codeInput, VerificationAction.CHECK_VERIFICATION_CODE);
                    PublishSubject clicks = codeView.verifyButton.clicks;
                    PublishSubject textChanges = codeView.codeInput.textChanges;
                    // The combiner gets each verify click paired with the latest code text. As
                    // with RxJava's withLatestFrom, clicks that come before any text change are
                    // dropped rather than emitted.
                    CommonLambdas combiner = new CommonLambdas(2);
                    // withLatestFrom needs a non-null other source; this check fails early with
                    // RxJava's own message, since the operator is built directly here.
                    Objects.requireNonNull(textChanges, "other is null");
                    // Verify taps are combined with the latest entered code
                    binder.merge(new ObservableWithLatestFrom<>(clicks, combiner, textChanges));
                    // Results of the dialogs that render shows on this view, such as the
                    // code-error dialog, join the action stream here.
                    binder.merge(codeView.dialogs.results);
                    return binder.build();
                }
            // Contact screen. Text changes pass through FormLambdas mappers bound to this
            // presenter, one per field. The focus changes of each field are reported as separate
            // actions, EMAIL_FOCUSED and NATIONAL_NUMBER_FOCUSED.
            case 1:
                {
                    EventBinder binder = new EventBinder(this, new BindingLambdas(29));
                    ContactFormView form = (ContactFormView) screenView;
                    binder.onClick(form.closeButton, ContactAction.EXIT);
                    binder.onTextChanged(form.emailInput, ContactAction.EMAIL_CHANGED, new FormLambdas(this, 0));
                    binder.onEvent(form.emailInput.focusChanges, ContactAction.EMAIL_FOCUSED, new FieldLambdas(4));
                    // A region tap only emits SELECT_REGION. The flag and region name shown on the
                    // form are set by render from a Region payload.
                    binder.onClick(form.regionButton, ContactAction.SELECT_REGION);
                    binder.onTextChanged(form.phoneInput, ContactAction.NATIONAL_NUMBER_CHANGED, new FormLambdas(this, 1));
                    binder.onEvent(form.phoneInput.focusChanges, ContactAction.NATIONAL_NUMBER_FOCUSED, new FieldLambdas(5));
                    binder.onClick(form.continueButton, ContactAction.CONTINUE);
                    binder.merge(form.dialogs.results);
                    return binder.build();
                }
            // Registration screen. It mirrors the contact bindings and adds name and surname, each
            // with its own RegistrationLambdas text mapper and its own focus action, so every
            // editable field reports changes and focus separately.
            case 2:
                {
                    EventBinder binder = new EventBinder(this, new FormBindingLambdas(1));
                    ContactFormView form = (ContactFormView) screenView;
                    binder.onClick(form.closeButton, RegistrationAction.EXIT);
                    binder.onTextChanged(form.nameInput, RegistrationAction.NAME_CHANGED, new RegistrationLambdas(this, 0));
                    binder.onEvent(form.nameInput.focusChanges, RegistrationAction.NAME_FOCUSED, new FieldLambdas(8));
                    binder.onTextChanged(form.surnameInput, RegistrationAction.SURNAME_CHANGED, new RegistrationLambdas(this, 1));
                    binder.onEvent(form.surnameInput.focusChanges, RegistrationAction.SURNAME_FOCUSED, new FieldLambdas(9));
                    binder.onTextChanged(form.emailInput, RegistrationAction.EMAIL_CHANGED, new RegistrationLambdas(this, 2));
                    binder.onEvent(form.emailInput.focusChanges, RegistrationAction.EMAIL_FOCUSED, new FieldLambdas(10));
                    binder.onClick(form.regionButton, RegistrationAction.SELECT_REGION);
                    binder.onTextChanged(form.phoneInput, RegistrationAction.NATIONAL_NUMBER_CHANGED, new RegistrationLambdas(this, 3));
                    binder.onEvent(form.phoneInput.focusChanges, RegistrationAction.NATIONAL_NUMBER_FOCUSED, new FieldLambdas(11));
                    binder.onClick(form.continueButton, RegistrationAction.CONTINUE);
                    binder.merge(form.dialogs.results);
                    return binder.build();
                }
            case 3:
                {
                    // Instruction screen has a single exit action from its close control.
                    EventBinder binder = new EventBinder(this, new FormBindingLambdas(2));
                    binder.onClick(((InstructionView) screenView).closeButton, InstructionAction.EXIT);
                    return binder.build();
                }
            // Both the close and cancel buttons map to the same EXIT action. A tap on a list item
            // is converted by a TopUpLambdas mapper and emitted as SELECT_TOP_UP_METHOD.
            case 4:
                {
                    EventBinder binder = new EventBinder(this, new FormBindingLambdas(6));
                    TopUpMethodsView methodsView = (TopUpMethodsView) screenView;
                    ActionButton closeButton = methodsView.closeButton;
                    TopUpMethodsAction exit = TopUpMethodsAction.EXIT;
                    binder.onClick(closeButton, exit);
                    binder.onClick(methodsView.cancelButton, exit);
                    binder.onEvent(methodsView.methodsList.itemClicks, TopUpMethodsAction.SELECT_TOP_UP_METHOD, new TopUpLambdas(28));
                    return binder.build();
                }
            // Confirmation screen. Back and confirm are plain clicks. Results from the code-entry,
            // error and attention dialogs that render opens on this view are merged in as well.
            case 5:
                {
                    EventBinder binder = new EventBinder(this, new FormBindingLambdas(8));
                    TopUpConfirmView confirmView = (TopUpConfirmView) screenView;
                    binder.onClick(confirmView.backButton, TopUpConfirmAction.EXIT);
                    binder.onClick(confirmView.confirmButton, TopUpConfirmAction.CONFIRM);
                    binder.merge(confirmView.dialogs.results);
                    return binder.build();
                }
            // Wallet status (type 6) only reports EXIT from its close button.
            default:
                {
                    EventBinder binder = new EventBinder(this, new FormBindingLambdas(9));
                    binder.onClick(((WalletStatusView) screenView).closeButton, WalletStatusAction.EXIT);
                    return binder.build();
                }
        }
    }

    /**
     * Creates the widget tree for a screen number. Each view is constructed with this presenter,
     * and its child widgets are created with per-widget config objects and stored in the view's
     * fields before it is returned. Types 1 and 2 both give a plain ContactFormView, whose fields
     * the constructor then sets up differently. Type 6, like any number not matched by an earlier
     * case, gives a WalletStatusView.
     */
    @Override
    public final ScreenView createView() {
        // Runs in the base constructor, before screenType is assigned: the type is the kind.
        int type = kind;
        switch (type) {
            case 0:
                {
                    VerificationCodeView codeView = new VerificationCodeView(this);
                    // The counter text widget exists from creation, so render can set it on the
                    // first counter command.
                    codeView.counterText = codeView.createText(new VerificationLambdas(25));
                    VerificationLambdas codeInputConfig = new VerificationLambdas(26);
                    // The pattern accepts from zero to four digits, so an empty field and partial
                    // codes are valid while typing. For example, "12" passes but "12345" and "1a"
                    // do not.
                    codeView.codeInput = new PatternTextField(codeView, codeInputConfig, "\\d{0,4}");
                    VerificationLambdas verifyButtonConfig = new VerificationLambdas(27);
                    codeView.verifyButton = new ActionButton(codeView, verifyButtonConfig);
                    return codeView;
                }
            // The contact form needs no extra child widgets here; how its fields look is decided
            // in the constructor.
            case 1:
                {
                    ContactFormView form;
                    switch (type) {
                        case 1:
                            form = new ContactFormView(this);
                            break;
                        default:
                            form = new ContactFormView(this);
                            break;
                    }
                    return form;
                }
            // Registration uses the same ContactFormView class as the contact screen; the
            // constructor labels and shows its name and surname fields instead of hiding them.
            case 2:
                {
                    ContactFormView form;
                    switch (type) {
                        case 1:
                            form = new ContactFormView(this);
                            break;
                        default:
                            form = new ContactFormView(this);
                            break;
                    }
                    return form;
                }
            // Title and body are separate text widgets, so the title can be set in the constructor
            // and the body later in render.
            case 3:
                {
                    InstructionView instructionView = new InstructionView(this);
                    instructionView.titleText = instructionView.createText(new FieldLambdas(12));
                    instructionView.instructionText = instructionView.createText(new FieldLambdas(13));
                    return instructionView;
                }
            // Close, cancel and the method list are created here. The list stays empty until
            // render receives SHOW_TOP_UP_METHODS.
            case 4:
                {
                    TopUpMethodsView methodsView = new TopUpMethodsView(this);
                    TopUpLambdas closeButtonConfig = new TopUpLambdas(25);
                    methodsView.closeButton = new ActionButton(methodsView, closeButtonConfig);
                    TopUpLambdas cancelButtonConfig = new TopUpLambdas(26);
                    methodsView.cancelButton = new ActionButton(methodsView, cancelButtonConfig);
                    TopUpLambdas listConfig = new TopUpLambdas(27);
                    methodsView.methodsList = new ListWidget(methodsView, listConfig);
                    return methodsView;
                }
            // The confirm button is a LabeledButton: the constructor sets its value, while render
            // writes the formatted total into its separate labelText.
            case 5:
                {
                    TopUpConfirmView confirmView = new TopUpConfirmView(this);
                    confirmView.titleText = confirmView.createText(new BadgeMapper(10));
                    confirmView.amountText = confirmView.createText(new BadgeMapper(11));
                    BadgeMapper listConfig = new BadgeMapper(12);
                    confirmView.detailsList = new ListWidget(confirmView, listConfig);
                    BadgeMapper confirmButtonConfig = new BadgeMapper(13);
                    confirmView.confirmButton = new LabeledButton(confirmView, confirmButtonConfig);
                    return confirmView;
                }
            // Wallet status view with an image, three texts and a close button. Everything but the
            // close label is filled by render from a WalletStatus.
            default:
                {
                    WalletStatusView statusView = new WalletStatusView(this);
                    BadgeMapper iconConfig = new BadgeMapper(15);
                    statusView.statusIcon = new ImageWidget(statusView, iconConfig);
                    statusView.amountText = statusView.createText(new BadgeMapper(16));
                    statusView.titleText = statusView.createText(new BadgeMapper(17));
                    statusView.descriptionText = statusView.createText(new BadgeMapper(18));
                    BadgeMapper closeButtonConfig = new BadgeMapper(19);
                    statusView.closeButton = new ActionButton(statusView, closeButtonConfig);
                    return statusView;
                }
        }
    }

    /**
     * Applies one command to the current screen. The command is cast to the class that matches
     * screenType, the ordinal of its type picks a branch, and the untyped payload is cast to
     * whatever that branch expects. Command types a branch does not handle are ignored. In the
     * contact and registration branches, cases that only choose which field to update break out to
     * one shared setText call after their switch.
     */
    @Override
    public final void render(Command command) {
        ButtonStyle primary = ButtonStyle.PRIMARY;
        int type = screenType;
        IconLoader iconLoader = icons;
        // Stays null unless a branch assigns it. It is the region name shown when the region is
        // null, and the registration title when the registration type has no title of its own.
        String text = null;
        Localization res = this.resources;
        ScreenView screenView = view;
        switch (type) {
            case 0:
                {
                    Command verificationCommand = (VerificationCommand) command;
                    int ordinal = ((VerificationCommandType) verificationCommand.type).ordinal();
                    Object payload = verificationCommand.payload;
                    // Ordinal 0 carries an Integer counter and also ends the verify button's
                    // loading state. Ordinal 1 carries a Boolean that enables or disables verify.
                    // Ordinal 2 opens an error dialog with one OK button. Any other ordinal does
                    // nothing.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                DialogHost dialogs = ((VerificationCodeView) screenView).dialogs;
                                DialogLambdas onConfirm = new DialogLambdas(3);
                                String okText = res.strings().okText();
                                DialogButton okButton = new DialogButton(okText, primary);
                                DialogAction okAction = new DialogAction(onConfirm, okButton);
                                // The title argument is null, so the dialog is given only the
                                // code-error message and the OK action.
                                ErrorDialogs.show(null, res.strings().codeErrorMessage(), okAction, dialogs);
                            }
                        } else {
                            ButtonWidget verifyButton = ((VerificationCodeView) screenView).verifyButton;
                            Boolean enabled = (Boolean) payload;
                            verifyButton.enabled.set(enabled);
                        }
                    } else {
                        VerificationCodeView codeView = (VerificationCodeView) screenView;
                        // The Integer payload is shown as plain decimal text; for example, 42
                        // becomes "42". A null payload would fail when it is unboxed.
                        codeView.counterText.setValue(Integer.toString(((Integer) payload).intValue()));
                        codeView.verifyButton.setLoading(false);
                    }
                    return;
                }
            case 1:
                {
                    Command contactCommand = (ContactCommand) command;
                    int ordinal = ((ContactCommandType) contactCommand.type).ordinal();
                    Object payload = contactCommand.payload;
                    EditableWidget input;
                    // Ordinals 2 and 3 only choose the phone or email field and break out to the
                    // setText below the switch. Every other case finishes on its own and returns.
                    switch (ordinal) {
                        case 0:
                            ((ContactFormView) screenView).titleText.setValue(texts().contactTitle());
                            return;
                        case 1:
                            {
                                // With a null region, both the flag and the button text are set to
                                // null, rather than being left as they were.
                                Region region = (Region) payload;
                                ContactFormView form = (ContactFormView) screenView;
                                form.regionFlag.setValue(region != null ? ((CountryRegion) region).flag : null);
                                String regionName = region != null ? ((CountryRegion) region).title() : text;
                                form.regionButton.setValue(regionName);
                                return;
                            }
                        case 2:
                            input = ((ContactFormView) screenView).phoneInput;
                            break;
                        case 3:
                            input = ((ContactFormView) screenView).emailInput;
                            break;
                        // Maps a field error to the form. Ordinals 0 and 2 put explicit phone and
                        // email error texts on the field. Ordinals 1 and 3 mark phone and email
                        // invalid through FieldErrors.showInvalid. Any other ordinal changes
                        // nothing.
                        case 4:
                            {
                                int errorOrdinal = ((ContactFieldError) payload).ordinal();
                                ErrorWidget errorField;
                                String errorText;
                                if (errorOrdinal != 0) {
                                    InputField field;
                                    if (errorOrdinal == 1) {
                                        field = ((ContactFormView) screenView).phoneInput;
                                        FieldErrors.showInvalid(res, field);
                                        return;
                                    }
                                    if (errorOrdinal != 2) {
                                        if (errorOrdinal != 3) {
                                            return;
                                        }
                                        field = ((ContactFormView) screenView).emailInput;
                                        FieldErrors.showInvalid(res, field);
                                        return;
                                    }
                                    errorField = ((ContactFormView) screenView).emailInput;
                                    errorText = res.strings().emailErrorText();
                                } else {
                                    errorField = ((ContactFormView) screenView).phoneInput;
                                    errorText = res.strings().phoneErrorText();
                                }
                                errorField.setError(errorText);
                                return;
                            }
                        // The payload must be a non-null Boolean because it is unboxed. True shows
                        // the progress overlay with a LoadingDialog built from the app strings and
                        // 5; false hides it.
                        case 5:
                            {
                                boolean loading = (Boolean) payload;
                                ProgressScreenView progressView = (ContactFormView) screenView;
                                if (loading) {
                                    ProgressOverlay progress = progressView.progress;
                                    AppStrings strings = res.strings();
                                    progress.show(new LoadingDialog(strings, 5));
                                    return;
                                }
                                progressView.progress.hide();
                                return;
                            }
                        // General contact failure: a dialog with no title, the screen's contact
                        // error message and a single primary OK button.
                        case 6:
                            {
                                DialogHost dialogs = ((ContactFormView) screenView).dialogs;
                                DialogLambdas onConfirm = new DialogLambdas(4);
                                String okText = res.strings().okText();
                                DialogButton okButton = new DialogButton(okText, primary);
                                DialogAction okAction = new DialogAction(onConfirm, okButton);
                                ErrorDialogs.show(null, texts().contactErrorMessage(), okAction, dialogs);
                                return;
                            }
                        default:
                            return;
                    }
                    // Reached only from the field-choosing cases. The String payload replaces that
                    // field's text; for example, ordinal 2 with "123" writes 123 into the phone
                    // field.
                    input.setText((String) payload);
                    return;
                }
            case 2:
                {
                    Command registrationCommand = (RegistrationCommand) command;
                    int ordinal = ((RegistrationCommandType) registrationCommand.type).ordinal();
                    Object payload = registrationCommand.payload;
                    EditableWidget input;
                    switch (ordinal) {
                        // Only RegistrationType ordinals 4 and 6 have titles. Any other type
                        // leaves text null, so the title widget is set to null.
                        case 0:
                            {
                                ValueWidget titleText = ((ContactFormView) screenView).titleText;
                                int registrationOrdinal = ((RegistrationType) payload).ordinal();
                                if (registrationOrdinal != 4) {
                                    if (registrationOrdinal == 6) {
                                        text = texts().alternativeRegistrationTitle();
                                    }
                                } else {
                                    text = texts().registrationTitle();
                                }
                                titleText.setValue(text);
                                return;
                            }
                        case 1:
                            {
                                Region region = (Region) payload;
                                ContactFormView form = (ContactFormView) screenView;
                                form.regionFlag.setValue(region != null ? ((CountryRegion) region).flag : null);
                                String regionName = region != null ? ((CountryRegion) region).title() : text;
                                form.regionButton.setValue(regionName);
                                return;
                            }
                        // Ordinals 2 to 5 choose phone, name, surname or email and break out to
                        // the shared setText after the switch.
                        case 2:
                            input = ((ContactFormView) screenView).phoneInput;
                            break;
                        case 3:
                            input = ((ContactFormView) screenView).nameInput;
                            break;
                        case 4:
                            input = ((ContactFormView) screenView).surnameInput;
                            break;
                        case 5:
                            input = ((ContactFormView) screenView).emailInput;
                            break;
                        case 6:
                            {
                                // Ordinals 0 and 4 put explicit phone and email error texts on
                                // their fields. Ordinals 1, 2, 3 and 5 mark phone, name, surname
                                // and email invalid through FieldErrors. Other ordinals are
                                // ignored.
                                int errorOrdinal = ((RegistrationFieldError) payload).ordinal();
                                ErrorWidget errorField;
                                String errorText;
                                if (errorOrdinal != 0) {
                                    InputField field;
                                    if (errorOrdinal == 1) {
                                        field = ((ContactFormView) screenView).phoneInput;
                                        FieldErrors.showInvalid(res, field);
                                        return;
                                    }
                                    if (errorOrdinal == 2) {
                                        field = ((ContactFormView) screenView).nameInput;
                                        FieldErrors.showInvalid(res, field);
                                        return;
                                    }
                                    if (errorOrdinal == 3) {
                                        field = ((ContactFormView) screenView).surnameInput;
                                        FieldErrors.showInvalid(res, field);
                                        return;
                                    }
                                    if (errorOrdinal != 4) {
                                        if (errorOrdinal != 5) {
                                            return;
                                        }
                                        field = ((ContactFormView) screenView).emailInput;
                                        FieldErrors.showInvalid(res, field);
                                        return;
                                    }
                                    errorField = ((ContactFormView) screenView).emailInput;
                                    errorText = res.strings().emailErrorText();
                                } else {
                                    errorField = ((ContactFormView) screenView).phoneInput;
                                    errorText = res.strings().phoneErrorText();
                                }
                                errorField.setError(errorText);
                                return;
                            }
                        // Same overlay handling as the contact screen, except that 6 is passed to
                        // LoadingDialog instead of 5.
                        case 7:
                            {
                                boolean loading = (Boolean) payload;
                                ProgressScreenView progressView = (ContactFormView) screenView;
                                if (loading) {
                                    ProgressOverlay progress = progressView.progress;
                                    AppStrings strings = res.strings();
                                    progress.show(new LoadingDialog(strings, 6));
                                    return;
                                }
                                progressView.progress.hide();
                                return;
                            }
                        // Registration failures show the same contact error message, with their
                        // own DialogLambdas callback for OK.
                        case 8:
                            {
                                DialogHost dialogs = ((ContactFormView) screenView).dialogs;
                                DialogLambdas onConfirm = new DialogLambdas(5);
                                String okText = res.strings().okText();
                                DialogButton okButton = new DialogButton(okText, primary);
                                DialogAction okAction = new DialogAction(onConfirm, okButton);
                                ErrorDialogs.show(null, texts().contactErrorMessage(), okAction, dialogs);
                                return;
                            }
                        default:
                            return;
                    }
                    input.setText((String) payload);
                    return;
                }
            case 3:
                {
                    Command instructionCommand = (InstructionCommand) command;
                    // Only SHOW_INSTRUCTION is rendered, and its String payload becomes the body
                    // text.
                    if (instructionCommand.type == InstructionCommandType.SHOW_INSTRUCTION) {
                        ((InstructionView) screenView).instructionText.setValue((String) instructionCommand.payload);
                    }
                    return;
                }
            case 4:
                {
                    Command methodsCommand = (TopUpMethodsCommand) command;
                    // The List payload replaces the method list's contents as a whole.
                    if (methodsCommand.type == TopUpMethodsCommandType.SHOW_TOP_UP_METHODS) {
                        ((TopUpMethodsView) screenView).methodsList.setValue((List) methodsCommand.payload);
                    }
                    return;
                }
            case 5:
                {
                    Command confirmCommand = (TopUpConfirmCommand) command;
                    int ordinal = ((TopUpConfirmCommandType) confirmCommand.type).ordinal();
                    Object payload = confirmCommand.payload;
                    switch (ordinal) {
                        case 0:
                            {
                                // Builds the confirmation summary. The formatted amount goes into
                                // the large amount text and the first row. A fee row follows only
                                // when the fee is non-null, and a method row always comes last.
                                // For example, a card top-up with a fee gives three rows: amount,
                                // fee and card label; without a fee, two rows.
                                TopUpDetails details = (TopUpDetails) payload;
                                MoneyFormatter formatter = res.moneyFormatter();
                                ScreenTexts screenTexts = texts();
                                String amountText = formatter.format(details.amount);
                                TopUpConfirmView confirmView = (TopUpConfirmView) screenView;
                                confirmView.amountText.setValue(amountText);
                                ArrayList rows = new ArrayList<>();
                                String amountLabel = screenTexts.amountLabel();
                                rows.add(new DetailRow(amountLabel, amountText));
                                Money fee = details.fee;
                                if (fee != null) {
                                    String feeLabel = res.strings().feeLabel();
                                    String feeText = formatter.format(fee);
                                    rows.add(new DetailRow(feeLabel, feeText));
                                }
                                TopUpMethod byCard = TopUpMethod.BY_CARD;
                                TopUpMethod method = details.method;
                                BankCard card;
                                String methodText;
                                // The card's own label is used only when the method is BY_CARD and
                                // a card is attached. Any other method, including BY_CARD with no
                                // card, uses the generic label from PaymentMethodLabels.
                                if (method == byCard && (card = details.card) != null) {
                                    methodText = card.label();
                                } else {
                                    methodText = PaymentMethodLabels.labelOf(method);
                                }
                                String methodLabel = screenTexts.methodLabel();
                                rows.add(new DetailRow(methodLabel, methodText));
                                confirmView.detailsList.setValue(rows);
                                // The button label shows amount plus fee. When there is no fee,
                                // Amounts.sum receives a null fee.
                                String totalText = formatter.format(Amounts.sum(details.amount, fee));
                                confirmView.confirmButton.labelText.set(totalText);
                                break;
                            }
                        case 1:
                            {
                                // Enables or disables confirm from a Boolean payload; the
                                // command's other data is not used.
                                ButtonWidget confirmButton = ((TopUpConfirmView) screenView).confirmButton;
                                Boolean enabled = (Boolean) payload;
                                confirmButton.enabled.set(enabled);
                                break;
                            }
                        case 2:
                            {
                                // Asks for a code in an input dialog that allows at most four
                                // characters and whose pattern admits only zero to four digits. OK
                                // goes to a BadgeMapper callback, and a second action, labelled
                                // with the cancel text, goes to a DialogLambdas callback.
                                AppStrings strings = res.strings();
                                BadgeMapper onConfirm = new BadgeMapper(14);
                                String okText = strings.okText();
                                InputDialogBuilder builder = new InputDialogBuilder(onConfirm, okText);
                                builder.title = strings.codeDialogTitle();
                                builder.hint = strings.codeDialogHint();
                                builder.addAction(new DialogLambdas(10), strings.cancelText());
                                builder.maxLength = 4;
                                builder.pattern = "^[0-9]{0,4}$";
                                InputDialog dialog = builder.build();
                                ((TopUpConfirmView) screenView).dialogs.show(dialog);
                                break;
                            }
                        case 3:
                            {
                                // Toggles the confirmation screen's progress overlay. The Boolean
                                // payload is unboxed, and 9 is passed to LoadingDialog.
                                boolean loading = (Boolean) payload;
                                ProgressScreenView progressView = (TopUpConfirmView) screenView;
                                if (loading) {
                                    ProgressOverlay progress = progressView.progress;
                                    AppStrings strings = res.strings();
                                    progress.show(new LoadingDialog(strings, 9));
                                    break;
                                }
                                progressView.progress.hide();
                                break;
                            }
                        case 4:
                            {
                                // Top-up failure dialog with both a title and a message from the
                                // screen texts, and a single primary dismiss button.
                                ScreenTexts screenTexts = texts();
                                DialogHost dialogs = ((TopUpConfirmView) screenView).dialogs;
                                DialogLambdas onDismiss = new DialogLambdas(8);
                                String dismissText = res.strings().dismissText();
                                DialogButton dismissButton = new DialogButton(dismissText, primary);
                                DialogAction dismissAction = new DialogAction(onDismiss, dismissButton);
                                ErrorDialogs.show(screenTexts.topUpErrorTitle(), screenTexts.topUpErrorMessage(), dismissAction, dialogs);
                                break;
                            }
                        case 5:
                            ((TopUpConfirmView) screenView).timer.schedule(new CallbackLambdas(this, 27), false, 5000L);
                            break;
                        case 6:
                            {
                                // Attention dialog built from an icon, a title, a message and a
                                // note. Its one selectable action is a callback that captures this
                                // command, and its dismiss action uses a button with empty text.
                                DialogContainer dialogs = ((TopUpConfirmView) screenView).dialogs;
                                ArrayList actions = new ArrayList<>();
                                Icon icon = ((IconProvider) iconLoader).icon("DIALOG_ATTENTION");
                                String dialogTitle = texts().attentionTitle();
                                String message = texts().attentionMessage();
                                String note = texts().attentionNote();
                                DialogLambdas onDismiss = new DialogLambdas(9);
                                DialogButton emptyButton = new DialogButton("", primary);
                                DialogAction dismissAction = new DialogAction(onDismiss, emptyButton);
                                CallbackLambdas onSelect = new CallbackLambdas(confirmCommand, 26);
                                String actionText = texts().attentionAction();
                                DialogButton actionButton = new DialogButton(actionText, primary);
                                actions.add(new DialogAction(onSelect, actionButton));
                                // SelectionDialog requires at least one action to select. With the
                                // single action added just above, this check passes.
                                if (actions.size() == 0) {
                                    throw new RuntimeException("SelectionDialog should have at least one action to select");
                                }
                                dialogs.show(new SelectionDialog(icon, dialogTitle, message, note, actions, dismissAction));
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    Command statusCommand = (WalletStatusCommand) command;
                    // Only SHOW_STATUS is rendered. The amount and title are set first, then the
                    // TopUpMethod ordinal picks the icon and description.
                    if (statusCommand.type == WalletStatusCommandType.SHOW_STATUS) {
                        WalletStatus status = (WalletStatus) statusCommand.payload;
                        ScreenTexts screenTexts = texts();
                        WalletStatusView statusView = (WalletStatusView) screenView;
                        statusView.amountText.setValue(res.moneyFormatter().format(status.amount));
                        statusView.titleText.setValue(screenTexts.statusTitle());
                        TopUpMethod method = status.method;
                        int ordinal = method.ordinal();
                        ValueWidget descriptionText = statusView.descriptionText;
                        ValueWidget statusIcon = statusView.statusIcon;
                        TopUpMethod labelledMethod;
                        String methodLabel;
                        String description;
                        // Ordinal 0 uses the coupon icon; the other handled ordinals use the card
                        // icon. Ordinal 1 puts the card label in the description, 2 and 6 label
                        // the method itself, and 3, 5, 7, 8 and 9 label a fixed method constant.
                        // Ordinal 4 and unlisted ordinals return before the description is set,
                        // leaving the old icon and description while the amount and title are
                        // already updated.
                        switch (ordinal) {
                            case 0:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_COUPON"));
                                description = screenTexts.couponStatusText();
                                break;
                            case 1:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                                description = screenTexts.cardStatusText(status.cardLabel);
                                break;
                            case 2:
                            case 6:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                                methodLabel = PaymentMethodLabels.labelOf(method);
                                description = screenTexts.methodStatusText(methodLabel);
                                break;
                            case 3:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                                labelledMethod = TopUpMethod.BY_PIX;
                                methodLabel = PaymentMethodLabels.labelOf(labelledMethod);
                                description = screenTexts.methodStatusText(methodLabel);
                                break;
                            case 5:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                                labelledMethod = TopUpMethod.BY_MTN;
                                methodLabel = PaymentMethodLabels.labelOf(labelledMethod);
                                description = screenTexts.methodStatusText(methodLabel);
                                break;
                            case 7:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                                labelledMethod = TopUpMethod.BY_MPESA;
                                methodLabel = PaymentMethodLabels.labelOf(labelledMethod);
                                description = screenTexts.methodStatusText(methodLabel);
                                break;
                            case 8:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                                labelledMethod = TopUpMethod.BY_ZAIN_CASH;
                                methodLabel = PaymentMethodLabels.labelOf(labelledMethod);
                                description = screenTexts.methodStatusText(methodLabel);
                                break;
                            case 9:
                                statusIcon.setValue(((IconProvider) iconLoader).icon("WALLET_STATUS_TOP_UP_BY_CARD"));
                                labelledMethod = TopUpMethod.BY_FAWRY;
                                methodLabel = PaymentMethodLabels.labelOf(labelledMethod);
                                description = screenTexts.methodStatusText(methodLabel);
                                break;
                            default:
                                return;
                        }
                        // Shared by every handled method ordinal. The default case returns before
                        // reaching it.
                        descriptionText.setValue(description);
                    }
                    return;
                }
        }
    }
}
