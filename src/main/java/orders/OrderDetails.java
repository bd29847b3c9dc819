/*
 * Encodes an order's details as message 2127 with fields 2 to 15, reads them back one field at a
 * time, and prints them through FieldWriter. Several wire fields fold into nested holders:
 * location and note go into Info, and the fee-visibility flag goes into Settings. writeFields,
 * readField and appendFields share the same field numbers, so a change to one must be matched in
 * the other two.
 */
package orders;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import output.FieldWriter;
import proto.ProtoMessage;
import proto.ProtoReader;
import api.payment.Location;

import java.util.List;

import model.PaymentMethod;

import proto.ManualPaymentMode;
import proto.PricingMode;

/** The details of an order: its pickup channel and the pickup's place and contact. */
public final class OrderDetails extends BaseMessage {
    public Channel channel;
    /**
     * Built from two separate wire fields, 3 and 4, which may arrive in either order.
     */
    public Info info;
    public Settings settings;
    public boolean extraCostAllowed;
    public PricingMode pricingMode;
    public ManualPaymentMode manualPaymentMode;
    public Object customTariff;
    public List<PaymentMethod> paymentMethods;
    public Object pickup;
    public Object dropoff;
    public List<Object> stops;
    public Long actualCost;
    /** The promo code the order was priced with; null for none. */
    public String promoCode;

    public OrderDetails() {
    }

    public OrderDetails(Channel channel, Info info, Settings settings) {
        this.channel = channel;
        this.info = info;
        this.settings = settings;
    }

    @Override
    public int getId() {
        return 2127;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channel != null) adapter.writeNestedMessage(2, full, null, channel);
        // Only the parts of info that are set are written; an Info with just a note sends field 4
        // alone.
        if (info != null && info.location != null) adapter.writeNestedMessage(3, full, null, info.location);
        if (info != null && info.note != null && info.note.value != null) adapter.writeString(4, info.note.value);
        // Written whenever settings exists, false included, so a reader gets Settings(false)
        // rather than null.
        if (settings != null) adapter.writeBool(5, settings.customerFeeVisible);
        // False is not sent; a reader that gets no field 6 keeps the default false, so both cases
        // read back the same.
        if (extraCostAllowed) adapter.writeBool(6, true);
        // Enums are sent as their ordinal, so reordering the constants of PricingMode,
        // ManualPaymentMode or PaymentMethod changes what stored or received numbers mean.
        if (pricingMode != null) adapter.writeInt32Value(7, pricingMode.ordinal());
        if (manualPaymentMode != null) adapter.writeInt32Value(8, manualPaymentMode.ordinal());
        if (customTariff != null) adapter.writeNestedMessage(9, full, null, (ProtoMessage) customTariff);
        // Each method is its own field-10 entry; readField appends one per entry, which rebuilds
        // the list in order.
        if (paymentMethods != null) for (Object item : paymentMethods) adapter.writeInt32Value(10, ((Enum) item).ordinal());
        if (pickup != null) adapter.writeNestedMessage(11, full, null, (ProtoMessage) pickup);
        if (dropoff != null) adapter.writeNestedMessage(12, full, null, (ProtoMessage) dropoff);
        if (stops != null) for (Object item : stops) adapter.writeNestedMessage(13, full, null, (ProtoMessage) item);
        // A null actualCost is left out, while 0 is written, so absent and zero stay distinct.
        if (actualCost != null) adapter.writeInt64(14, actualCost);
        if (promoCode != null) adapter.writeString(15, promoCode);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
            // Each of fields 3 and 4 rebuilds Info and keeps the other half: reading location L
            // and then note "n" gives Info(L, note "n"), and the reverse order gives the same
            // result.
            case 3: info = new Info((Location) source.readMessage(registry), info == null ? null : info.note); return true;
            case 4: info = new Info(info == null ? null : info.location, new OrderNote(source.readString())); return true;
            case 5: settings = new Settings(source.readBool()); return true;
            case 6: extraCostAllowed = source.readBool(); return true;
            case 7: pricingMode = source.readEnum(PricingMode.values(), pricingMode); return true;
            case 8: manualPaymentMode = source.readEnum(ManualPaymentMode.values(), manualPaymentMode); return true;
            case 9: customTariff = (ProtoMessage) source.readMessage(registry); return true;
            case 10:
                // The list is created on the first field-10 entry even if that entry maps to null
                // and is skipped below, so it can be empty but non-null.
                if (paymentMethods == null) paymentMethods = new ArrayList<>();
                PaymentMethod method = source.readEnum(PaymentMethod.values(), null);
                if (method != null) paymentMethods.add(method);
                return true;
            case 11: pickup = (ProtoMessage) source.readMessage(registry); return true;
            case 12: dropoff = (ProtoMessage) source.readMessage(registry); return true;
            case 13:
                // Stops accumulate across repeated field-13 entries; a message with none leaves
                // stops null.
                if (stops == null) stops = new ArrayList<>();
                stops.add((ProtoMessage) source.readMessage(registry));
                return true;
            case 14: actualCost = source.readInt64(); return true;
            case 15: promoCode = source.readString(); return true;
        }
        // Unknown field numbers return false, which leaves them to the caller.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(channel, 2, "channel");
        writer.field(info == null ? null : info.location, 3, "location");
        writer.field(info == null || info.note == null ? null : info.note.value, 4, "note");
        // Printing unfolds the holders the same way writing does, under flat names such as
        // location and note.
        writer.field(settings == null ? null : settings.customerFeeVisible, 5, "customerFeeVisible");
        writer.field(extraCostAllowed, 6, "extraCostAllowed");
        writer.field(pricingMode, 7, "pricingMode");
        writer.field(manualPaymentMode, 8, "manualPaymentMode");
        writer.field(customTariff, 9, "customTariff");
        writer.field(paymentMethods, 10, "paymentMethods");
        writer.field(pickup, 11, "pickup");
        writer.field(dropoff, 12, "dropoff");
        writer.field(stops, 13, "stops");
        writer.field(actualCost, 14, "actualCost");
        writer.field(promoCode, 15, "promoCode");
    }

    /** What the order's screens may show to the driver. */
    public static final class Settings {
        public final boolean customerFeeVisible;

        public Settings(boolean customerFeeVisible) {
            this.customerFeeVisible = customerFeeVisible;
        }
    }

    /** A stop of the order: where it is and whom to call there. */
    public static final class Info {
        public final Location location;
        public final OrderNote note;

        public Info(Location location, OrderNote note) {
            this.location = location;
            this.note = note;
        }
    }
}
