/*
 * Holds one ReadStateRepository, given at construction and never replaced after that.
 */
package app.driver.rx;

import repository.ReadStateRepository;

public final class ReadStateHolder {
    public final ReadStateRepository store;

    public ReadStateHolder(ReadStateRepository store) {
        this.store = store;
    }
}
