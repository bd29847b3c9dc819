/*
 * Clears a view callback on a CheckoutScreen's CheckoutBinding when run, and the index picks which
 * view.
 */
package codepresenter;

import app.checkout.CheckoutScreen;
import checkoutview.CheckoutBinding;
import view.ViewController;

public final class ResetRunnable implements Runnable {

    public final int index;

    public final CheckoutScreen target;

    public ResetRunnable(CheckoutScreen screen, int index) {
        this.index = index;
        this.target = screen;
    }

    @Override
    public final void run() {
        CheckoutScreen screen = this.target;
        // Index 0 clears primaryView's callback; any other index clears secondaryView's.
        switch (this.index) {
            case 0:
                ((CheckoutBinding) screen.binder).primaryView.setCallback(null);
                break;
            default:
                ((CheckoutBinding) screen.binder).secondaryView.setCallback(null);
                break;
        }
    }
}
