package steps;

import app.screens2.DriverOrdersRepository;
import app.wallet.topup.TopUpPresenter;

import java.util.function.Supplier;

import request.PaymentDetails;

/**
 * Builds the screen of one step of a credit flow: kind 24 the Fawry account lookup, kind 25 the
 * top-up screen for the payment details, kind 26 the same screen for a top-up by the card picked.
 */
public final class StepAction implements Supplier<Object> {
    public final int kind;
    public final DriverOrdersRepository repository;
    public final Object value;

    public StepAction(int kind, DriverOrdersRepository repository, Object value) {
        this.kind = kind;
        this.repository = repository;
        this.value = value;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 25:
                return new TopUpPresenter(repository.cacheHolder, (PaymentDetails) value);
            case 24:
                // The driver's Fawry account, looked up before the amount.
                return new lookup.AccountLookupPresenter(repository.cacheHolder, (api.payment.Channel) value,
                        model.PaymentChannel.BY_FAWRY);
            case 26: {
                // The amount page of a top-up by the picked card (TopUpActivity, launcher 9): the
                // driver's account (and its balance) in the profile's currency, its card the one picked.
                cards.CardInfo card = (cards.CardInfo) value;
                driver.session.DriverSession session = (driver.session.DriverSession) repository.cacheHolder.session;
                app.protobuf.schema.ChannelsResult channels = (app.protobuf.schema.ChannelsResult) session.channelsResult;
                PaymentDetails details = new PaymentDetails(model.PaymentMethod.BY_CARD, new model.Currency(String.valueOf(channels.currency)),
                        (api.payment.Channel) session.driverId, (api.payment.Channel) session.driverId, new request.PaymentMethodSource() {
                            @Override
                            public io.reactivex.rxjava3.core.Single getFor(model.PaymentChannel channel, model.Currency currency) {
                                return channels.getFor(channel, currency);
                            }

                            @Override
                            public java.util.ArrayList listFor(model.PaymentChannel channel, model.Currency currency) {
                                java.util.ArrayList listed = channels.listFor(channel, currency);
                                if (channel == model.PaymentChannel.BY_CARD) {
                                    // The card picked comes first, so the page pays with it.
                                    listed.remove(card.source.channel);
                                    listed.add(0, card.source.channel);
                                }
                                return listed;
                            }
                        });
                details.channels = channels;
                return new TopUpPresenter(repository.cacheHolder, details);
            }
            default:
                throw new IllegalStateException("No screen for step kind " + kind);
        }
    }
}
