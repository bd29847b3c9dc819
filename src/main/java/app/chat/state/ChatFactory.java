/*
 * Bundles many single-argument functions into one class, with the kind passed to the constructor
 * choosing which branch apply runs. Some kinds ignore their argument and return a fresh container
 * or subject, which suits them as computeIfAbsent factories; ChatMessageIndex uses kinds 1 to 4
 * that way and passes kind 0 as the map-to-JSON writer for its read timestamps. Other kinds unwrap
 * a field from a wrapper, envelope or page, convert a chat message or snapshot, or read an element
 * value from a chat or card screen. The kind is fixed at construction, so one instance always does
 * the same thing.
 */
package app.chat.state;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Collection$_EL;
import j$.util.function.Function$_CC;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import api.payment.Envelope;

import chatui.MessageItem;

import app.logging.LoggerHolder;

import json.JsonFields;
import json.JsonList;
import json.JsonWriteException;

import logging.Logger;

import mappers.SnapshotMapper;

import messaging.ChatMessage;
import messaging.MessageKey;

import model.Snapshot;

import paging.Page;
import paging.PageItem;

import wrappers.Wrapper;

public final class ChatFactory implements Function {
    /**
     * Set once in the constructor; any value not matched by a case, including 29 and above or a
     * negative one, falls to the default branch.
     */
    public final int kind;

    public ChatFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        // Delegates to the library's default implementation, so the chained function runs on the
        // result of this kind.
        return Function$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // Serializes order ids with their times into a JSON array.
                Map map = (Map) obj;
                app.logging.Logger logger = LoggerHolder.logger;
                String json = null;
                // An empty map yields null rather than an empty array, and so does a write error
                // caught below.
                if (!map.isEmpty()) {
                    try {
                        JsonList array = new JsonList();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            JsonFields item = new JsonFields();
                            // set takes the value first and the field name second, so each entry
                            // becomes an object with the map key under order_id and the map value
                            // under time.
                            item.set(entry.getKey(), "order_id");
                            item.set(entry.getValue(), "time");
                            array.append(item);
                        }
                        json = array.toString();
                    } catch (JsonWriteException e) {
                        // The error is logged and not rethrown; json stays null, so the caller
                        // sees the same result as for an empty map.
                        LoggerHolder.logger.logError(e);
                    }
                }
                return json;
            }
            // Kinds 1 to 7 ignore the argument and build a new object on every call, so
            // computeIfAbsent creates exactly one per missing key.
            case 1:
                return new HashSet<>();
            case 2:
                // Starts at false, so a new subscriber receives a value even before anything has
                // been marked.
                return BehaviorSubject.createDefault(Boolean.FALSE);
            case 3:
                return new HashMap<>();
            case 4:
                return PublishSubject.create();
            case 5:
                // Each call is synchronized, but iterating still needs the caller to lock the
                // list, as the Collections contract requires.
                return Collections.synchronizedList(new LinkedList<>());
            case 6:
                return new HashMap<>();
            case 7: {
                // Reverse natural order puts the largest key first; for example keys 1, 5 and 3
                // iterate as 5, 3, 1.
                Comparator comparator = Collections.reverseOrder();
                return new TreeMap<>(comparator);
            }
            case 8:
                return ((Wrapper) obj).value;
            case 9: {
                ChatMessage message = (ChatMessage) obj;
                MessageKey key = message.key;
                // Slot 2 is the value ChatMessageIndex also uses as the local id when it stores
                // and links messages.
                long internalId = message.getLong(2);
                // Only status 2 sets the flag; every other status gives false.
                boolean statusTwo = message.status == 2;
                String content = message.content;
                return new MessageItem(key, content, internalId, statusTwo);
            }
            case 10:
                return SnapshotMapper.map((Snapshot) obj);
            case 11:
                return ((Envelope) obj).payload;
            case 12:
                return Maybe.just((PageItem) obj);
            case 13:
                return ((Envelope) obj).payload;
            case 14:
                return ((Page) obj).items;
            case 15:
                return Collection$_EL.stream((List) obj);
            case 16:
                return ((Page) obj).items;
            case 17:
                return ((ChatActivity) obj).textElement.getValue();
            case 18:
                return ((ChatActivity) obj).actionElement.getValue();
            case 19:
                return ((ChatActivity) obj).listElement.getValue();
            case 20:
                // Returns null whatever the argument is.
                return null;
            case 21:
                // True only past 300 characters: a 301-character string gives true, one of exactly
                // 300 gives false.
                return ((String) obj).length() > 300;
            case 22:
                return ((AddCreditCardActivity) obj).paymentSheet.getValue();
            case 23:
                return ((AddCreditCardActivity) obj).formElement.getValue();
            case 24:
                return ((AddCreditCardActivity) obj).inputElement.getValue();
            case 25:
                return ((AddCreditCardActivity) obj).firstTextElement.getValue();
            case 26:
                return ((AddCreditCardActivity) obj).secondTextElement.getValue();
            case 27:
                return ((AddCreditCardActivity) obj).thirdTextElement.getValue();
            case 28:
                return ((AddCreditCardActivity) obj).actionElement.getValue();
            // Every kind not listed above ends here, so an argument that is not an
            // AddCreditCardActivity fails the cast.
            default:
                return ((AddCreditCardActivity) obj).secondInputElement.getValue();
        }
    }

    /**
     * Delegates to the library default, so the given function runs first and its result is passed
     * to this kind.
     */
    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
