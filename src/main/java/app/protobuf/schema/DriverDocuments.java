package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * The driver's documents, as the server sends them: message 2391 with its documents
 * (message 2392). Ids and field numbers chosen: no line of the source names them.
 */
public final class DriverDocuments extends BaseMessage {
    /** Document items. */
    public ArrayList<Document> documents;

    @Override
    public int getId() {
        return 2391;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (documents != null) for (ProtoMessage item : documents) adapter.writeNestedMessage(2, full, null, item);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            if (documents == null) documents = new ArrayList<>();
            documents.add((Document) source.readMessage(registry));
            return true;
        }
        return false;
    }

    /** One document: its name, whether the driver must provide it, and what was given. */
    public static final class Document extends BaseMessage {
        public String name;
        public boolean mandatory;
        public String value;

        @Override
        public int getId() {
            return 2392;
        }

        @Override
        public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
            if (name != null) adapter.writeString(2, name);
            if (mandatory) adapter.writeBool(3, true);
            if (value != null) adapter.writeString(4, value);
        }

        @Override
        public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
            switch (fieldNumber) {
                case 2: name = source.readString(); return true;
                case 3: mandatory = source.readBool(); return true;
                case 4: value = source.readString(); return true;
            }
            return false;
        }
    }
}
