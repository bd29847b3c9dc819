package profile;

import app.payments.AccountMapper;
import app.payments.PaymentAccountManager;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A step of a payment flow; the navigator shows it, and the step itself is the screen data, but
 * for kind 8, whose screen is the lookup of the driver's account of the provider (option), kind 7
 * (the send money screen), kinds 5 and 6, a top-up's MTN and 3-D Secure pages, and kind 4, the
 * driver's account (target) of the provider (option), MTN or M-Pesa, that the amount page continues with.
 * Kind 3 is also the batch operation of PaymentAccountManager: owner is the manager, option the
 * entries map, and each listed account is resubmitted under its own channel and password.
 */
public final class PaymentStep implements Supplier<Object>, Function<Object, CompletableSource> {
    public final Object owner;
    public final Object target;
    public final Object option;
    public final int kind;

    public PaymentStep(Object owner, Object target, Object option, int kind) {
        this.owner = owner;
        this.target = target;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 8) {
            // The driver's account of the provider (option), looked up before the amount.
            return new lookup.AccountLookupPresenter(((app.screens2.DriverOrdersRepository) owner).cacheHolder,
                    (api.payment.Channel) target, (model.PaymentChannel) option);
        }
        if (kind == 7) {
            // The picked recipient (target) of the search type (option): the send money screen.
            return new app.sendmoney.SendMoneyPresenter(((app.screens2.DriverOrdersRepository) owner).cacheHolder,
                    (ordertracking.RideNotice) target, (ordertracking.LookupMode) option);
        }
        if (kind == 4) {
            return new address.AddressData(((processing.PaymentProcessor) owner).screens.cacheHolder,
                    (api.payment.Channel) target, (model.PaymentChannel) option);
        }
        if (kind == 5) {
            // The MTN payment's page (target) for the payment of channel (option).
            return new address.AddressEvent(((paymentflow.PaymentProcessor) owner).executor.cacheHolder, this);
        }
        if (kind == 6) {
            // The bank's 3-D Secure page (target), then the confirmation (option).
            return new SettingsData(((paymentflow.PaymentProcessor) owner).executor.cacheHolder, this);
        }
        return this;
    }

    @Override
    public CompletableSource apply(Object account) throws Throwable {
        AccountMapper resubmit = new AccountMapper((PaymentAccountManager) owner, (Map) option, 1);
        return ((Single) resubmit.apply(account)).ignoreElement();
    }
}
