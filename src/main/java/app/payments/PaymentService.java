package app.payments;

import api.payment.Channel;
import api.payment.Money;
import app.chat.state.ChatSubjectHolder;
import app.driver.rx.DeferredLookupObserver;
import app.driver.rx.DriverCacheObserver;
import app.driver.rx.ErrorObserver;
import app.driver.rx.ScopedCacheObserver;
import app.driver.rx.SettingsProvider;
import app.driver.rx.StateSource;
import app.driver.rx.SubscriptionBinder;
import app.crypto.Cipher;
import app.encoding.MessageEncoder;
import app.model.AccountInfo;
import app.model.PaymentAccountRequest;
import app.model.PaymentRequest;
import app.protobuf.schema.WalletTopUpResponse;
import app.socket.SocketEventBus;
import fawry.FawryPayment;
import paymentevents.PaymentResult;
import wallettopup.TopUpResponseMapper;
import io.reactivex.rxjava3.core.Single;
import java.util.Collection;
import java.util.Optional;
import holder.HolderRef;
import repository.ChatSubjectRepository;
import retry.RetryPolicy;

/** The payment sources and caches a top-up works with. */
public final class PaymentService {
    public final StateSource stateSource;
    public final SettingsProvider settingsProvider;
    public final SubscriptionBinder subscriptionBinder;
    public final GatewayConfig gateway;
    public final Cipher cipher;
    public final DeferredLookupObserver deferredCache;
    public final ScopedCacheObserver subscriptionCache;
    public final ErrorObserver errorObserver;
    public final DriverCacheObserver driverCache;
    public final HolderRef holderRef;
    public final RetryPolicy retryPolicy;
    /** Set by the host: the payment API, the app's deep links and the top-up client. */
    public PaymentApi api;
    public holder.LinkConfig linkConfig;
    public TopUpDependencies dependencies;
    /** Set by the host: gives the signed-in account's ID token, which token requests carry. */
    public TokenClient configClient;
    /** Set by the host: the payment options of the driver's accounts (the graph's own), as the top-up screens follow them. */
    public OptionsClient client;

    public PaymentService(StateSource stateSource, SettingsProvider settingsProvider, SubscriptionBinder subscriptionBinder,
            GatewayConfig gateway, Cipher cipher, DeferredLookupObserver deferredCache, ScopedCacheObserver subscriptionCache,
            ErrorObserver errorObserver, DriverCacheObserver driverCache, HolderRef holderRef, RetryPolicy retryPolicy) {
        this.stateSource = stateSource;
        this.settingsProvider = settingsProvider;
        this.subscriptionBinder = subscriptionBinder;
        this.gateway = gateway;
        this.cipher = cipher;
        this.deferredCache = deferredCache;
        this.subscriptionCache = subscriptionCache;
        this.errorObserver = errorObserver;
        this.driverCache = driverCache;
        this.holderRef = holderRef;
        this.retryPolicy = retryPolicy;
    }

    /** The first account option (an AccountGroup) whose channel is the given one; empty for a null channel. */
    public static Optional findOption(Channel channel, Collection options) {
        if (channel != null) {
            for (Object item : options) {
                if (channel.equals(((app.account.AccountGroup) item).channel)) {
                    return Optional.of(item);
                }
            }
        }
        return Optional.empty();
    }

    /** The payment with the status, channel, amount and the page of the server's top-up reply. */
    public static payment.PaymentEvent withReply(payment.PaymentEvent payment, WalletTopUpResponse response) {
        if (payment instanceof FawryPayment) ((FawryPayment) payment).redirectUrl = response.redirectUrl;
        if (payment instanceof mobilemoney.MobileMoneyPayment) ((mobilemoney.MobileMoneyPayment) payment).redirectUrl = response.redirectUrl;
        if (payment instanceof payment.CardPayment) ((payment.CardPayment) payment).actionUrl = response.actionUrl;
        payment.status = response.status;
        payment.channel = response.channel;
        payment.amountMajor = response.amountMajor;
        payment.amountMinor = response.amountMinor;
        return payment;
    }

