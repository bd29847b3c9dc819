package app.protobuf.schema;

/**
 * One item of an ItemListMessage. WrapperList puts each in a ContactWrapper, which reads it as an
 * AddressMessage.
 */
public final class ItemMessage extends AddressMessage {
    @Override
    public int getId() {
        return 2130;
    }
}
