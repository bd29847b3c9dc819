/*
 * Supplies the mapping steps of TopUpPresenter's streams, with kind choosing the step. Kind 0
 * unwraps a balance Optional. Kinds 1 to 4 run a processor step for the channel on continue and
 * return a Maybe built with MaybeMapOptional. Kinds 5, 6 and the default look up account details
 * for the channel on the method's ConfigClient source.
 */
package app.wallet.topup;

import app.driver.rx.DriverCacheObserver;
import app.driver.rx.ScopedCacheObserver;
import app.driver.rx.SubscriptionBinder;

import app.offers.OfferFunctions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import java.util.Optional;

import profile.PaymentStep;

import processing.PaymentAction;
import processing.PaymentProcessor;
import processing.PaymentRequestAction;

import api.payment.Channel;
import api.payment.Money;

import convert.AddressFormatter;

import model.PaymentChannel;

public final class TopUpResultMapper implements Function {
	public final TopUpPresenter presenter;
	// Selects which of the presenter's lookups this instance performs.
	public final int kind;

	public TopUpResultMapper(TopUpPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public final Object apply(Object value) {
		int kind = this.kind;
		TopUpPresenter presenter = this.presenter;
		switch (kind) {
			case 0:
				{
					Optional optional = (Optional)value;
					// An empty Optional becomes zero, so a request in some currency shows Money(0,
					// that currency) instead of no balance.
					Money money = (Money) optional.orElse(new Money(Long.valueOf(0L), AddressFormatter.toApiCurrency(presenter.topUpRequest.currency)));
					return money;
				}
			case 1:
				{
					Channel channel = (Channel)value;
					PaymentProcessor processor = presenter.topUpUseCase;
					processor.getClass();
					PaymentRequestAction requestAction = new PaymentRequestAction(processor, channel, 1);
					PaymentAction action = new PaymentAction(processor, 4);
					// The presenter, the request action and a PaymentAction go to the runner
					// together. Kind 4, for Fawry, has the same shape with different action and
					// OfferFunctions numbers.
					Maybe maybe = processor.runner.run(presenter, requestAction, action);
					OfferFunctions function = new OfferFunctions(7);
					MaybeMapOptional optional = new MaybeMapOptional(maybe, function);
					return optional;
				}
			// Kinds 2 and 3 differ only in the PaymentChannel given to PaymentStep: BY_MTN or
			// BY_MPESA.
			case 2:
				{
					Channel channel = (Channel)value;
					PaymentProcessor processor = presenter.topUpUseCase;
					PaymentChannel mtn = PaymentChannel.BY_MTN;
					processor.getClass();
					PaymentStep step = new PaymentStep(processor, channel, mtn, 4);
					PaymentAction action = new PaymentAction(processor, 5);
					Maybe maybe = processor.runner.run(presenter, step, action);
					OfferFunctions function = new OfferFunctions(8);
					MaybeMapOptional optional = new MaybeMapOptional(maybe, function);
					return optional;
				}
			case 3:
				{
					Channel channel = (Channel)value;
					PaymentProcessor processor = presenter.topUpUseCase;
					PaymentChannel mpesa = PaymentChannel.BY_MPESA;
					processor.getClass();
					PaymentStep step = new PaymentStep(processor, channel, mpesa, 4);
					PaymentAction action = new PaymentAction(processor, 5);
					Maybe maybe = processor.runner.run(presenter, step, action);
					OfferFunctions function = new OfferFunctions(8);
					MaybeMapOptional optional = new MaybeMapOptional(maybe, function);
					return optional;
				}
			case 4:
				{
					Channel channel = (Channel)value;
					PaymentProcessor processor = presenter.topUpUseCase;
					processor.getClass();
					PaymentRequestAction requestAction = new PaymentRequestAction(processor, channel, 0);
					PaymentAction action = new PaymentAction(processor, 3);
					Maybe maybe = processor.runner.run(presenter, requestAction, action);
					OfferFunctions function = new OfferFunctions(6);
					MaybeMapOptional optional = new MaybeMapOptional(maybe, function);
					return optional;
				}
			case 5:
				{
					Channel channel = (Channel)value;
					// The cast throws if pixHandler's source is not a SubscriptionBinder.
					return ((SubscriptionBinder)presenter.pixHandler.source).findFirst(channel);
				}
			case 6:
				{
					Channel channel = (Channel)value;
					return ((ScopedCacheObserver)presenter.mobileWalletHandler.source).lookup(channel);
				}
			// Fawry's lookup; any kind above 6 lands here.
			default:
				{
					Channel channel = (Channel)value;
					return ((DriverCacheObserver)presenter.fawryHandler.source).lookup(channel);
				}
		}
	}
}
