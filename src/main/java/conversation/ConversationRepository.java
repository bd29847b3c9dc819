package conversation;

import app.util.Clock;

import location.ConversationComponent;

/** The conversations of the current orders, read through the conversation component. */
public final class ConversationRepository {
    public final ConversationComponent component;
    public final Clock clock;

    public ConversationRepository(ConversationComponent component, Clock clock) {
        this.component = component;
        this.clock = clock;
    }
}
