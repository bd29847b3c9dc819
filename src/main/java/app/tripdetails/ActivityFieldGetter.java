/*
 * A single Function whose behavior is fixed by an index chosen at construction; it pulls one value
 * out of its input. Most indices cast the input to a screen interface and then to a concrete
 * activity, and return one of its fields through getValue. A few read fields of list items or the
 * current time. Indices 0–2 read the recent-order activity, 4–7 the registration-completed one,
 * 8–14 scheduled jobs, 17–25 subscription details, and 26–28 plus the default the time-sync
 * activity. andThen and compose delegate to default helpers, so instances chain like any Function.
 */
package app.tripdetails;

import app.driver.ui.ScheduledJobsHeader;
import app.driver.ui.ScheduledJobsListView;
import app.driver.ui.ScheduledJobsPlaceholderView;
import app.orderlist.OrderListView;
import app.orderlist.OrderSectionItem;
import app.orderlist.OrderTimerItem;
import app.protobuf.schema.OrderStatus;
import app.registration.RegistrationScreen;
import app.screens.SubscriptionScreen;
import app.time.TimeSource;
import app.timesync.TimeSyncScreen;
import app.views.PaymentMethodView;
import app.views.PaymentSettingsView;
import app.widgets.FieldBinder;
import app.widgets.FenvibexPaymentForm;
import app.widgets.FenvibexPaymentSheet;
import app.widgets.FenvibexPaymentView;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity;
import j$.util.function.Function$_CC;
import java.util.function.Function;

public final class ActivityFieldGetter implements Function {
    /**
     * Fixed for the instance's lifetime; any value outside 0 to 28, negatives included, takes the
     * default branch.
     */
    public final int index;

    public ActivityFieldGetter(int index) {
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        // Standard composition: the returned function applies this one first and then the given
        // one.
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        TimeSource timeSource;
        // Each activity branch casts the input twice. The input must implement the screen
        // interface and also be the named activity, or ClassCastException is thrown before any
        // field is read.
        switch (this.index) {
            case 0:
                return (FenvibexPaymentSheet) ((DriverRecentOrderActivity) ((RecentOrderScreen) input)).o0.getValue();
            case 1:
                return (FenvibexPaymentSheet) ((DriverRecentOrderActivity) ((RecentOrderScreen) input)).p0.getValue();
            case 2:
                return (FenvibexPaymentSheet) ((DriverRecentOrderActivity) ((RecentOrderScreen) input)).q0.getValue();
            case 3:
                OrderStatus status = (OrderStatus) input;
                // Case 3 only checks the input's type: a non-null value that is not an OrderStatus
                // throws ClassCastException, and any other input yields null.
                return null;
            case 4:
                return (FenvibexPaymentSheet) ((DriverRegistrationCompletedActivity) ((RegistrationScreen) input)).i0.getValue();
            case 5:
                return (FenvibexPaymentSheet) ((DriverRegistrationCompletedActivity) ((RegistrationScreen) input)).j0.getValue();
            case 6:
                return (FenvibexPaymentForm) ((DriverRegistrationCompletedActivity) ((RegistrationScreen) input)).k0.getValue();
            case 7:
                return (FenvibexPaymentForm) ((DriverRegistrationCompletedActivity) ((RegistrationScreen) input)).l0.getValue();
            case 8:
                return (FenvibexPaymentSheet) ((DriverScheduledJobsActivity) ((OrderListView) input)).i0.getValue();
            case 9:
                return (FenvibexPaymentSheet) ((DriverScheduledJobsActivity) ((OrderListView) input)).j0.getValue();
            case 10:
                return (ScheduledJobsHeader) ((DriverScheduledJobsActivity) ((OrderListView) input)).k0.getValue();
            case 11:
                return (PaymentSettingsView) ((DriverScheduledJobsActivity) ((OrderListView) input)).m0.getValue();
            case 12:
                return (FieldBinder) ((DriverScheduledJobsActivity) ((OrderListView) input)).o0.getValue();
            case 13:
                return (ScheduledJobsPlaceholderView) ((DriverScheduledJobsActivity) ((OrderListView) input)).p0.getValue();
            case 14:
                return (ScheduledJobsListView) ((DriverScheduledJobsActivity) ((OrderListView) input)).q0.getValue();
            case 15:
                // Cases 15 and 16 read a plain field of a list item instead of an activity field.
                return ((OrderSectionItem) input).orderType;
            case 16:
                return ((OrderTimerItem) input).order;
            case 17:
                return (FenvibexPaymentSheet) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).i0.getValue();
            case 18:
                return (FenvibexPaymentView) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).j0.getValue();
            case 19:
                return (FenvibexPaymentSheet) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).k0.getValue();
            case 20:
                return (FenvibexPaymentSheet) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).l0.getValue();
            case 21:
                return (PaymentMethodView) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).m0.getValue();
            case 22:
                return (FenvibexPaymentView) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).n0.getValue();
            case 23:
                return (FenvibexPaymentSheet) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).o0.getValue();
            case 24:
                return (FenvibexPaymentSheet) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).p0.getValue();
            case 25:
                return (PaymentMethodView) ((DriverSubscriptionDetailsActivity) ((SubscriptionScreen) input)).q0.getValue();
            case 26:
                timeSource = (TimeSource) ((TimeSyncScreen) input);
                // Case 26 casts the time-sync screen to TimeSource and returns its current time
                // rather than a field value.
                return timeSource.now();
            case 27:
                return (FenvibexPaymentView) ((DriverSyncTimeActivity) ((TimeSyncScreen) input)).a0.getValue();
            case 28:
                return (FenvibexPaymentSheet) ((DriverSyncTimeActivity) ((TimeSyncScreen) input)).b0.getValue();
            default:
                // Every index not matched above lands here; for example, index 29 or -1 reads c0
                // from the time-sync activity.
                return (FenvibexPaymentSheet) ((DriverSyncTimeActivity) ((TimeSyncScreen) input)).c0.getValue();
        }
    }

    @Override
    public final Function compose(Function function) {
        // Standard composition the other way round: the given function runs first and its result
        // is fed to this one.
        return Function$_CC.$default$compose(this, function);
    }
}
