/*
 * Holds the driver profile and company settings as protobuf message 405 and serves top-up account
 * channels from it. readField fills fields one wire field at a time, appending repeated fields to
 * lists it creates on first use and grouping field 28 entries into providerChannels by provider,
 * then key. writeTo emits the same numbers, with field 1 carrying the id. findChannels, listFor
 * and getFor form a lookup chain over providerChannels: getFor wraps listFor, which copies
 * findChannels' result or yields an empty list.
 */
package app.protobuf.schema;

import api.payment.Currency;
import api.payment.ProfileSettings;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import model.PaymentChannel;

import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * The driver profile and company settings that the server sends after login. CompactProfile and
 * ExtendedProfile are the two forms it can arrive in. Message 405.
 */
public class ChannelsResult extends model.DriverProfile implements ProtoMessage, request.PaymentMethodSource {
    public String companyName;

    public String address;

    public String sos;

    public Currency currency;

    public ProfileSettings settings;

    /** BatchConfig items; DriverSession stores an empty list as null. */
    public ArrayList tariffs;

    public ArrayList channels;

    public ArrayList channelList;

    public ArrayList channelItems;

    public ArrayList entries;

    public List features;

    public boolean isNewDriver;

    public boolean required;

    public boolean subscriptionDetailsEnabled;

    public boolean transferEnabled;

    public boolean stripePayoutEnabled;

    public Long defaultWorkingRadius;

    public Long distanceSetting;

    public long locationSentAt;

    public Long serverTime;

    /** The top-up methods (model.PaymentMethod) the driver may use. */
    public List methods;

    /** The account channels (api.payment.Channel) of each top-up provider, by lookup key. */
    public final Map<PaymentChannel, Map<String, List>> providerChannels = new EnumMap<>(PaymentChannel.class);

    /** The channels of provider listed under key; null when there are none. */
    public List findChannels(PaymentChannel provider, String key) {
        // Two-level lookup: a provider with no entry and a key with no list both give null.
        Map<String, List> byKey = providerChannels.get(provider);
        return byKey == null ? null : byKey.get(key);
    }

    /** The first account channel of provider in currency; fails when there is none. */
    @Override
    public Single getFor(PaymentChannel provider, model.Currency currency) {
        // An empty list from listFor makes firstOrError emit a NoSuchElementException error
        // instead of a value; otherwise the first channel in list order is emitted.
        return Observable.fromIterable(listFor(provider, currency)).firstOrError();
    }

    @Override
    public ArrayList listFor(PaymentChannel provider, model.Currency currency) {
        // The currency's code is the lookup key. A new ArrayList is returned in both cases, so
        // callers that add or remove items never alter the stored list.
        List found = findChannels(provider, currency.code);
        return found == null ? new ArrayList() : new ArrayList(found);
    }

