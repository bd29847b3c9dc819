/*
 * Drives the vehicle details form. createViewModel builds the OrderFormState with its widgets and
 * input patterns. buildBindings turns taps, text changes and dialog results into VehicleFormAction
 * events, and onEvent applies incoming vehicle events back to the form. onEvent switches on the
 * event type's ordinal to toggle editing and loading, fill fields from vehicle data, open dialogs,
 * and mark invalid fields. pendingFlag carries the editable state between events, so the loading
 * branch re-enables the form only when editing was allowed.
 */
package order;

import actions.VehicleFormAction;

import alerts.Alerts;

import api.payment.ApiError;

import app.core.ButtonSpec;
import app.core.ButtonStyle;

import app.format.FormatterContext;

import app.map.Focusable;

import app.presentation.dispatch.DispatchingConsumer;

import app.ui.UiContext;
import app.ui.UiEvent;

import app.ui.events.VehicleEditAction;
import app.ui.events.VehicleEvent;
import app.ui.events.VehicleValidation;

import binding.CacheHolder;

import booking.VehicleBookingOption;

import buttons.ActionButton;

import codepresenter.PairMapper;

import dialogs.Dialog;
import dialogs.DialogBuilder;

import fields.DialogHost;
import fields.FormModel;
import fields.ImageField;
import fields.ReceiverHolder;
import fields.TextField;
import fields.ToggleState;

import fieldspecs.FieldSpec;

import formatting.AddressFormatter;

import io.reactivex.rxjava3.core.Observable;

import presenters.BasePresenter;

import res.ResourceStrings;

import suppliers.EventSupplier;

import app.base.ImageSource;

import util.pair.Pair2;

import vehicle.VehicleStrings;

import vehicles.VehicleInfo;

public final class OrderFormPresenter extends BasePresenter {
    /**
     * Holds the last value set by ordinal 0; it stays false until then, so a load that finishes
     * earlier leaves the form disabled.
     */
    public boolean pendingFlag;

    @Override
    public final Observable buildBindings() {
        // Every binding below registers on this one holder, and its build() gives the stream this
        // method returns.
        CacheHolder cacheHolder = new CacheHolder(this, new PairMapper(28));
        OrderFormState orderFormState = (OrderFormState) this.model;
        cacheHolder.bindClicks(orderFormState.exitButton, VehicleFormAction.EXIT);
        cacheHolder.bindClicks(orderFormState.confirmButton, VehicleFormAction.CONFIRM);
        // The image and the photo label both emit EDIT_IMAGE, so a tap on either yields the same
        // action.
        cacheHolder.bindClicks(orderFormState.vehicleField, VehicleFormAction.EDIT_IMAGE);
        cacheHolder.bindClicks(orderFormState.dateField, VehicleFormAction.EDIT_IMAGE);
        // Each text input that can show an error also gets a ClearFieldRunnable whose index
        // selects that field (0 model through 4 passenger); the label and options fields use
        // bindChanges and register no clearing step.
        cacheHolder.bindInput(orderFormState.modelField, VehicleFormAction.MODEL_CHANGED, new ClearFieldRunnable(this, 0));
        cacheHolder.bindInput(orderFormState.colorField, VehicleFormAction.COLOR_CHANGED, new ClearFieldRunnable(this, 1));
        cacheHolder.bindInput(orderFormState.yearField, VehicleFormAction.YEAR_CHANGED, new ClearFieldRunnable(this, 2));
        cacheHolder.bindInput(orderFormState.plateField, VehicleFormAction.PLATE_NUMBER_CHANGED, new ClearFieldRunnable(this, 3));
        cacheHolder.bindChanges(orderFormState.labelField, VehicleFormAction.LABEL_CHANGED);
        cacheHolder.bindInput(orderFormState.passengerField, VehicleFormAction.PASSENGER_NUMBER_CHANGED, new ClearFieldRunnable(this, 4));
        cacheHolder.bindChanges(orderFormState.optionsField, VehicleFormAction.OPTIONS_CHANGED);
        // Results from the shared dialog host's buttons are bound into the same holder.
        cacheHolder.bindDialog(orderFormState.dialogHost.events);
        return cacheHolder.build();
    }

