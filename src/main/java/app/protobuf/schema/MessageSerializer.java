/*
 * Renders a held protobuf message as text by using an integer type code, fixed at construction, to
 * pick the concrete message class to cast to, then calls that class's describeTo with
 * FlagChoice.DEFAULT. Both fields are final, so one instance always renders the same message the
 * same way.
 */
package app.protobuf.schema;

import format.FlagChoice;
import proto.ProtoMessage;
import text.TextWriter;
import text.Writable;

public final class MessageSerializer implements Writable {
    /**
     * Must be an instance of the class that messageType maps to in write, or the cast there throws
     * ClassCastException.
     */
    public final ProtoMessage message;

    /**
     * Codes 0 to 28 each select one class; any other value, negative ones included, falls through
     * to MessageDefault.
     */
    public final int messageType;

    public MessageSerializer(ProtoMessage message, int messageType) {
        this.messageType = messageType;
        this.message = message;
    }

    @Override
    public final void write(TextWriter writer) {
        // Worked case: messageType 12 casts to HeatMapStop and 2 casts to ThreeDsRequest, while 29
        // or -1 takes the default branch. Every case uses the same default flags, so no field is
        // ever truncated or omitted by a choice made here; each break keeps a matched case from
        // falling into the next cast.
        switch (this.messageType) {
            case 0: ((Message0) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 1: ((Message1) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 2: ((ThreeDsRequest) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 3: ((Message3) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 4: ((Message4) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 5: ((Message5) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 6: ((Message6) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 7: ((Message7) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 8: ((Message8) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 9: ((Message9) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 10: ((Message10) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 11: ((Message11) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 12: ((HeatMapStop) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 13: ((Message13) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 14: ((Message14) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 15: ((Message15) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 16: ((Message16) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 17: ((Message17) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 18: ((Message18) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 19: ((Message19) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 20: ((Message20) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 21: ((Message21) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 22: ((Message22) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 23: ((Message23) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 24: ((Message24) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 25: ((Message25) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 26: ((Message26) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 27: ((Message27) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            case 28: ((Message28) this.message).describeTo(writer, FlagChoice.DEFAULT); break;
            // The default branch needs no break because it is the last label in the switch.
            default: ((MessageDefault) this.message).describeTo(writer, FlagChoice.DEFAULT);
        }
    }
}
