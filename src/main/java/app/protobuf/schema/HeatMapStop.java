package app.protobuf.schema;

import api.payment.BaseMessage;

import java.util.ArrayList;

/**
 * One ring of a heat map zone: its outline or a hole. Not final: MessageSerializer casts a
 * ProtoMessage to it. The id is this class's own.
 */
public class HeatMapStop extends BaseMessage {
    /** Location items. */
    public ArrayList points;

    @Override
    public int getId() {
        return 2106;
    }
}