    @Override
    public final FormModel createViewModel() {
        OrderFormState orderFormState = new OrderFormState(this);
        // Spec ids 14–23 are used here; the state's constructor takes 24–27 for the exit button,
        // title, subtitle and confirm button.
        orderFormState.mainField = orderFormState.createFilter(new FieldSpec(14));
        orderFormState.vehicleField = new ImageField(orderFormState, new FieldSpec(15));
        orderFormState.dateField = new ReceiverHolder(orderFormState, new FieldSpec(16));
        orderFormState.modelField = orderFormState.createTextField(new FieldSpec(17));
        orderFormState.colorField = orderFormState.createTextField(new FieldSpec(18));
        // Year: empty, 0, up to four digits starting with 1 or 2, or up to two digits.
        orderFormState.yearField = new TextField(orderFormState, new FieldSpec(19), "^($|0|([1-2][0-9]{0,3})|([1-9][0-9]{0,1}))$");
        orderFormState.plateField = orderFormState.createTextField(new FieldSpec(20));
        orderFormState.labelField = orderFormState.createTextField(new FieldSpec(21));
        // Passenger number: empty, 0 or up to two digits.
        orderFormState.passengerField = new TextField(orderFormState, new FieldSpec(22), "^($|0|([1-9][0-9]{0,1}))$");
        orderFormState.optionsField = orderFormState.createOptionsField(new FieldSpec(23));
        return orderFormState;
    }

