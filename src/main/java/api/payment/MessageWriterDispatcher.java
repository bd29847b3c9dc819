/*
 * Pairs a message with a type index. When asked to write, it casts the message to the class that
 * index selects and calls that class's appendTo with the default flags. Indices 0 to 28 each name
 * one class, and any other index falls through to Quote. The constructor fixes both fields, so an
 * instance always renders the same message in the same way. The caller must pass an index that
 * matches the message's class, or the cast fails with a ClassCastException at write time.
 */
package api.payment;

import proto.ProtoMessage;

import printing.Flags;

import printing.defaults.DefaultFlag;

import text.MessageWriter;
import text.TextWriter;

public final class MessageWriterDispatcher implements MessageWriter {

    /**
     * Selects the class used in write: 0 to 28 pick a specific class, and any other value means
     * Quote.
     */
    public final int typeIndex;
    public final ProtoMessage message;

    public MessageWriterDispatcher(ProtoMessage message, int index) {
        this.typeIndex = index;
        this.message = message;
    }

    @Override
    public void write(TextWriter writer) {
        // Every branch uses the shared default flags rather than flags supplied by a caller.
        DefaultFlag flags = Flags.defaultFlag;
        switch (this.typeIndex) {
            // Example: index 0 treats the message as a DistanceValue and prints it with that
            // class's appendTo.
            case 0: {
                ((DistanceValue) message).appendTo(writer, flags);
                return;
            }
            case 1: {
                ((DurationValue) message).appendTo(writer, flags);
                return;
            }
            case 2: {
                ((Coordinates) message).appendTo(writer, flags);
                return;
            }
            case 3: {
                ((Bounds) message).appendTo(writer, flags);
                return;
            }
            case 4: {
                ((Rating) message).appendTo(writer, flags);
                return;
            }
            case 5: {
                ((OpeningHours) message).appendTo(writer, flags);
                return;
            }
            case 6: {
                ((Location) message).appendTo(writer, flags);
                return;
            }
            case 7: {
                ((ContactInfo) message).appendTo(writer, flags);
                return;
            }
            case 8: {
                ((GeoPoint) message).appendTo(writer, flags);
                return;
            }
            case 9: {
                ((Polygon) message).appendTo(writer, flags);
                return;
            }
            case 10: {
                ((Region) message).appendTo(writer, flags);
                return;
            }
            case 11: {
                ((AddressInfo) message).appendTo(writer, flags);
                return;
            }
            case 12: {
                ((EventCount) message).appendTo(writer, flags);
                return;
            }
            case 13: {
                ((Photo) message).appendTo(writer, flags);
                return;
            }
            case 14: {
                ((Review) message).appendTo(writer, flags);
                return;
            }
            case 15: {
                ((Route) message).appendTo(writer, flags);
                return;
            }
            case 16: {
                ((Leg) message).appendTo(writer, flags);
                return;
            }
            // Index 17 calls appendTo through ResponseBase, so a subclass instance passed here
            // still prints with its own override.
            case 17: {
                ((ResponseBase) message).appendTo(writer, flags);
                return;
            }
            case 18: {
                ((Step) message).appendTo(writer, flags);
                return;
            }
            case 19: {
                ((Fare) message).appendTo(writer, flags);
                return;
            }
            case 20: {
                ((Vehicle) message).appendTo(writer, flags);
                return;
            }
            case 21: {
                ((Driver) message).appendTo(writer, flags);
                return;
            }
            case 22: {
                ((Ticket) message).appendTo(writer, flags);
                return;
            }
            case 23: {
                ((Invoice) message).appendTo(writer, flags);
                return;
            }
            case 24: {
                ((Receipt) message).appendTo(writer, flags);
                return;
            }
            case 25: {
                ((Reservation) message).appendTo(writer, flags);
                return;
            }
            case 26: {
                ((Timetable) message).appendTo(writer, flags);
                return;
            }
            case 27: {
                ((StopLabel) message).appendTo(writer, flags);
                return;
            }
            case 28: {
                ((Itinerary) message).appendTo(writer, flags);
                return;
            }
            // Negative indices and indices above 28 all land here.
            default: {
                ((Quote) message).appendTo(writer, flags);
                return;
            }
        }
    }
}
