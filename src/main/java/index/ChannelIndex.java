package index;

import api.payment.Channel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/** The chat messages of each channel, keyed by message key; changes are published by channel. */
public final class ChannelIndex {
    public final Map<Channel, Map<Object, Object>> entries = new HashMap<>();
    public final PublishSubject<Channel> changes = PublishSubject.create();

    public final void notifyChanged(Channel channel) {
        changes.onNext(channel);
    }
}
