/*
 * Handles the ConfirmationResult of a status update, either for the main order (mode 0) or for the
 * linked order (any other mode). On success it asks the matching tracker to cancel, but only when
 * the requested status's ordinal is 1 or 2. On failure it checks through the matching dialog
 * helper whether a fee warning applies; otherwise it clears the stored dialog state and shows a
 * generic failure dialog. Each branch uses its own fields: lastRequestedStatus, order and
 * cancellationDialogHelper for the main order, and pendingStatus, linkedOrder and
 * linkedCancellationDialogHelper for the linked one.
 */
package app.driver.ontheway;

import app.protobuf.schema.ConfirmationResult;

import app.state.ServiceState;

import api.payment.Money;

import com.bumptech.glide.h_2;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConfirmationResultConsumer implements Consumer {
    public final int mode;
    public final DriverOnTheWayController presenter;

    public ConfirmationResultConsumer(DriverOnTheWayController controller, int i) {
        this.mode = i;
        this.presenter = controller;
    }

    public final void handleResult(ConfirmationResult confirmationResult) {
        int i = this.mode;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        switch (i) {
            case 0:
                if (confirmationResult.success) {
                    // On success, any ordinal other than 1 or 2 does nothing here.
                    int ordinal = driverOnTheWayController.lastRequestedStatus.ordinal();
                    if (ordinal == 1 || ordinal == 2) {
                        driverOnTheWayController.order.requestCancel();
                    }
                } else {
                    h_2 dialogHelper = driverOnTheWayController.cancellationDialogHelper;
                    boolean hasFee = confirmationResult.hasFee;
                    // The helper's n check receives the order's current status and the result's
                    // hasFee flag. When it returns true, a fee warning with the result's fee is
                    // shown under the main-order dialog tag.
                    if (dialogHelper.n(driverOnTheWayController.order.getStatus(), hasFee)) {
                        DriverOnTheWayController.showFeeWarningDialog(driverOnTheWayController, confirmationResult.fee, "confirmCancellationWithDriverFeeDialog");
                    } else {
                        // Cleared only on the generic failure path; the fee-warning path leaves
                        // cancelDialogState as it was.
                        driverOnTheWayController.cancelDialogState = null;
                        driverOnTheWayController.showSimpleDialog("orderStatusUpdateFailedDialog", null, driverOnTheWayController.serviceState.getStrings().getStatusUpdateFailedMessage());
                    }
                }
                return;
            default:
                if (confirmationResult.success) {
                    int ordinal2 = driverOnTheWayController.pendingStatus.ordinal();
                    if (ordinal2 == 1 || ordinal2 == 2) {
                        // With a final price, only the charge dialog is shown and requestCancel is
                        // not called here. Without a final price, the linked order's cancel is
                        // requested straight away.
                        if (driverOnTheWayController.linkedOrder.getFinalPrice() != null) {
                            Money fee = driverOnTheWayController.linkedOrder.getFinalPrice();
                            // The final price goes through the money formatter, and the result is
                            // placed into the charged message.
                            String format2 = driverOnTheWayController.formatters.getMoneyFormatter().format(fee);
                            ServiceState serviceState = driverOnTheWayController.serviceState;
                            driverOnTheWayController.showSimpleDialog("linkedPassengerChargedForCancellationFeeDialog", serviceState.getStrings().getPassengerChargeType(), serviceState.getStrings().getChargedMessage(format2));
                        } else {
                            driverOnTheWayController.linkedOrder.requestCancel();
                        }
                    }
                } else {
                    h_2 linkedDialogHelper = driverOnTheWayController.linkedCancellationDialogHelper;
                    boolean hasFee = confirmationResult.hasFee;
                    if (linkedDialogHelper.n(driverOnTheWayController.linkedOrder.getStatus(), hasFee)) {
                        DriverOnTheWayController.showFeeWarningDialog(driverOnTheWayController, confirmationResult.fee, "confirmLinkedCancellationWithDriverFeeDialog");
                    } else {
                        driverOnTheWayController.linkedCancelDialogState = null;
                        driverOnTheWayController.showSimpleDialog("orderStatusUpdateFailedDialog", null, driverOnTheWayController.serviceState.getStrings().getStatusUpdateFailedMessage());
                    }
                }
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Both modes go through the same handleResult, which does the mode split itself.
        switch (this.mode) {
            case 0:
                handleResult((ConfirmationResult) obj);
                return;
            default:
                handleResult((ConfirmationResult) obj);
                return;
        }
    }
}
