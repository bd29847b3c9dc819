/*
 * Turns wire bytes into a message object by looking up a leading type id in a table of
 * constructors. The constructor fills the table, and register can add or replace entries
 * afterwards. parse reads field 1 as the type id, builds an empty instance through create, then
 * has that instance merge the whole byte array from the start. A missing id field, an unknown id
 * and a ProtoException from the reader all reach the caller as IOException.
 */
package serialization;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.Supplier;

import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;

/** Reads a message from its wire bytes; the leading type id picks the registered class. */
public final class MessageParser {
    /**
     * Maps each type id to a constructor reference; create calls it on every lookup, so each parse
     * gets a fresh instance and parsed messages share no objects.
     */
    private final HashMap<Integer, Supplier<? extends ProtoMessage>> types = new HashMap<>();

    /** A parser of every message type of api.payment and app.protobuf.schema, by its id. */
    public MessageParser() {
        // The order of these calls does not matter, since ids are map keys; an id registered twice
        // keeps only the later class, because register overwrites.
        register(12, api.payment.GeneralOperationResponse::new);
        register(29, api.payment.Polygon::new);
        register(31, api.payment.LocationMessage::new);
        register(128, api.payment.ServerError::new);
        register(129, api.payment.StateMessage::new);
        register(135, api.payment.SessionReadyMessage::new);
        // api.payment.TripMessage is a different class from schema.TripMessage; simple names
        // repeat across packages here (ProfileMessage, OrderData, OrderDetails), so each entry
        // must name its class by full package.
        register(144, api.payment.TripMessage::new);
        register(145, api.payment.UpdateMessage::new);
        register(161, api.payment.Payment::new);
        register(173, api.payment.ProfileMessage::new);
        register(176, api.payment.CheckAccountIdentityRequest::new);
        register(177, api.payment.CheckAccountIdentityResponse::new);
        register(179, api.payment.Conflict::new);
        register(250, app.protobuf.schema.OrderCompleted::new);
        register(256, app.protobuf.schema.TripSummary::new);
        register(265, app.protobuf.schema.ItemsResult::new);
        register(282, app.protobuf.schema.RecentOrdersRequest::new);
        register(283, app.protobuf.schema.RecentOrdersResult::new);
        register(289, app.protobuf.schema.OfferDriverMessage::new);
        register(298, app.protobuf.schema.TripRouteVariantsResponse::new);
        register(314, app.protobuf.schema.RecentPlace::new);
        register(402, app.protobuf.schema.OfferDetails::new);
        register(403, app.protobuf.schema.OrderEnvelope::new);
        register(405, app.protobuf.schema.ChannelsResult::new);
        register(408, app.protobuf.schema.ChannelsDataHolder::new);
        register(409, app.protobuf.schema.ResultFlag::new);
        register(411, app.protobuf.schema.RadarState::new);
        register(602, app.protobuf.schema.OrderUpdated::new);
        register(610, app.protobuf.schema.DriverStatusUpdate::new);
        register(669, api.payment.AutocompleteHint::new);
        register(670, api.payment.AutocompleteRequest::new);
        register(671, api.payment.AutocompleteResponse::new);
        register(785, api.payment.Region::new);
        register(786, api.payment.StopPoint::new);
        register(908, api.payment.FeeValue::new);
        register(918, app.protobuf.schema.ItemListMessage::new);
        register(1140, app.wallet.WalletInfo::new);
        register(1141, app.protobuf.schema.WalletCreationResult::new);
        register(1142, app.protobuf.schema.WalletTopUpResponse::new);
        register(1151, app.protobuf.schema.RecipientsResult::new);
        register(1152, app.protobuf.schema.NoticeDto::new);
        register(1279, app.protobuf.schema.CancelEvent::new);
        register(1289, app.protobuf.schema.DriverLadderLevel::new);
        register(1290, app.protobuf.schema.RelayEvent::new);
        register(1301, app.protobuf.schema.TripCharge::new);
        // The number in a PaymentMessageNN name does not follow its id: 1473 gives
        // PaymentMessage07 and 1488 gives PaymentMessage01, so look the pair up here rather than
        // deriving one from the other.
        register(1473, api.payment.PaymentMessage07::new);
        register(1474, api.payment.PaymentMessage08::new);
        register(1475, api.payment.PaymentAccountRequestData::new);
        register(1476, api.payment.PaymentMessage06::new);
        register(1477, api.payment.PaymentMessage03::new);
        register(1478, api.payment.PaymentMessage04::new);
        register(1479, api.payment.PaymentMessage21::new);
        register(1480, api.payment.PaymentMessage40::new);
        register(1481, api.payment.PaymentMessage17::new);
        register(1482, api.payment.PaymentMessage19::new);
        register(1483, api.payment.PaymentMessage15::new);
        register(1484, api.payment.PaymentMessage16::new);
        register(1485, api.payment.MtnPaymentRequestData::new);
        register(1486, api.payment.MtnPaymentResponseData::new);
        register(1487, api.payment.PaymentMessage30::new);
        register(1488, api.payment.PaymentMessage01::new);
        register(1489, api.payment.PaymentMessage02::new);
        register(1490, api.payment.PaymentMessage41::new);
        register(1491, api.payment.PaymentMessage18::new);
        register(1492, api.payment.PaymentMessage10::new);
        register(1493, api.payment.PaymentMessage11::new);
        register(1494, api.payment.PaymentMessage12::new);
        register(1495, api.payment.PaymentMessage14::new);
        register(1496, api.payment.PaymentMessage38::new);
        register(1497, api.payment.PaymentMessage39::new);
        // Ids jump between blocks (1497 to 1608, 1611 to 1653); an id in a gap has no entry, so
        // create returns null and parse throws.
        register(1608, api.payment.PaymentMessage32::new);
        register(1609, api.payment.PaymentMessage33::new);
        register(1610, api.payment.PaymentMessage35::new);
        register(1611, api.payment.PaymentMessage37::new);
        register(1653, api.payment.PaymentMessage27::new);
        register(1654, api.payment.PaymentMessage29::new);
        register(1655, api.payment.PaymentMessage23::new);
        register(1656, api.payment.PaymentMessage25::new);
        register(1716, api.payment.PaymentMessage22::new);
        register(1717, api.payment.PaymentMessage24::new);
        register(1718, api.payment.PaymentMessage26::new);
        register(1719, api.payment.PaymentMessage28::new);
        register(1762, api.payment.PaymentMessage31::new);
        register(1763, api.payment.PaymentMessage42::new);
        register(1764, api.payment.PaymentMessage34::new);
        register(1765, api.payment.PaymentMessage36::new);
        register(2001, api.payment.Channel::new);
        register(2002, api.payment.Money::new);
        register(2003, api.payment.Location::new);
        register(2004, api.payment.Bounds::new);
        register(2005, api.payment.AddressInfo::new);
        register(2006, api.payment.ContactInfo::new);
        register(2007, api.payment.GeoPlace::new);
        register(2008, api.payment.GeoPoint::new);
        register(2009, api.payment.Route::new);
        register(2010, api.payment.DistanceValue::new);
        register(2011, api.payment.DurationValue::new);
        register(2012, api.payment.Coordinates::new);
        register(2013, api.payment.Rating::new);
        register(2014, api.payment.OpeningHours::new);
        // Nothing is registered for 2015 between 2014 and 2016, nor for 2050 below, so bytes with
        // either type id fail with Unknown message type.
        register(2016, api.payment.Photo::new);
        register(2017, api.payment.Review::new);
        register(2018, api.payment.Leg::new);
        register(2019, api.payment.Step::new);
        register(2020, api.payment.Fare::new);
        register(2021, api.payment.EventCount::new);
        register(2022, api.payment.Driver::new);
        register(2023, api.payment.Ticket::new);
        register(2024, api.payment.Invoice::new);
        register(2025, api.payment.Receipt::new);
        register(2026, api.payment.Reservation::new);
        register(2027, api.payment.Timetable::new);
        register(2028, api.payment.Itinerary::new);
        register(2029, api.payment.Quote::new);
        register(2030, api.payment.StopLabel::new);
        register(2031, api.payment.Address::new);
        register(2032, api.payment.LocationsMessage::new);
        register(2033, api.payment.LocationUpdate::new);
        register(2034, api.payment.SyncTimeRequest::new);
        register(2035, api.payment.CardListRequest::new);
        register(2036, api.payment.NameRequest::new);
        register(2037, api.payment.TokenRequest::new);
        register(2038, api.payment.MpesaPaymentRequestData::new);
        register(2039, api.payment.PayGatePaymentRequestData::new);
        register(2040, api.payment.ZainCashPayload::new);
        register(2041, api.payment.FawryPayload::new);
        register(2042, api.payment.ApplePayPayload::new);
        register(2043, api.payment.PayGateInfo::new);
        register(2044, api.payment.PayGatePayload::new);
        register(2045, api.payment.PayMethodPayload::new);
        register(2046, api.payment.StripeMethodPayload::new);
        register(2047, api.payment.StripePayload::new);
        register(2048, api.payment.ValidatePayload::new);
        register(2049, api.payment.Destination::new);
        register(2051, api.payment.Order::new);
        register(2052, api.payment.OrderState::new);
        register(2053, api.payment.PaymentError::new);
        register(2054, api.payment.PaymentEvent::new);
        register(2055, api.payment.PaymentResult::new);
        register(2056, api.payment.StateUpdate::new);
        register(2057, api.payment.ApiError::new);
        register(2058, api.payment.TransactionalFee::new);
        register(2059, api.payment.UserProfile::new);
        register(2060, api.payment.SyncTimeResponse::new);
        // 2101 is the value schema.Message.getId returns, so this table and that class agree on
        // its number.
        register(2101, schema.Message::new);
        register(2105, app.protobuf.schema.ThreeDsRequest::new);
        register(2106, app.protobuf.schema.HeatMapStop::new);
        register(2107, api.payment.Vehicle::new);
        register(2108, app.protobuf.schema.Transaction::new);
        register(2110, app.protobuf.schema.BatchConfig::new);
        register(2111, app.protobuf.schema.FixedPrice::new);
        register(2112, app.protobuf.schema.PaymentFlags::new);
        register(2113, app.protobuf.schema.ResultEntry::new);
        register(2114, app.protobuf.schema.PaymentItem::new);
        register(2115, app.protobuf.schema.OrderSummary::new);
        register(2116, app.protobuf.schema.OfferNote::new);
        register(2117, app.protobuf.schema.SamplingConfig::new);
        register(2118, app.protobuf.schema.PriceStep::new);
        register(2119, app.protobuf.schema.DiscountRule::new);
        register(2120, app.protobuf.schema.OrderStep::new);
        register(2121, app.protobuf.schema.OrderDetails::new);
        register(2122, app.protobuf.schema.OrderData::new);
        // Nested classes such as OrderData.Timeline get ids of their own, separate from the outer
        // OrderData at 2122.
        register(2123, app.protobuf.schema.OrderData.Timeline::new);
        register(2124, app.protobuf.schema.OrderData.Extras::new);
        register(2125, app.protobuf.schema.OrderData.Terms::new);
        // This is orderdata.OrderData, not the app.protobuf.schema.OrderData three lines up;
        // likewise orders.OrderDetails on the next line differs from the one registered at 2121.
        register(2126, orderdata.OrderData::new);
        register(2127, orders.OrderDetails::new);
        register(2128, app.protobuf.schema.HeatMapResult::new);
        register(2129, app.protobuf.schema.HeatMapZone::new);
        register(2130, app.protobuf.schema.ItemMessage::new);
        register(2142, app.protobuf.schema.DriverSnapshot::new);
        register(2150, app.protobuf.schema.VehicleType::new);
        register(2220, app.protobuf.schema.OfferResponse::new);
        register(2230, app.protobuf.schema.ConfirmationResult::new);
        register(2240, app.protobuf.schema.OrderResult::new);
        // Types from other packages (cards, paymentapi, model, ordertracking) share this one
        // table, so their ids must stay clear of the others: an overlapping id would replace the
        // class registered earlier.
        register(2260, cards.CardList::new);
        register(2261, cards.CardInfo::new);
        register(2270, api.payment.PixPayload::new);
        register(2300, app.protobuf.schema.DriverOnlineResult::new);
        register(2310, paymentapi.ChannelItem::new);
        // Another nested class, distinct from the ChannelsResult registered at 405.
        register(2311, app.protobuf.schema.ChannelsResult.ProviderChannels::new);
        register(2312, model.Amount::new);
        register(2330, ordertracking.DriverStats::new);
        register(2390, model.SupportContacts::new);
        register(2391, app.protobuf.schema.DriverDocuments::new);
        register(2392, app.protobuf.schema.DriverDocuments.Document::new);
        register(2410, paymentapi.ProviderAccount::new);
        register(2430, app.protobuf.schema.TransferResult::new);
        register(2440, app.protobuf.schema.ConnectUrlResult::new);
    }

