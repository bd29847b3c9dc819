package app.payments;

import io.reactivex.rxjava3.core.Maybe;
import java.util.List;

/** Loads the stored payment accounts of the given wallets; empty when there are none. */
public interface AccountSource {
    Maybe load(List wallets);
}
