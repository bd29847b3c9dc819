/*
 * Runs one screen action on DriverOnTheWayController, picked by the int fixed at construction.
 * Each index from 0 to 13 has its own branch, and any other index falls to onDefaultAction.
 * Several indexes do the same work for the linked order and for the main order (2 and 10, 4 and
 * 13, 1 and 9). Rx subscriptions that a branch starts go to the controller's subscriptionHolder
 * rather than being kept here. The emergency branch reads the number list that OrderStateConsumer
 * mode 9 builds.
 */
package app.driver.ontheway;

import app.analytics.Analytics;
import app.base.Dialogs;
import app.base.ResultMapper;
import app.calls.CallDelegate;
import app.checks.Checks;
import app.contact.ShareHelper;
import app.core.DialogButton;
import app.core.DialogType;
import app.dialogs.DialogAction;
import app.driver.emergency.EmergencyCall;
import app.driver.rx.MultiTask;
import app.orders.OrderRef;
import app.payments.PaymentAction;
import app.protobuf.schema.OrderDetails;
import app.protobuf.schema.OrderInfo;
import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import app.screens2.PresenterFactory;
import app.state.ServiceState;

import com.bumptech.glide.h_2;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import dialogs.ButtonKind;
import dialogs.ButtonModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;

import ordertracking.OrderTracker;

