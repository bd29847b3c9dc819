package checkoutview;

/** The two views of the checkout screen that call back into it. */
public final class CheckoutBinding {
    public final Slot primaryView;
    public final Slot secondaryView;

    public CheckoutBinding(Slot primaryView, Slot secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public interface Slot {
        void setCallback(Object callback);
    }
}
