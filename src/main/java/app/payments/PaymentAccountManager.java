/*
 * Manages payment accounts: it loads a WalletCache from the account source and keeps it, registers
 * account infos through a filter-and-dispatch pipeline, and submits accounts to the pay gate with
 * values encrypted under a password. accountState is filled by findFirst's success callback, and
 * PaymentStepFunction case 0 reads records from it, so a cache must be loaded first. Responses
 * from submitAccounts go back through AccountMapper, which either batches the returned list or
 * calls submitAccounts again.
 */
package app.payments;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.offers.OfferFunctions;
import app.rx.EventMapper;
import app.dispatch.DispatchingCallback;
import app.pipeline.SwitchedStep;
import app.log.Logger;
import app.wallet.WalletCache;
import app.batch.BatchProcessor;
import app.messaging.ProtoAdapter;
import app.crypto.Cipher;
import app.crypto.base.CipherBase;
import app.address.AddressFormatter;
import app.gateway.GatewayBase;
import app.model.AccountEntry;
import app.model.AccountKind;
import app.model.AccountRequest;
import api.ApiClient;
import api.payment.Channel;
import wallettopup.PayGateClient;

public final class PaymentAccountManager {

    /**
     * Holds the WalletCache from findFirst's most recent successful load, and stays null until the
     * first one.
     */
    public WalletCache accountState;

    public final Logger logger = Logger.forClass(PaymentAccountManager.class);

    public final AccountSource gateway;
    public final BatchProcessor processor;
    public final ProtoAdapter client;
    public final CipherBase cipher;

    public PaymentAccountManager(AccountSource gateway, BatchProcessor processor,
                                 ProtoAdapter client, CipherBase cipher) {
        this.gateway = gateway;
        this.processor = processor;
        this.client = client;
        this.cipher = cipher;
    }

    /**
     * ComponentGraph's form: the gateway config is the account source and batches run on a new
     * processor. This class logs through its own logger, so the given one is not kept.
     */
    public PaymentAccountManager(GatewayConfig gateway, CipherBase cipher, ProtoAdapter client, logging.Logger logger) {
        this(gateway, new BatchProcessor(), client, cipher);
    }

    /**
     * Each info is checked for a non-PAY_GATE stage, filtered by OfferFunctions(2), mapped by
     * EventMapper(17) and tested against the callback; each item kept becomes a Single through
     * SwitchedStep(11), and toList gives all the results, or the first error ends the whole
     * Single.
     */
    public final Single registerAll(Collection infos, RegistrationCallback callback) {
        Observable observable = Observable.fromIterable(infos).doOnNext(new AccountConsumer(this, 1));
        ObservableFilter filter = new ObservableFilter<>(observable, new OfferFunctions(2));
        ObservableMap mapped = new ObservableMap<>(filter, new EventMapper(17));
        ObservableFilter accepted = new ObservableFilter<>(mapped, new DispatchingCallback(callback, 1));
        return new ObservableFlatMapSingle<>(accepted, new SwitchedStep(11, this, callback), false).toList();
    }

    /**
     * Entries whose value resolveValue turns into null are left out of the request but stay in the
     * map passed to AccountMapper, so the step after this still sees them.
     */
    public final Single submitAccounts(Channel channel, String password, Map entries) {
        ArrayList accounts = new ArrayList<>();
        for (Map.Entry mapEntry : (Set<Map.Entry>) entries.entrySet()) {
            String value = resolveValue((String) mapEntry.getValue(), password);
            if (value != null) {
                AccountKind kind = (AccountKind) mapEntry.getKey();
                AccountEntry accountEntry = new AccountEntry();
                accountEntry.kind = kind;
                accountEntry.value = value;
                accounts.add(accountEntry);
            }
        }
        Cipher accountCipher = (Cipher) cipher;
        // The seed is the cipher's base value encrypted with the same password as the entry
        // values.
        String seed = accountCipher.encrypt(accountCipher.baseValue(), password);
        PayGateClient payGateClient = (PayGateClient) (GatewayBase) client.target;
        AccountRequest accountRequest = new AccountRequest(channel);
        accountRequest.entries = accounts;
        accountRequest.seed = seed;
        Single single = ((ApiClient) payGateClient.api).transport.send(accountRequest);
        // The response is mapped by OfferFunctions(3), and AccountMapper case 0 then batches the
        // result.
        SingleMap mapped = new SingleMap<>(single, new OfferFunctions(3));
        return new SingleFlatMap<>(mapped, new AccountMapper(this, entries, 0));
    }

    /**
     * The value is normalized first; a null from normalize is returned as null without calling
     * encrypt, and that null is how submitAccounts drops an entry.
     */
    public final String resolveValue(String value, String password) {
        String decoded = AddressFormatter.normalize(value);
        return decoded != null ? ((Cipher) cipher).encrypt(decoded, password) : decoded;
    }

    /**
     * accountState is set only when the Maybe emits; an empty result leaves the previous cache in
     * place.
     */
    public final Maybe findFirst(List wallets) {
        return gateway.load(wallets)
                .doOnSuccess(new AccountConsumer(this, 0));
    }
}
