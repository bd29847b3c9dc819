/*
 * Maps a screen object to one of its parts, with hash picking the lookup at construction. Routes 0
 * to 8 read values held by DriverPaymentActivity, 10 to 15 read plain fields of
 * DriverPaymentStatusActivity, 16 to 19 read DriverRecentJobsActivity, and 22 to 28 and the
 * default read DriverRecentOrderActivity. The rest format a Money, unwrap a RecentJobItem or map a
 * Signal to null.
 */
package app.driver.screen;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

import driverui.DetailsPanel;
import driverui.PaymentPanel;
import driverui.SummaryPanel;

import common.Signal;

import formatting.MoneyFormatter;

import java.util.function.Function;

import listviews.ItemListView;
import listviews.JobListView;
import listviews.OrderListView;

import api.payment.Money;

import paymentstatus.PaymentStatusView;

import recentjobs.RecentJobItem;
import recentjobs.RecentJobsView;

import recentorder.RecentOrderView;

import sheet.FieldBinder;
import sheet.FlocashPaymentSheet;
import sheet.SheetField;
import sheet.SheetGroup;

public final class ScreenLookupFunction implements Function {
    public final int hash;

    public ScreenLookupFunction(int index) {
        this.hash = index;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.hash) {
            case 0:
                // Routes 0 to 8 need the view to be a DriverPaymentActivity; getValue returns the
                // part the activity holds, and the outer cast fixes the result type.
                return (FlocashPaymentSheet) ((DriverPaymentActivity) (DriverPaymentView) obj).primarySheet.getValue();
            case 1:
                return (FlocashPaymentSheet) ((DriverPaymentActivity) (DriverPaymentView) obj).secondarySheet.getValue();
            case 2:
                return (SheetField) ((DriverPaymentActivity) (DriverPaymentView) obj).secondaryField.getValue();
            case 3:
                return (SheetField) ((DriverPaymentActivity) (DriverPaymentView) obj).primaryField.getValue();
            case 4:
                return (PaymentPanel) ((DriverPaymentActivity) (DriverPaymentView) obj).paymentPanel.getValue();
            case 5:
                return (ItemListView) ((DriverPaymentActivity) (DriverPaymentView) obj).itemList.getValue();
            case 6:
                return (FlocashPaymentSheet) ((DriverPaymentActivity) (DriverPaymentView) obj).extraSheet.getValue();
            case 7:
                return (SheetField) ((DriverPaymentActivity) (DriverPaymentView) obj).extraField.getValue();
            case 8:
                return (SheetField) ((DriverPaymentActivity) (DriverPaymentView) obj).footerField.getValue();
            case 9:
                // Route 9 builds a value rather than reading a part: it formats the Money with
                // MoneyFormatter.
                return MoneyFormatter.format((Money) obj);
            case 10:
                // Routes 10 to 15 read the activity's fields directly, without getValue.
                return ((DriverPaymentStatusActivity) (PaymentStatusView) obj).titleView;
            case 11:
                return ((DriverPaymentStatusActivity) (PaymentStatusView) obj).messageView;
            case 12:
                return ((DriverPaymentStatusActivity) (PaymentStatusView) obj).headerView;
            case 13:
                return ((DriverPaymentStatusActivity) (PaymentStatusView) obj).amountView;
            case 14:
                return ((DriverPaymentStatusActivity) (PaymentStatusView) obj).actionView;
            case 15:
                return ((DriverPaymentStatusActivity) (PaymentStatusView) obj).footerView;
            case 16:
                // Routes 16 to 19 need a DriverRecentJobsActivity.
                return (FlocashPaymentSheet) ((DriverRecentJobsActivity) (RecentJobsView) obj).headerSheet.getValue();
            case 17:
                return (FlocashPaymentSheet) ((DriverRecentJobsActivity) (RecentJobsView) obj).filterSheet.getValue();
            case 18:
                return (SheetGroup) ((DriverRecentJobsActivity) (RecentJobsView) obj).jobGroup.getValue();
            case 19:
                return (JobListView) ((DriverRecentJobsActivity) (RecentJobsView) obj).jobList.getValue();
            case 20:
                // Route 20 unwraps the item's value.
                return ((RecentJobItem) obj).value;
            case 21: {
                // Route 21 ignores the signal and yields null.
                Signal signal = (Signal) obj;
                return null;
            }
            case 22:
                // Routes 22 to 28 and the default need a DriverRecentOrderActivity.
                return (FlocashPaymentSheet) ((DriverRecentOrderActivity) (RecentOrderView) obj).headerSheet.getValue();
            case 23:
                return (OrderListView) ((DriverRecentOrderActivity) (RecentOrderView) obj).orderList.getValue();
            case 24:
                return (FlocashPaymentSheet) ((DriverRecentOrderActivity) (RecentOrderView) obj).routeSheet.getValue();
            case 25:
                return (DetailsPanel) ((DriverRecentOrderActivity) (RecentOrderView) obj).detailsPanel.getValue();
            case 26:
                return (SummaryPanel) ((DriverRecentOrderActivity) (RecentOrderView) obj).summaryPanel.getValue();
            case 27:
                return (ItemListView) ((DriverRecentOrderActivity) (RecentOrderView) obj).itemList.getValue();
            case 28:
                return (FlocashPaymentSheet) ((DriverRecentOrderActivity) (RecentOrderView) obj).paymentSheet.getValue();
            default:
                // Any hash outside 0 to 28 lands here, so an unknown index reads the field binder
                // instead of failing.
                return (FieldBinder) ((DriverRecentOrderActivity) (RecentOrderView) obj).fieldBinder.getValue();
        }
    }
}
