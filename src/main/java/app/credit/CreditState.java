/*
 * Holds the credit screen's bound widget states on top of BindingState: three receiver holders,
 * one receipt state and one button state, all unset at construction.
 */
package app.credit;

import view.BindingState;

import app.widgets.ButtonState;
import app.widgets.ReceiptState;
import app.widgets.ReceiverHolder;

import widget.BindingContext;

public final class CreditState extends BindingState {
    public ReceiverHolder networkReceiver;
    public ReceiptState statusCallback;
    public ReceiverHolder wifiMonitor;
    public ReceiverHolder mobileMonitor;
    public ButtonState connectionListener;

    public CreditState(BindingContext context) {
        super(context);
    }
}
