/*
 * Adds ride config, price, fixed price and offer-or-order kind to a conversation item.
 */
package ordertracking;

import app.messages.ConversationItem;
import app.protobuf.schema.BatchConfig;

import api.payment.Money;

public interface Trackable extends ConversationItem {

    BatchConfig getRideState();

    Money getPrice();

    TrackingType getKind();

    Money getFixedPrice();
}
