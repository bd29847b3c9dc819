/*
 * One stateless Function whose kind picks one of thirty small conversions used by the mappers in
 * this package. These cover pulling optional fields out of results and records for the
 * Optional-mapping operators, reducing card-delete results to one verdict, normalizing a card
 * number, decoding protobuf bytes, and parsing a JSON answer list into card entries. Each kind
 * casts its input to a fixed type, so a caller must pair the kind with the matching stream
 * element; a mismatch ends in ClassCastException.
 */
package app.payments;

import app.protobuf.schema.ProtoModel;

import app.chat.state.ChatFactory;

import api.payment.Channel;
import api.payment.Money;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import model.Amount;
import model.Card;
import model.ChannelInfo;
import model.DeleteCardResult;
import model.Payment;
import model.PaymentDetails;
import model.PaymentRecord;
import model.Receipt;

import data.CardEntry;
import data.CardInfo;
import data.EntryList;
import data.ParsedResult;

import events.ChannelSource;

import paymentresult.PaymentResult;

import cardresult.CardResult;

import channelrequest.ChannelRequest;

import cards.CardList;
import cards.CardRecord;

import channels.ChannelsLoad;

import proto.ProtoMessage;

import mappers.ItemMapper;

import text.AddressFormatter;

import json.JsonArray;
import json.JsonObject;

import codec.ProtoCodec;

import checks.Checks;

/**
 * {@link ValueMapper} transforms values passing through a stream;
 * {@code kind} selects the transformation.
 * */
public final class ValueMapper implements Function {

