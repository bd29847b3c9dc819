/*
 * Maps events to Completables that act on an IndexHolder's index map. Type 0 pairs a SettingsEntry
 * with BoundAction 20, type 1 pairs a Channel with BoundAction 21, and every other type passes the
 * index map to MapClearAction 4. The work runs only when the returned Completable is subscribed.
 */
package app.driver.rx;

import api.payment.Channel;
import app.chat.state.IndexHolder;
import app.chat.state.MapClearAction;
import app.core.BoundAction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import model.SettingsEntry;

import java.util.HashMap;

public final class SettingsCompletableMapper implements Function {
    public final int type;
    public final IndexHolder cache;

    public SettingsCompletableMapper(IndexHolder cache, int type) {
        this.type = type;
        this.cache = cache;
    }

    @Override
    public final Object apply(Object value) {
        switch (type) {
            case 0:
                SettingsEntry order = (SettingsEntry)value;
                return new CompletableFromAction(new BoundAction(20, cache, order));
            case 1:
                Channel formId = (Channel)value;
                return new CompletableFromAction(new BoundAction(21, cache, formId));
            default:
                // This branch ignores its input value and captures the index map as it is at apply
                // time.
                HashMap cacheMap = cache.index;

                return new CompletableFromAction(new MapClearAction(cacheMap, 4));
        }
    }
}
