/*
 * Wraps an ItemListMessage as a MessageWrapper whose value is the message itself, plus one
 * ContactWrapper per item in wrappers, in message order. SessionController builds one for message
 * id 918 and publishes it on orderUpdates.
 */
package app.orders;

import app.checks.Checks;

import app.messages.ContactWrapper;
import app.messages.MessageWrapper;
import app.protobuf.schema.ItemListMessage;
import app.protobuf.schema.ItemMessage;

import api.payment.Channel;

import java.util.ArrayList;
import java.util.List;

public final class WrapperList extends MessageWrapper {

    public final ArrayList wrappers = new ArrayList();

    public WrapperList(ItemListMessage message) {
        this.value = message;
        Channel orderListId = message.channelId;
        for (final ItemMessage itemData : (List<ItemMessage>) Checks.nonNullList(message.items)) {
            MessageWrapper contactWrapper = new ContactWrapper();
            contactWrapper.value = itemData;
            this.wrappers.add(contactWrapper);
        }
    }

}
