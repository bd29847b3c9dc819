/*
 * Runs one deferred cache or preference write when the Action fires: the constructor binds a
 * target and a value, and run switches on kind to cast both and apply the write. Kinds 14, 16 and
 * 18 put a value into the EtaCache, ChannelStatusCache or OrderCache items map under its channel,
 * and 15, 17 and 19 remove a channel from those same maps. Kind 11 marks a chat message read and
 * publishes it, and 20 files a settings entry in a per-channel index.
 */
package app.core;

import api.payment.Channel;
import app.chat.state.ChannelStatusCache;
import app.chat.state.EtaCache;
import app.chat.state.IndexHolder;
import app.chat.state.OrderCache;
import app.chat.state.ReadStateStore;
import chatmodel.ChatMessageModel;
import eta.ETAWithChannel;
import io.reactivex.rxjava3.functions.Action;
import java.util.HashMap;
import java.util.Map;
import model.OrderInfo;
import model.SettingsEntry;
import status.ChannelsStatus;
import tracking.TrackingPreferences;
import trackingdata.TrackingLocalSource;
import trackingmodel.TrackingIds;

/**
 * A deferred write bound to a target and a value; the kind picks the write.
 */
public final class BoundAction implements Action {
    public final int kind;
    public final Object target;
    public final Object value;

    public BoundAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // The casts happen only here, so a kind that does not match its target and value types
        // throws ClassCastException when run, not at construction.
        switch (kind) {
            case 3: {
                // Stores the ids under the keys that MultiStepFunction step 2 reads back.
                TrackingIds ids = (TrackingIds) value;
                TrackingPreferences preferences = (TrackingPreferences) ((TrackingLocalSource) target).preferences;
                preferences.putString("APPSFLYER_DEVICE_ID_TAG", ids.appsflyerDeviceId);
                preferences.putString("ADVERTISING_ID_TAG", ids.advertisingId);
                preferences.putString("OS_VERSION_TAG", ids.osVersion);
                preferences.putString("FIREBASE_APP_INSTANCE_ID_TAG", ids.firebaseAppInstanceId);
                return;
            }
            case 11: {
                ReadStateStore store = (ReadStateStore) target;
                ChatMessageModel message = (ChatMessageModel) value;
                store.readByMessage.put(message.id, Boolean.TRUE);
                // The read flag is stored before the message is emitted, so readUpdates
                // subscribers that look it up in readByMessage already find it read.
                store.readUpdates.onNext(message);
                return;
            }
            case 14: {
                ETAWithChannel eta = (ETAWithChannel) value;
                ((EtaCache) target).items.put(eta.channel, eta);
                return;
            }
            case 15:
                ((EtaCache) target).items.remove((Channel) value);
                return;
            case 16: {
                ChannelsStatus status = (ChannelsStatus) value;
                ((ChannelStatusCache) target).items.put(status.channel, status);
                return;
            }
            case 17:
                ((ChannelStatusCache) target).items.remove((Channel) value);
                return;
            case 18: {
                OrderInfo order = (OrderInfo) value;
                ((OrderCache) target).items.put(order.channel, order);
                return;
            }
            case 19:
                ((OrderCache) target).items.remove((Channel) value);
                return;
            case 20: {
                // The index keeps one map of entries per channel, keyed by entry id.
                SettingsEntry entry = (SettingsEntry) value;
                HashMap index = ((IndexHolder) target).index;
                Map entries = (Map) index.get(entry.channel);
                // The first entry for a channel creates its map; a later entry with the same id
                // replaces the earlier one.
                if (entries == null) {
                    entries = new HashMap();
                    index.put(entry.channel, entries);
                }
                entries.put(entry.id, entry);
                return;
            }
            // Every kind not listed above lands here, unknown ones included, and drops the whole
            // entry map of the given channel.
            default:
                ((IndexHolder) target).index.remove((Channel) value);
        }
    }
}
