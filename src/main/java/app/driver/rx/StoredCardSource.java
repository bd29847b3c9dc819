package app.driver.rx;

import messaging.MessageTarget;

/**
 * Source of the stored cards; they are kept in its message target.
 */
public final class StoredCardSource {
    public final MessageTarget messageTarget;

    public StoredCardSource(MessageTarget messageTarget) {
        this.messageTarget = messageTarget;
    }
}
