/*
 * Turns a payment channel or a list of methods into a Maybe by running a step through the
 * presenter's repository executor, with the kind of step chosen by mode. Mode 0 and any mode other
 * than 1 take a Channel. They build a step and an ActivityLauncher, map the optional result, and,
 * when the mapped value is true, store an entry for that channel in the presenter's offer cache
 * (mode 0) or price cache (others). Mode 1 takes a List and maps its step result without caching.
 * TopUpFlowMapper creates this class with modes 0, 1 and 2, and PayoutPredicate reads the same two
 * caches.
 */
package app.credit;

import profile.PaymentStep;
import steps.StepAction;

import app.driver.status.DispatchFunction;

import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import app.screens2.SimpleScreenFactory;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import j$.util.function.Function$_CC;

import java.util.List;
import java.util.function.Function;

import api.payment.Channel;

import model.PaymentChannel;

public final class PayoutLookupFunction implements Function {

    /**
     * Selects the branch in apply: 0 and 1 are their own cases, and every other value takes the
     * Channel path that fills the price cache.
     */
    public final int mode;
    public final CreditPresenter presenter;

    public PayoutLookupFunction(CreditPresenter creditPresenter, int mode) {
        this.mode = mode;
        this.presenter = creditPresenter;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts its input to the type it expects, so a caller passing the wrong type
        // gets a ClassCastException.
        switch (this.mode) {
            case 0: {
                Channel channel = (Channel) obj;
                DriverOrdersRepository repository = this.presenter.driverOrdersRepository;
                PaymentStep paymentStep = new PaymentStep(repository, channel, PaymentChannel.BY_MTN, 8);
                ActivityLauncher activityLauncher = new ActivityLauncher(repository, 2);
                // execute takes the presenter, the step and the launcher and returns a Maybe;
                // MaybeMapOptional below emits only present Optionals, so an absent mapping
                // completes the chain empty.
                Maybe stepResult = repository.executor.execute(this.presenter, paymentStep, activityLauncher);
                // A taken account is kept, so the next top-up goes straight on.
                return new MaybeMapOptional<>(stepResult, new DispatchFunction(28)).doOnSuccess(taken -> {
                    // The cast assumes the mapping emits a Boolean; false leaves the offer cache
                    // untouched.
                    if ((Boolean) taken) {
                        ((cache.OfferCache) this.presenter.offerMapper.cache).put(channel, new cardresult.CardResult(null, null));
                    }
                });
            }
            case 1: {
                List list = (List) obj;
                DriverOrdersRepository repository = this.presenter.driverOrdersRepository;
                SimpleScreenFactory screenFactory = new SimpleScreenFactory(repository, list, 0);
                ActivityLauncher activityLauncher = new ActivityLauncher(repository, 0);
                Maybe stepResult = repository.executor.execute(this.presenter, screenFactory, activityLauncher);
                // A pick from the list is passed on as mapped, with no cache write.
                return new MaybeMapOptional<>(stepResult, new DispatchFunction(26));
            }
            default: {
                Channel channel = (Channel) obj;
                DriverOrdersRepository repository = this.presenter.driverOrdersRepository;
                StepAction stepAction = new StepAction(24, repository, channel);
                ActivityLauncher activityLauncher = new ActivityLauncher(repository, 4);
                Maybe stepResult = repository.executor.execute(this.presenter, stepAction, activityLauncher);
                return new MaybeMapOptional<>(stepResult, new DispatchFunction(29)).doOnSuccess(taken -> {
                    // Same flow as mode 0 but it writes the price cache, so a later
                    // PayoutPredicate in mode 1 finds an entry for this channel.
                    if ((Boolean) taken) {
                        ((cache.PriceCache) this.presenter.priceMapper.cache).put(channel, new paymentresult.PaymentResult(channel, null, null));
                    }
                });
            }
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
