/*
 * A java.util.function.Function whose mode, fixed at construction, picks one of thirty mappings in
 * apply. The mappings read a view element from a side menu, top-up, top-up confirmation, top-up
 * status or driver profile screen, or pass a Double or Snapshot through. Others wrap a CVV string
 * in an amount or wallet action, turn a discovered service record into a host address, take a
 * list's first element, or read channel and settings data from a driver session.
 */
package app.profile.badge;

import actions.AmountAction;
import actions.AmountActionType;
import actions.WalletAction;
import actions.WalletActionType;

import app.protobuf.schema.ChannelsDataHolder;
import app.protobuf.schema.ChannelsDataSource;

import batch.BatchResult;

import com.lanviren.taxi.android.presentation.TopUpConfirmationActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.topupstatus.TopUpStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;

import discovery.ServiceRecord;

import network.HostAddress;

import driver.session.DriverSession;

import sidemenu.SideMenuView;

import snapshot.Snapshot;

import text.Strings;

import java.util.List;
import java.util.function.Function;

/*
 * Several small mapping functions in one class; the mode picks which one apply() runs.
 */
public final class BadgeMapper implements Function {

    /**
     * Values 0 to 28 select a specific case. Any other value, including a negative one, falls to
     * the default, which reads the driver profile status text.
     */
    public final int mode;

    public BadgeMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Function andThen(Function after) {
        // Delegates to the interface default: the returned function runs this mapping, then after
        // on its result.
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object source) {
        switch (mode) {
            case 0:
                return ((SideMenuView) source).headerPanel.getValue();
            case 1:
                return ((SideMenuView) source).toolbar.getValue();
            case 2:
                return ((TopUpActivity) source).titleText.getValue();
            case 3:
                return ((TopUpActivity) source).iconImage.getValue();
            case 4:
                return ((TopUpActivity) source).paymentMethodPicker.getValue();
            case 5:
                return ((TopUpActivity) source).amountInput.getValue();
            case 6:
                return ((TopUpActivity) source).confirmButton.getValue();
            case 7:
                return ((TopUpActivity) source).messageText.getValue();
            case 8:
                // Only casts, so input that is not a Double throws ClassCastException.
                return (Double) source;
            case 9:
                // Normalizes the text with Strings.normalize and wraps it as a SET_CVV amount
                // action. Mode 14 builds the matching wallet action the same way.
                return new AmountAction(AmountActionType.SET_CVV, Strings.normalize((String) source));
            case 10:
                return ((TopUpConfirmationActivity) source).titleText.getValue();
            case 11:
                return ((TopUpConfirmationActivity) source).amountText.getValue();
            case 12:
                return ((TopUpConfirmationActivity) source).summaryPanel.getValue();
            case 13:
                return ((TopUpConfirmationActivity) source).cvvInput.getValue();
            case 14:
                return new WalletAction(WalletActionType.SET_CVV, Strings.normalize((String) source));
            case 15:
                return ((TopUpStatusActivity) source).statusImage.getValue();
            case 16:
                return ((TopUpStatusActivity) source).titleText.getValue();
            case 17:
                return ((TopUpStatusActivity) source).messageText.getValue();
            case 18:
                return ((TopUpStatusActivity) source).amountText.getValue();
            case 19:
                return ((TopUpStatusActivity) source).doneButton.getValue();
            case 20: {
                ServiceRecord record = (ServiceRecord) source;
                new String(record.name);
                // The address needs at least four bytes, otherwise indexing throws
                // ArrayIndexOutOfBoundsException. The & 0xFF turns a signed byte such as -64 into
                // 192, so each part prints in the range 0 to 255.
                byte[] address = record.address;
                // dotted form of the four IPv4 address bytes
                return new HostAddress(record.port, (address[0] & 0xFF) + "." + (address[1] & 0xFF) + "." + (address[2] & 0xFF) + "." + (address[3] & 0xFF));
            }
            case 21:
                List items = (List) source;
                // Returns null for a null or empty list and element 0 otherwise; for example [a,
                // b] gives a.
                return items != null && items.size() > 0 ? items.get(0) : null;
            case 22:
                return (Snapshot) source;
            case 23:
                return ((BatchResult) source).items;
            case 24:
                // Casts channelsSource to ChannelsDataSource, whose channels mode 25 can then
                // read.
                return (ChannelsDataSource) ((DriverSession) source).channelsSource;
            case 25:
                return ((ChannelsDataSource) source).channels;
            case 26:
                return ((DriverSession) source).settings;
            case 27:
                return ((ChannelsDataHolder) source).data;
            case 28:
                return ((DriverProfileActivity) source).nameText.getValue();
            default:
                return ((DriverProfileActivity) source).statusText.getValue();
        }
    }

    @Override
    public final Function compose(Function before) {
        // Delegates to the interface default: the returned function runs before first, then this
        // mapping.
        return Function.super.compose(before);
    }
}
