/*
 * Models a payment record: ids as nested Channel messages, method and status as coded enums,
 * amounts as Money, timestamps as longs, errors, a fee, and raw request and response bytes.
 * mergeField fills one field per tag, and isInitialized checks the seven required ones. writeTo
 * writes id 161, then walks the fields in tag order. It throws MissingFieldException at the first
 * missing required field and skips optional fields that are null or zero. Nested messages get
 * their own class as base when fl is true.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import java.io.IOException;
import java.util.ArrayList;
import common.ExtensionRegistry;
import common.Strings;
import logging.Logger;
import fields.FieldStringer;
import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;
import proto.ProtoSupport;
import style.FlagChoice;
import text.TextSink;

public final class Payment implements ProtoMessage {

    // required
    // tag 1
    public Channel paymentId;

    // required
    // tag 2
    public Channel referenceId;

    // required
    // tag 5
    public PaymentMethod method;

    // tag 6
    public Money money;

    // required
    // tag 8
    public Channel authorProfileId;

    // tag 9
    public Channel cardId;

    // required
    // tag 10
    public PaymentStatus status;

    // required
    // tag 11
    public Long requestedAt;

    // tag 12
    public long completedAt;

    // required
    // tag 13
    public Channel payerProfileId;

    // repeated
    // tag 15
    public ArrayList<PaymentError> errors;

    // tag 17
    public Money authorizationMoney;

    // tag 18
    public long authorizedAt;

    // tag 19
    public String payment3dsUrl;

    // tag 20
    public Money appliedTransactionalFee;

    // tag 21
    public TransactionalFee transactionalFee;

    // tag 22
    public Channel corporateAccountId;

    // tag 59
    public byte[] requestData;

    // tag 60
    public byte[] responseData;

    @Override
    public int getId() { return 161; }

    @Override
    public boolean isInitialized() {
        // Seven required fields; requestedAt is a boxed Long so that null can stand for absent,
        // unlike the primitive timestamps.
        return paymentId != null
            && referenceId != null
            && method != null
            && authorProfileId != null
            && status != null
            && requestedAt != null
            && payerProfileId != null;
    }

    @Override
    public boolean mergeField(ProtoReader $r, ExtensionRegistry $er, int tag) throws IOException {
        switch (tag) {
        case 1:
            // A later tag 1 replaces the earlier Channel rather than merging into it.
            paymentId = (Channel) $r.readMessage($er);
            return true;

        case 2:
            referenceId = (Channel) $r.readMessage($er);
            return true;

        case 5:
            // Decoding is left to PaymentMethod.fromCode; a null result leaves isInitialized
            // false.
            method = PaymentMethod.fromCode($r.readInt32());
            return true;

        case 6:
            money = (Money) $r.readMessage($er);
            return true;

        case 8:
            authorProfileId = (Channel) $r.readMessage($er);
            return true;

        case 9:
            cardId = (Channel) $r.readMessage($er);
            return true;

        case 10:
            // Codes 1 to 3 and 10 to 15 each map to a status; codes 4 to 9 and any other value
            // store null, so, for example, 4 leaves the payment uninitialized.
            int paymentStatus = $r.readInt32();
            this.status = (paymentStatus == 1)
                    ? PaymentStatus.PAID
                    : ((paymentStatus == 2)
                    ? PaymentStatus.PROCESSING
                    : ((paymentStatus == 3)
                    ? PaymentStatus.REJECTED
                    : ((paymentStatus == 10)
                    ? PaymentStatus.OBSOLETE_NO_FUNDS
                    : ((paymentStatus == 11)
                    ? PaymentStatus.AUTHORIZED
                    : ((paymentStatus == 12)
                    ? PaymentStatus.AUTHORIZED_VOIDED
                    : ((paymentStatus == 13)
                    ? PaymentStatus.REFUNDED
                    : ((paymentStatus == 14)
                    ? PaymentStatus.PROCESSING_3DS
                    : ((paymentStatus == 15)
                    ? PaymentStatus.VALIDATING_3DS
                    : null))))))));
            return true;

        case 11:
            // The int64 value is autoboxed into the Long field.
            requestedAt = $r.readInt64();
            return true;

        case 12:
            // Stored as a primitive, so a value of 0 cannot be told apart from absent.
            completedAt = $r.readInt64();
            return true;

        case 13:
            payerProfileId = (Channel) $r.readMessage($er);
            return true;

        case 15:
            // Created lazily; each tag 15 appends another PaymentError in wire order.
            if (errors == null) errors = new ArrayList<PaymentError>();
            errors.add((PaymentError) $r.readMessage($er));
            return true;

        case 17:
            authorizationMoney = (Money) $r.readMessage($er);
            return true;

        case 18:
            authorizedAt = $r.readInt64();
            return true;

        case 19:
            payment3dsUrl = $r.readString();
            return true;

        case 20:
            appliedTransactionalFee = (Money) $r.readMessage($er);
            return true;

        case 21:
            transactionalFee = (TransactionalFee) $r.readMessage($er);
            return true;

        case 22:
            corporateAccountId = (Channel) $r.readMessage($er);
            return true;

        case 59:
            // The array from readBytes is stored directly; tag 60 does the same below.
            requestData = $r.readBytes();
            return true;

        case 60:
            responseData = $r.readBytes();
            return true;

        }
        // Tags not listed, such as 3, 4, 7, 14 and 16, return false and are left to the caller.
        return false;
    }

    @Override
    public void appendFields(TextSink $out, FlagChoice style) {
        $out.append("Payment{");
        if (style.isSummary()) {
            $out.append("..}");
            return;
        }
        FieldStringer $fs = new FieldStringer($out, style);
        $fs.messageField(1, "paymentId*", paymentId);
        $fs.messageField(2, "referenceId*", referenceId);
        $fs.field(method, 5, "method*");
        $fs.messageField(6, "money", money);
        $fs.messageField(8, "authorProfileId*", authorProfileId);
        $fs.messageField(9, "cardId", cardId);
        // The label uses paymentStatus rather than the field name, matching the name used in the
        // MissingFieldException below.
        $fs.field(status, 10, "paymentStatus*");
        $fs.field(requestedAt, 11, "requestedAt*");
        $fs.field(completedAt, 12, "completedAt");
        $fs.messageField(13, "payerProfileId*", payerProfileId);
        $fs.repeatedField(15, "errors", errors);
        $fs.messageField(17, "authorizationMoney", authorizationMoney);
        $fs.field(authorizedAt, 18, "authorizedAt");
        $fs.stringField(19, "payment3dsUrl", payment3dsUrl);
        $fs.messageField(20, "appliedTransactionalFee", appliedTransactionalFee);
        $fs.messageField(21, "transactionalFee", transactionalFee);
        $fs.messageField(22, "corporateAccountId", corporateAccountId);
        $fs.field(requestData, 59, "requestData");
        $fs.field(responseData, 60, "responseData");
        $out.append("}");
    }

    @Override
    public void writeTo(ProtoAdapter $w, boolean fl, Class base) throws IOException {
        // Only a null base or Payment.class is accepted; any other class throws before anything is
        // written.
        if (base != null && !base.equals(Payment.class)) {
            throw new RuntimeException(Strings.concat(Payment.class, " does not extends ", base));
        }

        // The id is written before any required-field check, so a later MissingFieldException
        // leaves a partial message.
        $w.writeInt32(1, 161);

        Class<?> sub = (base != null && base.equals(Payment.class)) ? null : base;
        if (sub != null) {
            return;
        }

        if (paymentId == null) throw new MissingFieldException("Payment","paymentId");
        // With fl true, Channel.class is passed as the nested base; with fl false, null is passed.
        $w.writeNestedMessage(1, fl, fl ? Channel.class : null, paymentId);

        if (referenceId == null) throw new MissingFieldException("Payment","referenceId");
        $w.writeNestedMessage(2, fl, fl ? Channel.class : null, referenceId);

        if (method == null) throw new MissingFieldException("Payment","method");
        $w.writeInt32Value(5, method.code);

        if (money != null) {
            $w.writeNestedMessage(6, fl, fl ? Money.class : null, money);
        }

        if (authorProfileId == null) throw new MissingFieldException("Payment","authorProfileId");
        $w.writeNestedMessage(8, fl, fl ? Channel.class : null, authorProfileId);

        if (cardId != null) {
            $w.writeNestedMessage(9, fl, fl ? Channel.class : null, cardId);
        }

        if (status == null) throw new MissingFieldException("Payment","paymentStatus");
        $w.writeInt32Value(10, status.code);

        if (requestedAt == null) throw new MissingFieldException("Payment","requestedAt");
        // The null check must come first: writeInt64 takes the unboxed value, and unboxing null
        // would throw NullPointerException instead.
        $w.writeInt64(11, requestedAt);

        // Zero is treated as unset and skipped, so a completedAt of 0 reads back as the same
        // default 0.
        if (completedAt != 0) {
            $w.writeInt64(12, completedAt);
        }

        if (payerProfileId == null) throw new MissingFieldException("Payment","payerProfileId");
        $w.writeNestedMessage(13, fl, fl ? Channel.class : null, payerProfileId);

        // A null list and an empty list both write nothing for tag 15.
        if (errors != null) {
            for (PaymentError _i : errors) {
                $w.writeNestedMessage(15, fl, fl ? PaymentError.class : null, _i);
            }
        }

        if (authorizationMoney != null) {
            $w.writeNestedMessage(17, fl, fl ? Money.class : null, authorizationMoney);
        }

        // Like completedAt, a zero authorizedAt is not written.
        if (authorizedAt != 0) {
            $w.writeInt64(18, authorizedAt);
        }

        if (payment3dsUrl != null) {
            $w.writeString(19, payment3dsUrl);
        }

        if (appliedTransactionalFee != null) {
            $w.writeNestedMessage(20, fl, fl ? Money.class : null, appliedTransactionalFee);
        }

        if (transactionalFee != null) {
            $w.writeNestedMessage(21, fl, fl ? TransactionalFee.class : null, transactionalFee);
        }

        if (corporateAccountId != null) {
            $w.writeNestedMessage(22, fl, fl ? Channel.class : null, corporateAccountId);
        }

        // Written whenever non-null, so an empty array still produces a tag 59 entry.
        if (requestData != null) {
            $w.writeByteArray(59, requestData);
        }

        if (responseData != null) {
            $w.writeByteArray(60, responseData);
        }
    }

    @Override
    public String toString() {
        // reading the field forces ProtoSupport's static initialization
        int level = ProtoSupport.level;
        return Logger.render(this::appendUnknown);
    }

    @Override
    public void mergeFrom(ProtoReader $r, ExtensionRegistry $er) throws ProtoException { ProtoSupport.mergeFrom(this, $r, $er); }
    @Override
    public TextSink appendUnknown(TextSink sink) { return ProtoSupport.appendUnknown(this, sink); }

    /** The amount paid, which is money. */
    public Money getAmount() {
        // May return null, because tag 6 is optional; authorizationMoney and
        // appliedTransactionalFee are kept separately.
        return money;
    }
}