/**
 * Runs one of the on-the-way screen's actions, chosen by index.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Branch index; the field is final, so one instance always runs the same action.
     */
    public final int action;
    public final DriverOnTheWayController presenter;

    public ActionRunnable(DriverOnTheWayController controller, int i) {
        this.action = i;
        this.presenter = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null when the order or its details are missing, and OrderRef is then built from
        // null.
        String code = null;
        int i = this.action;
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        switch (i) {
            case 0:
                driverOnTheWayController.reloadState();
                return;
            case 1: {
                // The DialogAction runs only if the confirm-linked-cancellation dialog is found.
                // ConsumerAction 1 later receives a Boolean for status visibility, and
                // ConsumerAction 2 receives a Disposable, which it adds to subscriptionHolder.
                h_2 dialogHelper = driverOnTheWayController.linkedCancellationDialogHelper;
                ConsumerAction consumerAction = new ConsumerAction(driverOnTheWayController, 1);
                ConsumerAction consumerAction2 = new ConsumerAction(driverOnTheWayController, 2);
                ((Dialogs) dialogHelper.e).findDialog().ifPresent(new DialogAction(dialogHelper, consumerAction, consumerAction2, "CONFIRM_LINKED_CANCELLATION_DIALOG", 1));
                return;
            }
            case 2: {
                // Loads a result keyed by the linked order's code; the subscription is added to
                // subscriptionHolder, so the controller holds it.
                DriverOrdersRepository driverOrdersRepository = driverOnTheWayController.ordersRepository;
                OrderInfo order = driverOnTheWayController.linkedOrder.getOrder();
                if (order != null) {
                    OrderDetails orderDetails = order.data.details;
                    if (orderDetails != null) {
                        code = orderDetails.code;
                    }
                }
                OrderRef orderRef = new OrderRef(code);
                Disposable[] disposables = {driverOrdersRepository.load(driverOnTheWayController, new ResultMapper(19, driverOrdersRepository, orderRef), new PaymentAction(driverOrdersRepository, 0)).subscribe()};
                driverOnTheWayController.subscriptionHolder.add(disposables);
                return;
            }
            case 3: {
                Analytics.track("Order_Call");
                DialogType dialogType = DialogType.ALERT;
                ServiceState serviceState = driverOnTheWayController.serviceState;
                // The cancel button is in the button list and is also passed again as the last
                // argument.
                driverOnTheWayController.showDialog("linkedCallDialog", dialogType, serviceState.getStrings().getCallTitle(), serviceState.getStrings().getCallMessage(), Arrays.asList(new DialogButton[]{driverOnTheWayController.callButton, driverOnTheWayController.cancelButton}), driverOnTheWayController.cancelButton);
                return;
            }
            case 4: {
                OrderInfo order = driverOnTheWayController.linkedOrder.getOrder();
                // Chat opens only when the linked order exists and has chat enabled. Otherwise the
                // driver contact is shared, and nothing happens when no activity is attached.
                if (order != null && order.chatEnabled) {
                    Analytics.track("Chat_IconTap");
                    DriverOrdersRepository driverOrdersRepository2 = driverOnTheWayController.ordersRepository;
                    OrderTracker orderTracker2 = driverOnTheWayController.linkedOrder;
                    Disposable[] disposables = {driverOrdersRepository2.load(driverOnTheWayController, new PresenterFactory(driverOrdersRepository2, orderTracker2, 1), new ActivityLauncher(driverOrdersRepository2, 12)).subscribe()};
                    driverOnTheWayController.subscriptionHolder.add(disposables);
                } else {
                    ActivityHandle activityHandle = (ActivityHandle) driverOnTheWayController.activityProvider.get();
                    if (activityHandle != null) {
                        String contact = driverOnTheWayController.linkedOrder.getDriverContact();
                        ShareHelper.share((DriverOnTheWayActivity) activityHandle, contact);
                    }
                }
                return;
            }
            case 5: {
                ArrayList arrayList = driverOnTheWayController.items;
                EmergencyCall emergencyCall = driverOnTheWayController.emergencyCall;
                // An empty number list does nothing.
                if (Checks.isNotEmpty(arrayList)) {
                    int size = arrayList.size();
                    if (size == 1) {
                        String str2 = (String) arrayList.get(0);
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: with the last dial at 10000 ms, a tap at 11500 gives 1500,
                        // which is not above 2000, so there is no dial; a tap at 12001 dials and
                        // stores 12001. A tap exactly 2000 ms later is still ignored, and a
                        // lastCallTime of zero always lets the dial through.
                        long j = emergencyCall.lastCallTime;
                        // ignore repeated taps within two seconds
                        if (j == 0L || currentTimeMillis - j > 2000L) {
                            emergencyCall.lastCallTime = currentTimeMillis;
                            ((CallDelegate) emergencyCall.config).dial(str2);
                        }
                    } else if (size > 1) {
                        // With two or more numbers a chooser is built instead: one primary button
                        // per number in list order, then the emergency call's default button last.
                        // MultiTask receives the buttons, the numbers and the tap time.
                        ArrayList arrayList2 = new ArrayList<>();
                        for (String number : (ArrayList<String>) arrayList) {
                            arrayList2.add(new ButtonModel(number, ButtonKind.PRIMARY));
                        }
                        arrayList2.add((DialogButton) emergencyCall.defaultButton);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        CallDelegate callDelegate = (CallDelegate) emergencyCall.config;
                        MultiTask multiTask = new MultiTask(emergencyCall, arrayList2, arrayList, currentTimeMillis2, 4);
                        ((DriverOnTheWayController) callDelegate.owner).activityProvider.showDialog("emergencyCallDialog", multiTask);
                    }
                }
                return;
            }
            case 6:
                // Items are enabled exactly when no trip is in progress.
                driverOnTheWayController.setItemsEnabled(!driverOnTheWayController.isTripInProgress);
                return;
            case 7:
                driverOnTheWayController.setItemsEnabled(!driverOnTheWayController.isTripInProgress);
                return;
            case 8: {
                // Navigation mode is set before the provider dialog opens;
                // NavigationDialogController supplies its content.
                driverOnTheWayController.setNavigating(true, "navigateButtonClicked");
                NavigationDialogController navigationDialogController = new NavigationDialogController(driverOnTheWayController);
                driverOnTheWayController.activityProvider.showDialog("selectNavigationProviderDialog", navigationDialogController);
                return;
            }
            case 9: {
                // Same pattern as index 1, but for the main order's cancellation helper, with
                // ConsumerAction 3 for the Boolean and 4 for the Disposable.
                ConsumerAction consumerAction3 = new ConsumerAction(driverOnTheWayController, 3);
                ConsumerAction consumerAction4 = new ConsumerAction(driverOnTheWayController, 4);
                h_2 dialogHelper2 = driverOnTheWayController.cancellationDialogHelper;
                ((Dialogs) dialogHelper2.e).findDialog().ifPresent(new DialogAction(dialogHelper2, consumerAction3, consumerAction4, "CONFIRM_CANCELLATION_DIALOG", 1));
                return;
            }
            case 10: {
                // As index 2, but uses the main order's code.
                DriverOrdersRepository driverOrdersRepository3 = driverOnTheWayController.ordersRepository;
                OrderInfo order2 = driverOnTheWayController.order.getOrder();
                if (order2 != null) {
                    OrderDetails orderDetails2 = order2.data.details;
                    if (orderDetails2 != null) {
                        code = orderDetails2.code;
                    }
                }
                OrderRef orderRef2 = new OrderRef(code);
                Disposable[] disposables = {driverOrdersRepository3.load(driverOnTheWayController, new ResultMapper(19, driverOrdersRepository3, orderRef2), new PaymentAction(driverOrdersRepository3, 0)).subscribe()};
                driverOnTheWayController.subscriptionHolder.add(disposables);
                return;
            }
            case 11:
                // Disables the actions panel, stops the status handler and runs its action.
                // CompletionAction step 0 re-enables the panel.
                if (driverOnTheWayController.statusHandler != null) {
                    driverOnTheWayController.view.actionsPanel.setEnabled(false);
                    driverOnTheWayController.statusHandler.stop();
                    driverOnTheWayController.statusHandler.performAction();
                }
                return;
            case 12:
                Analytics.track("Order_Call");
                // Polling starts only when a status handler is set, while the analytics event is
                // sent either way.
                if (driverOnTheWayController.statusHandler != null) {
                    driverOnTheWayController.statusHandler.startPolling();
                }
                return;
            case 13: {
                OrderTracker orderTracker3 = driverOnTheWayController.order;
                OrderInfo order3 = orderTracker3.getOrder();
                // As index 4, but for the main order; the tracker is read once and reused for the
                // contact.
                if (order3 != null && order3.chatEnabled) {
                    Analytics.track("Chat_IconTap");
                    DriverOrdersRepository driverOrdersRepository4 = driverOnTheWayController.ordersRepository;
                    Disposable[] disposables = {driverOrdersRepository4.load(driverOnTheWayController, new PresenterFactory(driverOrdersRepository4, orderTracker3, 1), new ActivityLauncher(driverOrdersRepository4, 12)).subscribe()};
                    driverOnTheWayController.subscriptionHolder.add(disposables);
                } else {
                    ActivityHandle activityHandle2 = (ActivityHandle) driverOnTheWayController.activityProvider.get();
                    if (activityHandle2 != null) {
                        String contact = orderTracker3.getDriverContact();
                        ShareHelper.share((DriverOnTheWayActivity) activityHandle2, contact);
                    }
                }
                return;
            }
            default:
                // Every index outside 0 to 13 ends here.
                driverOnTheWayController.onDefaultAction();
                return;
        }
    }
}
