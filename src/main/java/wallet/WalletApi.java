package wallet;

import api.GenerationRequest;

import io.reactivex.rxjava3.core.Maybe;

/** The wallet calls of the driver's session. */
public interface WalletApi {
    /** The wallet transactions newer than the request's generation. */
    Maybe fetchTransactions(GenerationRequest request);
}
