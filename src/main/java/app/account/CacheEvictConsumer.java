/*
 * Passes session events into a shared r_2 store, and the kind picks one of two actions. Kinds 0, 2
 * and 4 cast the item to OrderState and hand it to the store's r method. Kinds 1, 3 and every kind
 * above 4 treat the item as a String key, remove it from the store's map and call h only if
 * something was removed.
 */
package app.account;

import api.payment.OrderState;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class CacheEvictConsumer implements Consumer {
    public final androidx.emoji2.text.r_2 store;
    public final int kind;

    public CacheEvictConsumer(androidx.emoji2.text.r_2 store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                androidx.emoji2.text.r_2 target = store;
                target.r((OrderState) o);
                break;
            }
            case 1: {
                String key = (String) o;
                // Map.remove returns null for an absent key, so evicting a key that is already
                // gone skips h entirely.
                if (((Map) store.d).remove(key) != null) {
                    store.h();
                }
                break;
            }
            case 2: {
                androidx.emoji2.text.r_2 target = store;
                target.r((OrderState) o);
                break;
            }
            case 3: {
                String key = (String) o;
                if (((Map) store.d).remove(key) != null) {
                    store.h();
                }
                break;
            }
            case 4: {
                androidx.emoji2.text.r_2 target = store;
                target.r((OrderState) o);
                break;
            }
            default: {
                String key = (String) o;
                if (((Map) store.d).remove(key) != null) {
                    store.h();
                }
            }
        }
    }
}