    /**
     * Asks for a Pix top-up of amount into wallet; the Single gives the server's payment (its
     * WalletTopUpResponse as a PixPayment, whose actionUrl is the Pix code of the reply's payload).
     */
    public final Single requestPixTopUp(Channel wallet, Object paymentData, Money amount) {
        return requestTopUp(wallet, null, paymentData, amount).map(reply -> {
            WalletTopUpResponse response = (WalletTopUpResponse) reply;
            payment.PixPayment payment = new payment.PixPayment();
            if (response.responseData != null) {
                payment.actionUrl = parsing.ProtoParsers.parse(response.responseData, api.payment.PixPayload.class, null).value;
            }
            return withReply(payment, response);
        });
    }

    /**
     * Asks for a Fawry top-up of amount into wallet; the Single gives the server's payment (its
     * WalletTopUpResponse as a FawryPayment with the status and payment channel of the reply).
     */
    public final Single requestFawryTopUp(Channel wallet, Object paymentData, Money amount) {
        return requestTopUp(wallet, null, paymentData, amount).map(reply -> {
            WalletTopUpResponse response = (WalletTopUpResponse) reply;
            // The payload parser takes no settings, so the mapper is given no service or settings.
            FawryPayment payment = (FawryPayment) new TopUpResponseMapper(new wallettopup.TopUpDependencies(null, null), 1)
                    .apply(new PaymentResult(new paymentevents.PaymentEvent(response.responseData)));
            return withReply(payment, response);
        });
    }

    /**
     * Asks for an MTN top-up of amount into wallet, with the MTN request data as payload (as
     * PaymentStepFunction 1 sends it); the Single gives the server's payment as a MobileMoneyPayment.
     */
    public final Single requestMtnTopUp(Channel wallet, Money amount) {
        return requestTopUp(wallet, null, new api.payment.MtnPaymentRequestData(), amount).map(reply -> withReply(new mobilemoney.MobileMoneyPayment(), (WalletTopUpResponse) reply));
    }

    /**
     * Asks for a top-up of amount into wallet paid with the stored card of cardChannel (the
     * request's payment channel), the card's CVV as its reference, as PaymentStepFunction 2 sends
     * it; the Single gives the server's payment as a CardPayment.
     */
    public final Single requestCardTopUp(Channel wallet, Channel cardChannel, Money amount, String cvv) {
        PaymentAccountRequest request = new PaymentAccountRequest(new PaymentRequest(wallet, cardChannel, new AccountInfo(amount)));
        request.reference = cvv;
        return ((SocketEventBus) dependencies.client.api).reply(request, 1142).map(reply -> withReply(new payment.CardPayment(), (WalletTopUpResponse) reply));
    }

    /**
     * Sends a top-up through the top-up client, paid through paymentChannel if given, with the
     * provider's data (a message) as payload; the server answers with 1142.
     */
    private Single requestTopUp(Channel wallet, Channel paymentChannel, Object paymentData, Money amount) {
        PaymentRequest request = new PaymentRequest(wallet, paymentChannel, new AccountInfo(amount));
        if (paymentData != null) {
            request.payload = MessageEncoder.encode(paymentData);
        }
        return ((SocketEventBus) dependencies.client.api).reply(request, 1142);
    }

    /** Gives the signed-in account's ID token when asked. */
    public interface TokenClient {
        Token fetch();

        interface Token {
            String token();
        }
    }

    /** Keeps the options the server sends for the driver's accounts; holder publishes each change. */
    public static final class OptionsClient {
        public final ChatSubjectRepository holder = new ChatSubjectHolder();

        /** Files the account option under its channel and publishes the options. */
        public void put(app.account.AccountGroup option) {
            ChatSubjectHolder options = (ChatSubjectHolder) holder;
            options.subjectsByKey.put(option.channel, option);
            options.updates.onNext(options.subjectsByKey.values());
        }
    }
}
