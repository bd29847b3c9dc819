/*
 * Holds one ReadStateRepository, given at construction and never replaced after that.
 */
package app.driver.rx;

import repository.ReadStateRepository;

public final class ReadStateProvider {
    public final ReadStateRepository store;

    public ReadStateProvider(ReadStateRepository store) {
        this.store = store;
    }
}
