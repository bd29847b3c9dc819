/*
 * Filters chat entries and events against one channel, with the constructor's kind choosing which
 * value type is unwrapped and how it is compared. Kinds 0 to 2 expect a map entry whose value
 * holds a channel and keep entries of the given channel. Kind 3 expects an entry whose value is a
 * map and edits that map while testing. Any other kind expects an event and keeps those of other
 * channels; and, or and negate go through the library defaults whatever the kind.
 */
package app.chat.state;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.Map;
import java.util.function.Predicate;

import api.payment.Channel;

import entries.ChannelEntry;

import events.ChannelEvent;

import model.ChannelLink;

import records.ChannelRecord;

public final class ChatFilterPredicate implements Predicate {
    public final int filterKind;
    public final Channel chat;

    public ChatFilterPredicate(Channel channel, int i) {
        this.filterKind = i;
        this.chat = channel;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        int i = this.filterKind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.filterKind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        int i = this.filterKind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.filterKind) {
            case 0:
                // The entry's channel is the receiver of equals, so a null channel there throws,
                // while a null chat only gives false.
                return ((Channel) ((ChannelEntry) ((Map.Entry) obj).getValue()).channel).equals(this.chat);
            case 1:
                return ((Channel) ((ChannelRecord) ((Map.Entry) obj).getValue()).channel).equals(this.chat);
            case 2:
                return ((ChannelLink) ((Map.Entry) obj).getValue()).channel.equals(this.chat);
            case 3:
                Map map = (Map) ((Map.Entry) obj).getValue();
                // Testing removes the channel from the nested map as a side effect, so each call
                // changes the map it inspects; the result is true once nothing is left, such as
                // for a map that held only this channel.
                map.remove(this.chat);
                return map.isEmpty();
            default:
                // Objects.equals lets a null channel on either side compare without throwing;
                // events whose channel equals chat are rejected.
                return !Objects.equals(this.chat, ((ChannelEvent) obj).channel);
        }
    }
}
