package cards;

import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import proto.ProtoReader;

/**
 * The driver's stored cards, the server's answer to a CardListRequest: message 2260 (id chosen:
 * no line of the source names it), each card a CardInfo.
 */
public final class CardList extends api.payment.BaseMessage {
    public final List<CardRecord> cards;

    public CardList(List<CardRecord> cards) {
        this.cards = cards;
    }

    public CardList() {
        this(new ArrayList<>());
    }

    @Override
    public int getId() {
        return 2260;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        for (CardRecord card : cards) {
            adapter.writeNestedMessage(2, full, full ? CardInfo.class : null, (CardInfo) card);
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        cards.add((CardInfo) source.readMessage(registry));
        return true;
    }
}