    @Override
    public final void onEvent(UiEvent event) {
        UiEvent vehicleEvent = (VehicleEvent) event;
        // The branch is chosen by the ordinal of the event's type; ordinals above 12 are ignored.
        int ordinal = ((VehicleEditAction) vehicleEvent.type).ordinal();
        FormatterContext context = this.context;
        FormModel formModel = this.model;
        Object payload = vehicleEvent.payload;
        switch (ordinal) {
            case 0: {
                boolean boolValue = (Boolean) payload;
                // Kept so the loading branch can restore this value when loading ends.
                this.pendingFlag = boolValue;
                ((OrderFormState) formModel).setAllEnabled(boolValue);
                return;
            }
            case 1: {
                Boolean loading = (Boolean) payload;
                boolean boolValue2 = loading;
                OrderFormState orderFormState = (OrderFormState) formModel;
                // Example: with pendingFlag true and loading false, every field is enabled; with
                // loading true, every field is disabled whatever the flag holds.
                orderFormState.setAllEnabled(!boolValue2 && this.pendingFlag);
                orderFormState.progress.visible.set(loading);
                // The exit button is hidden and disabled while loading and shown and enabled again
                // afterwards.
                boolean z = !boolValue2;
                ToggleState toggleState = orderFormState.exitButton;
                toggleState.setVisible(z);
                toggleState.setEnabled(z);
                return;
            }
            case 2: {
                VehicleBookingOption vehicleBookingOption = (VehicleBookingOption) payload;
                OrderFormState orderFormState2 = (OrderFormState) formModel;
                orderFormState2.vehicleField.setImage(vehicleBookingOption);
                VehicleStrings strings = vehicleStrings();
                // A null option means no image, so the label offers to add a photo instead of
                // changing it.
                orderFormState2.dateField.setText(vehicleBookingOption == null ? strings.addPhoto() : strings.changePhoto());
                return;
            }
            case 3:
                // The event is handed on only if a view is present; with no view it is dropped.
                currentView().ifPresent(new DispatchingConsumer(vehicleEvent, 27));
                return;
            case 4: {
                ImageSource imageSource = (ImageSource) payload;
                ResourceStrings translations = context.getTranslations();
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.title = translations.permissionTitle();
                // Any source other than CAMERA gets the gallery message.
                dialogBuilder.message = imageSource == ImageSource.CAMERA ? translations.cameraPermissionMessage() : translations.galleryPermissionMessage();
                // Supplier 0 yields the go-to-app-settings event, and supplier 1 on the cancel
                // button yields null.
                dialogBuilder.addButton(new ActionSupplier(0), translations.openSettings());
                dialogBuilder.addCancelButton(new ActionSupplier(1), translations.cancel());
                Dialog dialog = dialogBuilder.build();
                ((OrderFormState) formModel).dialogHost.showDialog(dialog);
                return;
            }
            case 5: {
                VehicleInfo type = (VehicleInfo) payload;
                OrderFormState type2 = (OrderFormState) formModel;
                type2.modelField.setValue(type.model);
                type2.colorField.setValue(type.color);
                Integer num = type.year;
                // A null year clears the field rather than writing text.
                type2.yearField.setValue(num == null ? null : Integer.toString(num.intValue()));
                type2.plateField.setValue(type.plateNumber);
                Integer num2 = type.passengerCount;
                String str = null;
                // Only a count above zero is shown; null or 0 leaves the passenger field empty.
                if (num2 != null ? num2.intValue() > 0 : false) {
                    str = Integer.toString(type.passengerCount.intValue());
                }
                type2.passengerField.setValue(str);
                type2.optionsField.setOptions(type.options);
                type2.labelField.setValue(type.label);
                return;
            }
            case 6: {
                DialogHost dialogHost = ((OrderFormState) formModel).dialogHost;
                EventSupplier eventSupplier = new EventSupplier(29);
                String okText = context.getTranslations().ok();
                ActionButton actionButton = new ActionButton(eventSupplier, new ButtonSpec(okText, ButtonStyle.PRIMARY));
                // The notice has no title, only the saved message and an OK button.
                Alerts.show(null, vehicleStrings().savedNotice(), actionButton, dialogHost);
                return;
            }
            case 7: {
                boolean boolValue3 = (Boolean) payload;
                ResourceStrings translations2 = context.getTranslations();
                DialogBuilder dialogBuilder2 = new DialogBuilder();
                // Suppliers 2–5 give null for cancel, then the camera, gallery and delete-image
                // events.
                dialogBuilder2.addCancelButton(new ActionSupplier(2), translations2.cancel());
                dialogBuilder2.addButton(new ActionSupplier(3), translations2.takePhoto());
                dialogBuilder2.addButton(new ActionSupplier(4), translations2.chooseFromGallery());
                // The delete entry is added only when the payload is true.
                if (boolValue3) {
                    dialogBuilder2.addDestructiveButton(new ActionSupplier(5), translations2.deleteImage());
                }
                ((OrderFormState) formModel).dialogHost.showDialog(dialogBuilder2.build());
                return;
            }
            case 8: {
                int validationOrdinal = ((VehicleValidation) payload).ordinal();
                OrderFormState orderFormState3 = (OrderFormState) formModel;
                Focusable invalidField;
                // Ordinals 0–5 each set one field's error and focus that field; ordinals 2 and 3
                // both target the year field, with different messages; any higher ordinal returns
                // without focusing anything.
                if (validationOrdinal == 0) {
                    orderFormState3.modelField.setError(vehicleStrings().modelError());
                    invalidField = orderFormState3.modelField;
                } else if (validationOrdinal == 1) {
                    orderFormState3.colorField.setError(vehicleStrings().colorError());
                    invalidField = orderFormState3.colorField;
                } else if (validationOrdinal == 2) {
                    orderFormState3.yearField.setError(vehicleStrings().yearError());
                    invalidField = orderFormState3.yearField;
                } else if (validationOrdinal == 3) {
                    orderFormState3.yearField.setError(vehicleStrings().yearRangeError());
                    invalidField = orderFormState3.yearField;
                } else if (validationOrdinal == 4) {
                    orderFormState3.plateField.setError(vehicleStrings().plateError());
                    invalidField = orderFormState3.plateField;
                } else if (validationOrdinal == 5) {
                    orderFormState3.passengerField.setError(vehicleStrings().passengerCountError());
                    invalidField = orderFormState3.passengerField;
                } else {
                    return;
                }
                invalidField.focus();
                return;
            }
            case 9: {
                Pair2 pair2 = (Pair2) payload;
                OrderFormState orderFormState4 = (OrderFormState) formModel;
                // The pair holds two Shorts, which are passed as text to the range message; for
                // example (1, 8) gives "1" and "8".
                orderFormState4.passengerField.setError(vehicleStrings().passengerRangeError(Short.toString(((Short) pair2.first).shortValue()), Short.toString(((Short) pair2.second).shortValue())));
                orderFormState4.passengerField.focus();
                return;
            }
            case 10: {
                DialogHost dialogHost = ((OrderFormState) formModel).dialogHost;
                EventSupplier eventSupplier = new EventSupplier(25);
                String okText = context.getTranslations().ok();
                ActionButton actionButton = new ActionButton(eventSupplier, new ButtonSpec(okText, ButtonStyle.PRIMARY));
                String title = context.getTranslations().errorTitle();
                // The message is built from the translations and the API error; the third argument
                // is null.
                String message = AddressFormatter.format(context.getTranslations(), (ApiError) payload, null);
                Alerts.show(title, message, actionButton, dialogHost);
                return;
            }
            case 11: {
                DialogHost dialogHost = ((OrderFormState) formModel).dialogHost;
                DialogBuilder dialogBuilder3 = new DialogBuilder();
                // The cancel button takes EventSupplier 26 and the confirm button 27; the dialog
                // title reuses the error title.
                dialogBuilder3.addCancelButton(new EventSupplier(26), context.getTranslations().cancel());
                dialogBuilder3.title = context.getTranslations().errorTitle();
                dialogBuilder3.message = context.getTranslations().confirmMessage();
                dialogBuilder3.addButton(new EventSupplier(27), context.getTranslations().confirm());
                dialogHost.showDialog(dialogBuilder3.build());
                return;
            }
            case 12: {
                DialogHost dialogHost = ((OrderFormState) formModel).dialogHost;
                EventSupplier eventSupplier = new EventSupplier(28);
                String okText = context.getTranslations().ok();
                ActionButton actionButton = new ActionButton(eventSupplier, new ButtonSpec(okText, ButtonStyle.PRIMARY));
                String title = context.getTranslations().successTitle();
                String message = context.getTranslations().successMessage();
                Alerts.show(title, message, actionButton, dialogHost);
                return;
            }
            // Ordinals not listed above have no effect.
            default:
                return;
        }
    }

    public OrderFormPresenter(UiContext uiContext) {
        super(uiContext);
    }
}
