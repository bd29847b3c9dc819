/*
 * Starts each payment-related activity under Robolectric and then walks every kind its view
 * provider accepts. For each kind it checks that any part the provider builds as a ViewBinder
 * holds a non-null view. Each activity finishes setup before its provider runs, so the layout is
 * already set when views are looked up.
 */
package app.ids;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import app.auth.form.IndexedViewProvider;
import app.creditcards.view.CardViewProvider;
import binder.ViewBinder;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import dorverex.TopUpStatusProvider;
import java.util.function.IntFunction;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import topup.view.TopUpViewFactory;

/** Each screen's view factory finds, in the layout its activity sets, every view it binds by id. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {
    private static <A extends Activity> A start(Class<A> type) {
        // setup() moves the activity through creation to resumed and visible, so its content view
        // is in place.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Tries kinds 0 to kinds − 1; for each one, the factory's function is invoked once to build
     * the part.
     */
    private static void assertBound(String screen, int kinds, IntFunction<Function0<Object>> factory) {
        for (int kind = 0; kind < kinds; kind++) {
            Object part = factory.apply(kind).invoke();
            // Parts that are not ViewBinders are skipped, so only binders are checked.
            if (part instanceof ViewBinder) {
                assertNotNull(screen + " kind " + kind, ((ViewBinder) part).view);
            }
        }
    }

    @Test
    public void paymentScreensHoldTheViewsTheirFactoriesBind() {
        AddCreditCardActivity addCard = start(AddCreditCardActivity.class);
        // Each count sets how many kinds are tried for that screen's provider.
        assertBound("add card", 21, kind -> new CardViewProvider(addCard, kind));
        AuthActivity auth = start(AuthActivity.class);
        assertBound("auth", 8, kind -> new IndexedViewProvider(auth, kind));
        TopUpActivity topUp = start(TopUpActivity.class);
        assertBound("top up", 7, kind -> new TopUpViewFactory(topUp, kind));
        TopUpStatusActivity status = start(TopUpStatusActivity.class);
        assertBound("top-up status", 6, kind -> new TopUpStatusProvider(status, kind));
    }
}