    /**
     * Puts or replaces the constructor for id and returns this so calls can chain, as in
     * register(a, A::new).register(b, B::new). A null type is stored as well; create then finds
     * null and parse treats the id as unknown.
     */
    public final MessageParser register(int id, Supplier<? extends ProtoMessage> type) {
        types.put(id, type);
        return this;
    }

    /**
     * Expects field 1 to carry the type id; the other fields are read by the message itself.
     */
    public final ProtoMessage parse(byte[] bytes) throws IOException {
        try {
            // This reader only peeks at the type id; create is handed to it as its way to turn an
            // id into a message.
            ProtoReader reader = new ProtoReader(bytes, this::create);
            // readField gives the number of the first field; anything but 1, such as bytes that
            // start with field 2, leaves nothing to dispatch on.
            if (reader.readField() != 1) {
                throw new IOException("Message without type id");
            }
            // Reads the id as an int32 and builds an empty instance of the registered class.
            ProtoMessage message = create(reader.readInt32());
            // null covers both an id absent from types and one registered with a null supplier.
            if (message == null) {
                throw new IOException("Unknown message type");
            }
            // A second reader starts again at the first byte because the first one has moved past
            // the type id, so the message sees field 1 too; schema.Message's readField, for one,
            // returns false for field numbers it does not handle. No extension registry is passed.
            message.mergeFrom(new ProtoReader(bytes, this::create), (ExtensionRegistry) null);
            return message;
        } catch (ProtoException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Looks id up and calls its supplier, giving null for an unknown id instead of throwing and
     * leaving the decision to parse or the reader.
     */
    private ProtoMessage create(int id) {
        Supplier<? extends ProtoMessage> type = types.get(id);
        return type == null ? null : type.get();
    }
}
