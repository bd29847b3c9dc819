package navigation;

import java.util.List;
import java.util.function.Supplier;

/** Makes the screen that picks one of items for selection. */
public final class SelectionScreenFactory implements Supplier<Object> {
    public final Navigator navigator;
    public final List items;
    public final Object selection;
    public final int kind;

    public SelectionScreenFactory(Navigator navigator, List items, Object selection, int kind) {
        this.navigator = navigator;
        this.items = items;
        this.selection = selection;
        this.kind = kind;
    }

    /**
     * The card selection of a credit top-up: the credit cards screen over the driver's stored cards,
     * the card channels that the session's profile lists in its currency.
     */
    @Override
    public Object get() {
        app.cache.CacheHolder holder = navigator.screens;
        app.protobuf.schema.ChannelsResult profile = (app.protobuf.schema.ChannelsResult)
                ((driver.session.DriverSession) holder.session).channelsResult;
        return new app.credit.CreditCardsPresenter(holder,
                profile.listFor(model.PaymentChannel.BY_CARD, new model.Currency(String.valueOf(profile.currency))));
    }
}
