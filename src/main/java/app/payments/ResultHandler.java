/*
 * Consumes the outcome of sending a chat request. The success branch receives the ExternalId
 * assigned to the request and re-indexes the request. The failure branch sets the request to state
 * 2 and re-stores it in its channel's index. Both reach the ChatMessageIndex through the
 * EventRelay connector held in Dependencies.
 */
package app.payments;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import api.payment.Channel;
import api.payment.ExternalId;

import app.chat.state.ChatMessageIndex;

import app.driver.rx.EventRelay;

import data.ChatRequest;

import index.ChannelIndex;

public final class ResultHandler implements Consumer {

    public final int kind;
    public final ChatRequest request;
    public final Dependencies holder;

    public ResultHandler(Dependencies holder, ChatRequest request, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void accept(Object arg) {
        // Kind 0 is the success callback and any other kind is the error callback; the Throwable
        // itself is never read.
        switch (kind) {
            case 0:
                ExternalId externalId = (ExternalId) arg;
                EventRelay eventRelay = holder.cache;
                ((ChatMessageIndex) eventRelay.connector.get()).removeMessage(request);
                ((ChatMessageIndex) eventRelay.connector.get()).indexExternalId(request, externalId);
                break;
            default:
                Throwable throwable = (Throwable) arg;
                // Set the request's state to 2 and store it under its key for that state.
                request.state = 2;
                ChatMessageIndex messageIndex = (ChatMessageIndex) holder.cache.connector.get();
                ChannelIndex channelIndex = messageIndex.channelIndex;
                Map channelEntries = (Map) channelIndex.entries;
                Channel channel = request.channel;
                // Notifications fire only when put replaced an earlier entry under the same key; a
                // first insert stays silent. The channel must already have a map in entries, or
                // get returns null and the put cannot run.
                if (((Map) channelEntries.get(channel)).put(request.keyFor(2), request) != null) {
                    channelIndex.notifyChanged(channel);
                    messageIndex.notifyUpdated(request);
                }
                break;
        }
    }
}
