package app.driver.rx;

import candidates.CandidateStore;
import messaging.MessageTarget;

/**
 * Source of the stored cards; they are kept in its message target, keyed by channel.
 */
public class StoredCardSource implements CandidateStore {
    public final MessageTarget messageTarget;

    public StoredCardSource(MessageTarget messageTarget) {
        this.messageTarget = messageTarget;
    }
}
