/*
 * Combines two values into one object for callers of either the Java or the RxJava BiFunction
 * interface. apply() switches on the mode given at construction. Most modes cast the first
 * argument to an action, request or query type and wrap it with the unchanged second argument in
 * an event or result. Modes 11 and 13 build a plain Pair2, and mode 12 spreads a Pair2 and the
 * second argument into a Triple. An instance holds only its mode, so it can be reused across
 * calls.
 */
package app.view;

import app.ui.flow.BalanceRequest;
import app.ui.flow.BalanceResult;
import app.ui.flow.InviteRequest;
import app.ui.flow.InviteResult;
import app.ui.flow.LicenseQuery;
import app.ui.flow.LicenseRequest;
import app.ui.flow.ListAction;
import app.ui.flow.ListEvent;
import app.ui.flow.NavAction;
import app.ui.flow.NavEvent;
import app.ui.flow.ProfileAction;
import app.ui.flow.ProfileEvent;
import app.ui.flow.RideAction;
import app.ui.flow.RideEvent;
import app.ui.flow.SearchAction;
import app.ui.flow.SearchEvent;
import app.ui.flow.SearchRequest;
import app.ui.flow.SearchResult;
import app.ui.flow.TimeAction;
import app.ui.flow.TimeEvent;
import app.ui.flow.WalletAction;
import app.ui.flow.WalletEvent;
import app.ui.flow.ReceiptAction;
import app.ui.flow.ReceiptEvent;

import androidx.datastore.preferences.protobuf.i_2;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

import util.pair.Pair2;
import util.pair.Triple;

import app.ui.events.OrdersAction;
import app.ui.events.OrderDetailsEvent;
import app.ui.events.OrderDetailsAction;
import app.ui.events.RecipientSearchEvent;
import app.ui.events.ContactAction;
import app.ui.events.PreorderEvent;
import app.ui.events.PreorderAction;
import app.ui.events.FilterEvent;
import app.ui.events.ChannelsAction;
import app.ui.events.ChannelsEvent;
import app.ui.events.PaymentAction;
import app.ui.events.PaymentEvent;
import app.ui.events.SubscriptionAction;
import app.ui.events.SubscriptionEvent;
import app.ui.events.SubscriptionsAction;
import app.ui.events.BalanceAction;
import app.ui.events.BalanceEvent;
import app.ui.events.TimeSetEvent;
import app.ui.events.DriverAction;
import app.ui.events.DriverEvent;
import app.ui.events.LicenseAction;
import app.ui.events.LicenseEvent;
import app.ui.events.BookingAction;
import app.ui.events.BookingEvent;
import app.ui.events.ReportAction;
import app.ui.events.ReportEvent;
import app.ui.events.InviteAction;
import app.ui.events.InviteEvent;
import app.ui.events.OnboardingEvent;

// Pairs a key with a value into the result type picked by mode
public final class PairCombiner implements BiFunction, io.reactivex.rxjava3.functions.BiFunction {
    /**
     * Fixed at construction and read on every apply() call, so one instance always builds the same
     * output type.
     */
    public final int mode;

    public PairCombiner(int mode) {
        this.mode = mode;
    }

    /**
     * Returns a function that runs apply() and passes its result to the given function.
     */
    public final BiFunction andThen(Function function) {
        int mode = this.mode;
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Each case casts the first argument to the type its constructor needs, so passing the
        // wrong type for a mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                return new SearchEvent((SearchAction) obj, obj2);
            case 1:
                // The first argument goes only to i_2.v; the event is built with null in its place
                // and keeps just the second argument.
                i_2.v((Enum) obj);
                return new OnboardingEvent(null, obj2);
            case 2:
                return new ListEvent((ListAction) obj, obj2);
            case 3:
                // The first argument must be an enum constant, because the Enum cast runs before
                // the narrower cast.
                return new ReportEvent((ReportAction) ((Enum) obj), obj2);
            case 4:
                // Modes 4, 17, 26 and 28 pair a request with a value into a result.
                return new BalanceResult((BalanceRequest) obj, obj2);
            case 5:
                return new InviteEvent((InviteAction) ((Enum) obj), obj2);
            case 6:
                return new ProfileEvent((ProfileAction) obj, obj2);
            case 7:
                return new PaymentEvent((PaymentAction) ((Enum) obj), obj2);
            case 8:
                return new RideEvent((RideAction) obj, obj2);
            case 9:
                return new SubscriptionEvent((SubscriptionAction) ((Enum) obj), obj2);
            case 10:
                return new ChannelsEvent((ChannelsAction) ((Enum) obj), obj2);
            case 11:
            case 13:
                // The preorders screen's (mode, state) and (order count, offer count) pairs.
                return new Pair2(obj, obj2);
            case 12:
                // Its counts pair with the mode, as the (orders, offers, mode) triple.
                return new Triple(((Pair2) obj).first, ((Pair2) obj).second, obj2);
            case 14:
                return new TimeSetEvent((SubscriptionsAction) ((Enum) obj), obj2);
            case 15:
                return new TimeEvent((TimeAction) obj, obj2);
            case 16:
                return new LicenseEvent((LicenseAction) ((Enum) obj), obj2);
            case 17:
                return new LicenseRequest((LicenseQuery) obj, obj2);
            case 18:
                return new BookingEvent((BookingAction) ((Enum) obj), obj2);
            case 19:
                return new WalletEvent((WalletAction) obj, obj2);
            case 20:
                return new DriverEvent((DriverAction) ((Enum) obj), obj2);
            case 21:
                return new OrderDetailsEvent((OrdersAction) ((Enum) obj), obj2);
            case 22:
                // Here the first argument is an event and the built object is an action, the
                // reverse of most modes; mode 24 does the same with NavEvent and NavAction.
                return new ReceiptAction((ReceiptEvent) obj, obj2);
            case 23:
                return new RecipientSearchEvent((OrderDetailsAction) ((Enum) obj), obj2);
            case 24:
                return new NavAction((NavEvent) obj, obj2);
            case 25:
                return new FilterEvent((PreorderAction) ((Enum) obj), obj2);
            case 26:
                return new InviteResult((InviteRequest) obj, obj2);
            case 27:
                return new PreorderEvent((ContactAction) ((Enum) obj), obj2);
            case 28:
                return new SearchResult((SearchRequest) obj, obj2);
            default:
                // Every mode outside 0 to 28, negative ones included, lands here, so a mode of 29
                // or -1 builds a BalanceEvent and needs an enum BalanceAction as its first
                // argument.
                return new BalanceEvent((BalanceAction) ((Enum) obj), obj2);
        }
    }
}