    @Override
    public int getId() {
        return 405;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class<?> extend) throws IOException {
        // Field 1 carries the message id; readField has no case 1, so it returns false for that
        // field when reading.
        adapter.writeInt32(1, 405);
        // name, phone and channelIds are not declared in this class; they come from the
        // model.DriverProfile superclass.
        if (name != null) adapter.writeString(2, name);
        if (companyName != null) adapter.writeString(3, companyName);
        if (sos != null) adapter.writeString(4, sos);
        // A primitive 0 is skipped, while the Long fields below are written whenever non-null, so
        // an explicit 0 in them is still sent.
        if (locationSentAt != 0) adapter.writeInt64(5, locationSentAt);
        if (phone != null) adapter.writeString(6, phone);
        if (channelIds != null) for (Object item : channelIds) adapter.writeNestedMessage(7, full, null, (ProtoMessage) item);
        if (address != null) adapter.writeString(8, address);
        // The currency is written as its name() text and read back through Currency.fromCode.
        if (currency != null) adapter.writeString(9, currency.name());
        if (tariffs != null) for (Object item : tariffs) adapter.writeNestedMessage(11, full, null, (ProtoMessage) item);
        if (channels != null) for (Object item : channels) adapter.writeNestedMessage(12, full, null, (ProtoMessage) item);
        if (channelList != null) for (Object item : channelList) adapter.writeNestedMessage(13, full, null, (ProtoMessage) item);
        // Enums go out one ordinal per entry, so reordering the Feature or model.PaymentMethod
        // constants changes what these numbers mean on the wire.
        if (features != null) for (Object item : features) adapter.writeInt32Value(16, ((Enum) item).ordinal());
        // Booleans are written only when true; a false value is absent and reads back as the
        // default false.
        if (isNewDriver) adapter.writeBool(17, true);
        if (required) adapter.writeBool(18, true);
        if (subscriptionDetailsEnabled) adapter.writeBool(19, true);
        if (transferEnabled) adapter.writeBool(20, true);
        if (stripePayoutEnabled) adapter.writeBool(21, true);
        if (defaultWorkingRadius != null) adapter.writeInt64(22, defaultWorkingRadius);
        if (distanceSetting != null) adapter.writeInt64(23, distanceSetting);
        if (serverTime != null) adapter.writeInt64(24, serverTime);
        // Fields 25 to 28 chosen: no line of the source numbers them.
        if (channelItems != null) for (Object item : channelItems) adapter.writeNestedMessage(25, full, null, (ProtoMessage) item);
        if (methods != null) for (Object item : methods) adapter.writeInt32Value(26, ((Enum) item).ordinal());
        if (entries != null) for (Object item : entries) adapter.writeNestedMessage(27, full, null, (ProtoMessage) item);
        // Each provider-and-key pair becomes its own ProviderChannels submessage under field 28,
        // so a provider with three keys writes three entries.
        for (Map.Entry<PaymentChannel, Map<String, List>> provider : providerChannels.entrySet()) {
            for (Map.Entry<String, List> byKey : provider.getValue().entrySet()) {
                adapter.writeNestedMessage(28, full, null, new ProviderChannels(provider.getKey(), byKey.getKey(), byKey.getValue()));
            }
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: name = source.readString(); return true;
            case 3: companyName = source.readString(); return true;
            case 4: sos = source.readString(); return true;
            case 5: locationSentAt = source.readInt64(); return true;
            case 6: phone = source.readString(); return true;
            case 7:
                // Repeated fields start null and get a list on their first entry, so a message
                // without any such entry leaves the field null rather than empty.
                if (channelIds == null) channelIds = new ArrayList<>();
                channelIds.add((ProtoMessage) source.readMessage(registry));
                return true;
            case 8: address = source.readString(); return true;
            case 9: currency = Currency.fromCode(source.readString()); return true;
            case 11:
                if (tariffs == null) tariffs = new ArrayList<>();
                // The cast means a field 11 entry that the registry does not read as a BatchConfig
                // throws ClassCastException and stops reading.
                tariffs.add((BatchConfig) source.readMessage(registry));
                return true;
            case 12:
                if (channels == null) channels = new ArrayList<>();
                channels.add((ProtoMessage) source.readMessage(registry));
                return true;
            case 13:
                if (channelList == null) channelList = new ArrayList<>();
                channelList.add((api.payment.Channel) source.readMessage(registry));
                return true;
            case 16:
                if (features == null) features = new ArrayList<>();
                Feature feature = source.readEnum(Feature.values(), null);
                // A null result from readEnum is skipped, so features only ever holds Feature
                // values.
                if (feature != null) features.add(feature);
                return true;
            case 17: isNewDriver = source.readBool(); return true;
            case 18: required = source.readBool(); return true;
            case 19: subscriptionDetailsEnabled = source.readBool(); return true;
            case 20: transferEnabled = source.readBool(); return true;
            case 21: stripePayoutEnabled = source.readBool(); return true;
            case 22: defaultWorkingRadius = source.readInt64(); return true;
            case 23: distanceSetting = source.readInt64(); return true;
            case 24: serverTime = source.readInt64(); return true;
            case 25:
                if (channelItems == null) channelItems = new ArrayList<>();
                channelItems.add(source.readMessage(registry));
                return true;
            case 26:
                if (methods == null) methods = new ArrayList<>();
                model.PaymentMethod method = source.readEnum(model.PaymentMethod.values(), null);
                if (method != null) methods.add(method);
                return true;
            case 27:
                if (entries == null) entries = new ArrayList<>();
                entries.add(source.readMessage(registry));
                return true;
            case 28:
                ProviderChannels read = (ProviderChannels) source.readMessage(registry);
                // Entries merge into providerChannels, creating a HashMap for a new provider; a
                // repeated provider and key replaces the earlier list, so the last one wins.
                providerChannels.computeIfAbsent(read.provider, provider -> new java.util.HashMap<>()).put(read.key, read.channels);
                return true;
        }
        return false;
    }

    /**
     * The account channels of one top-up provider under one lookup key, as the profile carries
     * providerChannels: message 2311 (id and field numbers chosen: no line of the source names them).
     */
    public static final class ProviderChannels extends api.payment.BaseMessage {
        public PaymentChannel provider;
        public String key;
        /**
         * Starting as an empty list lets writeFields loop without a null check; the three-argument
         * constructor replaces it with the caller's list.
         */
        public List channels = new ArrayList();

        public ProviderChannels() {
        }

        public ProviderChannels(PaymentChannel provider, String key, List channels) {
            this.provider = provider;
            this.key = key;
            this.channels = channels;
        }

        @Override
        public int getId() {
            return 2311;
        }

        @Override
        public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
            // The provider goes out by ordinal and is read back through readEnum over
            // PaymentChannel.values(), so both ends depend on the constant order.
            if (provider != null) adapter.writeInt32(2, provider.ordinal());
            if (key != null) adapter.writeString(3, key);
            for (Object channel : channels) adapter.writeNestedMessage(4, full, null, (ProtoMessage) channel);
        }

        @Override
        public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
            switch (fieldNumber) {
                case 2: provider = source.readEnum(PaymentChannel.values(), provider); return true;
                case 3: key = source.readString(); return true;
                case 4: channels.add(source.readMessage(registry)); return true;
            }
            return false;
        }
    }
}
