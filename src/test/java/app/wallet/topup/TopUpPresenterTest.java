/*
 * Builds TopUpPresenter the way a step of the credit flow does, through StepAction over the
 * DriverOrdersRepository from AppRoot's component graph. A card is saved in the app's card store,
 * and a payment-method source lists that card's channel. With the driver signed in and the main
 * activity running, the test enters an amount below the card's minimum, then a valid one, and
 * follows the submit to the confirmation activity started from the main screen. The screen filed
 * under that activity's request code is a WalletTopUpPresenter carrying the same card, the method
 * and the amount in cents.
 */
package app.wallet.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import api.payment.Channel;
import api.payment.Money;
import app.AppRoot;
import app.di.component.ComponentGraph;
import app.di.provider.ServiceComponentImpl;
import app.screens2.DriverOrdersRepository;
import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import model.Amount;
import model.Currency;
import model.PaymentChannel;
import model.PaymentMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import request.PaymentDetails;
import request.PaymentMethodSource;
import steps.StepAction;
import cards.CardInfo;
import walletactions.AmountAction;
import walletactions.AmountActionType;
import walletui.AmountViewEvent;

/** The top-up amount screen as the credit flow's step opens it, built from AppRoot's graph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRoot.class)
public class TopUpPresenterTest {
    private static final Currency EUR = new Currency("EUR");

    @Test
    public void enteredAmountWithTheStoredCardIsSubmittedAsTheNextStep() {
        AppRoot app = (AppRoot) RuntimeEnvironment.getApplication();
        ComponentGraph graph = app.channels.graph;
        // The driver's saved card, in the graph's card store, with a minimum of 10.00.
        Channel cardChannel = new Channel(5L, 6L);
        CardInfo card = new CardInfo(new CardInfo.Source(cardChannel, new Amount(1000L, new app.wallet.Currency("EUR")), null), new CardInfo.Card(false), "token");
        // Saved before the presenter starts; after onStart the presenter's cardInfo carries this
        // card's channel.
        app.sessionContext.cacheHolder.cards.save(card);
        PaymentMethodSource methods = new PaymentMethodSource() {
            public Single getFor(PaymentChannel channel, Currency currency) {
                // Never emits, so nothing that waits on this lookup gets a result during the test.
                return Single.never();
            }

            public ArrayList listFor(PaymentChannel channel, Currency currency) {
                // Returns just the saved card's channel, matching the card stored above.
                return new ArrayList<>(Arrays.asList(cardChannel));
            }
        };
        PaymentDetails details = new PaymentDetails(PaymentMethod.BY_CARD, EUR, new Channel(1L, 2L), new Channel(3L, 4L), methods);
        // The repository that files screens under request codes; screenFor later reads the
        // confirmation's screen from it.
        DriverOrdersRepository screens = ((ServiceComponentImpl) graph.component).provideNonNull();
        // The main screen, whose activity the pages of the flow start from.
        server.DispatchServer.signIn(app.channels, "Driver");
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class).setup().get();

        TopUpPresenter presenter = (TopUpPresenter) new StepAction(25, screens, details).get();
        List<Map.Entry<Object, Object>> view = new ArrayList<>();
        // Subscribed before onStart so the events from the start are kept in view.
        presenter.viewActions.subscribe(view::add);
        presenter.onStart();
        assertEquals(cardChannel, presenter.cardInfo.source.channel);

        presenter.handleEvent(new AmountAction(AmountActionType.AMOUNT_CHANGED, 9.99));
        presenter.handleEvent(new AmountAction(AmountActionType.SUBMIT, null));
        // 9.99 is 999 cents, under the card's minimum of 1000, so no activity is started and the
        // error carries 1000.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(Long.valueOf(1000L), ((Money) last(view, AmountViewEvent.SHOW_ERROR_MINIMAL_VALUE)).amount);

        presenter.handleEvent(new AmountAction(AmountActionType.AMOUNT_CHANGED, 12.5));
        assertEquals(true, last(view, AmountViewEvent.ENABLE_CONTINUE));
        presenter.handleEvent(new AmountAction(AmountActionType.SUBMIT, null));
        // The confirmation opens on its page, which shows the wallet top-up screen filed under its code.
        ShadowActivity.IntentForResult confirm = shadowOf(main).getNextStartedActivityForResult();
        // A non-null resolveActivity shows the manifest declares the activity the intent names.
        assertNotNull(app.getPackageManager().resolveActivity(confirm.intent, 0));
        assertEquals(TopUpConfirmationActivity.class.getName(), confirm.intent.getComponent().getClassName());
        // The request code is the key under which the repository filed the confirmation's screen.
        WalletTopUpPresenter wallet = (WalletTopUpPresenter) screens.screenFor(confirm.requestCode);
        // The flow's model.PaymentMethod.BY_CARD reaches the wallet screen as the separate
        // payment.PaymentMethod type.
        assertEquals(payment.PaymentMethod.BY_CARD, wallet.paymentDetails.paymentMethod);
        // The very same CardInfo object, not an equal one.
        assertSame(presenter.cardInfo, wallet.cardInfo);
        // 12.5 entered becomes 1250 cents.
        assertEquals(Long.valueOf(1250L), wallet.amount.amount);
    }

    /**
     * Newest payload emitted for action, compared by identity; null if it never appeared.
     */
    private static Object last(List<Map.Entry<Object, Object>> view, Object action) {
        Object payload = null;
        for (Map.Entry<Object, Object> entry : view) {
            if (entry.getKey() == action) {
                payload = entry.getValue();
            }
        }
        return payload;
    }
}
