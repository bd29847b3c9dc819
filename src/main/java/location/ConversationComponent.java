package location;

import inject.Provider;

/** Supplies the store of the orders' conversations. */
public final class ConversationComponent {
    public final Provider conversationStore;

    public ConversationComponent(Provider conversationStore) {
        this.conversationStore = conversationStore;
    }
}
