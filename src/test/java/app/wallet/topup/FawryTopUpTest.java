package app.wallet.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import actions.CreditAction;
import actions.CreditActionType;
import android.content.Context;
import api.payment.Channel;
import app.AppRoot;
import app.credit.CreditPresenter;
import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsResult;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import driver.session.DriverSession;
import events.DriverEvent;
import events.DriverEventType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import model.PaymentChannel;
import model.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import paymentapi.ChannelItem;
import paymentapi.ChannelKind;
import walletactions.AmountAction;
import walletactions.AmountActionType;

/** A Fawry top-up from the credit screen: the amount screen starts and the entered amount goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class FawryTopUpTest {
    @Test
    public void anAmountEnteredForFawryOpensTheWalletTopUp() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        DriverSession session = app.channels;
        server.DispatchServer.signIn(session, "Driver");
        app.getSharedPreferences("driver", Context.MODE_PRIVATE).edit().putString("userName", "driver-1").commit();
        // The company tops up by Fawry; the session's channels hold the driver's Fawry account.
        Channel fawryAccount = new Channel(2L, 9L);
        ChannelsResult company = new ChannelsResult();
        company.channelItems = new ArrayList<>(Arrays.asList(new ChannelItem(new Channel(1L, 8L), ChannelKind.TOP_UP)));
        company.methods = Arrays.asList(PaymentMethod.BY_FAWRY);
        company.providerChannels.put(PaymentChannel.BY_FAWRY, Map.of("EGP", List.of(fawryAccount)));
        company.currency = api.payment.Currency.EGP;
        session.handleMessage(new ChannelsDataHolder());
        session.handleMessage(company);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        DriverOrdersRepository screens = (DriverOrdersRepository) main.presenter.getNavigator();
        main.presenter.handleAction(new DriverEvent(DriverEventType.OPEN_PAGE_14, null));
        CreditPresenter credit = (CreditPresenter) screens.screenFor(shadowOf(main).getNextStartedActivityForResult().requestCode);
        credit.onAction(new CreditAction(CreditActionType.SUBMIT_CREDIT_REQUEST, null));
        // The account's Fawry lookup comes first; once the driver takes it, the flow goes on to the amount.
        Robolectric.buildActivity(com.lanviren.taxi.android.presentation.fenvibex.PaymentAccountDetailsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get()
                .findViewById(com.lanviren.taxi.R.id.account_lookup_take).performClick();
        TopUpPresenter topUp = (TopUpPresenter) screens.screenFor(shadowOf(main).getNextStartedActivityForResult().requestCode);

        topUp.onStart();
        topUp.handleEvent(new AmountAction(AmountActionType.AMOUNT_CHANGED, 25.0));
        topUp.handleEvent(new AmountAction(AmountActionType.SUBMIT, null));

        WalletTopUpPresenter wallet = (WalletTopUpPresenter) screens.screenFor(shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertEquals(payment.PaymentMethod.BY_FAWRY, wallet.paymentDetails.paymentMethod);
        assertEquals(Long.valueOf(2500L), wallet.amount.amount);
    }
}
