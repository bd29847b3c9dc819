package com.lanviren.taxi.android.presentation.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import app.model.PaymentRequest;
import app.protobuf.schema.WalletCreationResult;
import app.protobuf.schema.WalletTopUpResponse;
import com.lanviren.taxi.R;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.robolectric.Robolectric;
import payment.PaymentStatus;
import proto.ProtoMessage;
import serialization.MessageParser;

/** A top-up's pages after the amount of 40.25: confirm, the server's wallet, its payment, the status page. */
public final class TopUpPages {
    private TopUpPages() {
    }

    /** The confirmation page that the amount page started, confirmed by the driver. */
    public static TopUpConfirmationActivity confirm(DriverMainActivity main) {
        android.content.Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(page, 0));
        TopUpConfirmationActivity confirm = Robolectric.buildActivity(TopUpConfirmationActivity.class, page).setup().get();
        confirm.findViewById(R.id.top_up_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    /** The server makes the driver's wallet 3:9; gives the top-up that then goes out to it. */
    public static PaymentRequest walletMade(DriverSession session, List<Object> sent) throws Exception {
        WalletCreationResult created = new WalletCreationResult();
        created.success = true;
        created.channel = (Channel) session.driverId;
        created.wallet = new Channel(3L, 9L);
        deliver(session, created);
        PaymentRequest topUp = (PaymentRequest) sent.get(sent.size() - 1);
        assertEquals(new Channel(3L, 9L), topUp.channel);
        return topUp;
    }

    /** The server's payment of 40.25 (with the provider's data, if any); gives the status page, which shows it. */
    public static TopUpStatusActivity paid(DriverMainActivity main, DriverSession session, byte[] responseData) throws Exception {
        WalletTopUpResponse paid = new WalletTopUpResponse();
        paid.channel = new Channel(4L, 9L);
        paid.status = PaymentStatus.SUCCEEDED;
        paid.responseData = responseData;
        paid.amountMajor = 40L;
        paid.amountMinor = 25L;
        deliver(session, paid);
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull(main.getPackageManager().resolveActivity(page, 0));
        TopUpStatusActivity status = Robolectric.buildActivity(TopUpStatusActivity.class, page).setup().get();
        assertEquals("40.25 EGP", ((TextView) status.findViewById(R.id.top_up_status_payment_sheet_3)).getText().toString());
        return status;
    }

    private static void deliver(DriverSession session, ProtoMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out), false, null);
        session.handleMessage(new MessageParser().parse(out.toByteArray()));
    }
}