    /**
     * Fixed at construction. Kinds 0 to 28 each have their own branch, and any other value reads
     * PaymentDetails.value.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object src) {
        switch (kind) {
            case 0:
                Collection<CardRecord> rawCards = (Collection<CardRecord>) src;
                // Keeps only the first card in the collection's iteration order, or returns
                // Optional.empty for an empty collection.
                return rawCards.isEmpty() ? Optional.empty() : Optional.of(rawCards.iterator().next());
            case 1:
                CardInfo cardInfo = (CardInfo) src;
                return cardInfo.entry.value;
            case 2:
                // Copying into a HashSet drops duplicate channels and the list order.
                return new HashSet<>((List<Channel>) src);
            case 3:
                List<DeleteCardResult> cardResults = (List<DeleteCardResult>) src;
                // An empty list, or one holding only ordinal-1 entries, gives OK. For example,
                // ordinals [1, 2, 0] skip the 1, stop at the 2 and return
                // CARD_HAS_ACTIVE_PAYMENTS.
                for (DeleteCardResult deleteCardResult : cardResults) {
                    // Ordinal 0 and 2 decide the result at once, ordinal 1 is skipped.
                    switch (deleteCardResult.ordinal()) {
                        case 0:
                            return DeleteCardResult.ERROR;
                        case 1:
                            continue;
                        case 2:
                            return DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS;
                        default:
                            // Any ordinal above 2 aborts the whole mapping.
                            throw new IllegalArgumentException("Unknown type of DeleteCardResult");
                    }
                }
                return DeleteCardResult.OK;
            case 4:
                PaymentResult paymentResult = (PaymentResult) src;
                // Kinds 4 and 7 ignore the value and only signal success with TRUE.
                return Boolean.TRUE;
            case 5:
                PaymentResult paymentResult1 = (PaymentResult) src;
                // Kinds 5 to 13 wrap one field in Optional.ofNullable, so a null field becomes
                // empty and the Optional-mapping operators complete without a value.
                return Optional.ofNullable((Card) paymentResult1.card);
            case 6:
                PaymentResult paymentResult2 = (PaymentResult) src;
                return Optional.ofNullable((Amount) paymentResult2.payment);
            case 7:
                CardResult cardResult = (CardResult) src;
                return Boolean.TRUE;
            case 8:
                CardResult cardResult1 = (CardResult) src;
                return Optional.ofNullable((Amount) cardResult1.payment);
            case 9:
                CardResult cardResult2 = (CardResult) src;
                return Optional.ofNullable((Card) cardResult2.card);
            case 10:
                PaymentRecord paymentRecord = (PaymentRecord) src;
                return Optional.ofNullable(paymentRecord.token);
            case 11:
                PaymentRecord paymentRecord1 = (PaymentRecord) src;
                return Optional.ofNullable(paymentRecord1.label);
            case 12:
                Receipt receipt3 = (Receipt) src;
                return Optional.ofNullable(receipt3.label);
            case 13:
                Receipt receipt = (Receipt) src;
                return Optional.ofNullable(receipt.token);
            case 14:
                Optional raw = (Optional) src;
                // A present value becomes a MaybeSource through ChatFactory 12; an absent one
                // becomes the empty Maybe.
                return (MaybeSource) raw.map(new ChatFactory(12))
                    .orElse(MaybeEmpty.INSTANCE);
            case 15:
                ChannelSource channelSource = (ChannelSource) src;
                return (Channel) channelSource.channel;
            case 16:
                Money money = (Money) src;
                // Optional.of is used here, so a null Money throws NullPointerException.
                return Optional.of(money);
            case 17:
                ChannelRequest channelRequest = (ChannelRequest) src;
                return Optional.ofNullable((Payment) channelRequest.payment);
            case 18:
                ChannelRequest channelRequest1 = (ChannelRequest) src;
                return Optional.ofNullable((Card) channelRequest1.card);
            case 19:
                CardList cardList = (CardList) src;
                return cardList.cards;
            case 20:
                Boolean bool = (Boolean) src;
                // The Boolean is ignored, and every input yields the same ChannelsLoad instance.
                return ChannelsLoad.INSTANCE;
            case 21:
                Optional<String> card = (Optional<String>) src;
                // Strip spaces and keep at most 19 characters.
                String number = AddressFormatter.normalize(card.orElse(null));
                // A null result from normalize yields Optional.empty.
                if (number != null) {
                    number = number.replaceAll(" ", "");
                    if (number.length() > 19) {
                        // A 23-character input with four spaces becomes 19 characters and is kept
                        // whole; 20 digits without spaces lose the last one.
                        number = number.substring(0, 19);
                    }
                }
                return Optional.ofNullable(number);
            case 22:
                Optional country = (Optional) src;
                // An absent value stays absent; a present one is mapped by ItemMapper 14.
                return country.map(new ItemMapper(14));
            case 23:
                ChannelInfo channelInfo = (ChannelInfo) src;
                return Optional.ofNullable(channelInfo.name);
            case 24:
                // The double cast requires the message to be a ProtoModel at runtime.
                ProtoModel protoModel = (ProtoModel) (ProtoMessage) src;
                return protoModel.value;
            case 25:
                src = (byte[]) src;
                // Kinds 25, 27 and 28 make the same ProtoCodec.decode call on a byte array.
                return ProtoCodec.decode((byte[])src);
            case 26:
                // Collects the "Answer" records of type 1 that have a name and data.
                String response = (String) src;
                JsonObject json = new JsonObject(response);
                // Status is converted through ProtoCodec.toStatusCode before any answers are read.
                int statusCode = ProtoCodec.toStatusCode(json.getInt("Status"));
                JsonArray answerArray = json.getArray("Answer");
                List<CardEntry> entries = new LinkedList<>();
                // A missing Answer array yields no entries rather than an error.
                if (answerArray != null) {
                    for (int i = 0; i < answerArray.values.size(); i++) {
                        JsonObject entryJson = answerArray.getObject(i);
                        if (entryJson.getInt("type") != 1) {
                            continue;
                        }
                        String entryName = entryJson.getString("name", "");
                        String entryData = entryJson.getString("data", "");
                        // An entry is skipped when normalize returns null for its name or its
                        // data; only the data and the TTL are kept.
                        if (AddressFormatter.normalize(entryName) == null || AddressFormatter.normalize(entryData) == null) {
                            continue;
                        }
                        int entryTtl = -1;
                        try {
                            // TTL stays -1 when the field is missing or unreadable, because any
                            // exception from getInt is swallowed.
                            entryTtl = entryJson.getInt("TTL");
                        } catch (Exception ignored) {
                        }
                        entries.add(new CardEntry(entryTtl, entryData));
                    }
                }
                // With no matching entries the EntryList is null rather than empty, so the
                // ParsedResult carries only the status code.
                EntryList entryList = Checks.isEmpty(entries) ? null : new EntryList(entries);
                return new ParsedResult(statusCode, entryList);
            case 27:
                src = (byte[]) src;
                return ProtoCodec.decode((byte[])src);
            case 28:
                src = (byte[]) src;
                return ProtoCodec.decode((byte[])src);
            default:
                PaymentDetails details = (PaymentDetails) src;
                return details.value;
        }
    }
}
