package orderscreen;

import app.ui.UiContext;
import app.ui.screen.ScreenPresenter;

import java.util.function.Supplier;

import res.ResourceStrings;

/** The view state of an order screen; strings gives the texts it is shown with. */
public final class OrderScreenPresenter extends ScreenPresenter {
    public OrderScreenPresenter(UiContext context, int variant, Supplier<ResourceStrings> strings) {
        super(context, variant);
        this.strings = strings;
    }

    /** The texts an order status is formatted with, asked at each call. */
    public final ResourceStrings settings() {
        return strings.get();
    }
}
