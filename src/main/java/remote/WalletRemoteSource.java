/*
 * Holds the Api that a CreateWalletRequest goes through; its createWallet returns an untyped
 * Single.
 */
package remote;

import io.reactivex.rxjava3.core.Single;

import proto.CreateWalletRequest;

public final class WalletRemoteSource {
    public final Api api;

    public WalletRemoteSource(Api api) {
        this.api = api;
    }

    public interface Api {
        Single createWallet(CreateWalletRequest request);
    }
}
