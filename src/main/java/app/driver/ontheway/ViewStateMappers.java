/*
 * Maps the attached view to one of its widget fields, chosen by index. DriverViewModel builds its
 * elements with these mappers, for example index 12 returns mainActionButton and index 26 returns
 * headerButton. Indexes 0 to 28 each name one field; any other index falls to the default.
 */
package app.driver.ontheway;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import java.util.function.Function;

/**
 * Maps the attached on-the-way view to one of its widgets; index selects which. The view must be
 * a DriverOnTheWayActivity.
 */
public final class ViewStateMappers implements Function {
    /**
     * Set once at construction, so a given mapper returns the same field on every apply.
     */
    public final int index;

    public ViewStateMappers(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object view) {
        // The cast goes through OrderState first; a view of any other class throws
        // ClassCastException here.
        DriverOnTheWayActivity a = (DriverOnTheWayActivity) (OrderState) view;
        switch (index) {
            case 0:
                return a.linkedCallPassengerButton;
            case 1:
                return a.linkedDetailsPanel;
            case 2:
                return a.linkedPassengerName;
            case 3:
                return a.linkedPassengerPhoto;
            case 4:
                return a.linkedMessageButton;
            case 5:
                return a.linkedPhoneButton;
            case 6:
                return a.waitingFeeLabel;
            case 7:
                return a.linkedPaymentNote;
            case 8:
                return a.pointsPanel;
            case 9:
                return a.extraLabel;
            case 10:
                return a.navigateButton;
            case 11:
                return a.waitingTimer;
            case 12:
                return a.mainActionButton;
            case 13:
                return a.routeInfo;
            case 14:
                return a.sosButton;
            case 15:
                return a.arrivalTitle;
            case 16:
                return a.arrivalFirstToggle;
            case 17:
                return a.arrivalSecondToggle;
            case 18:
                return a.arrivalSubtitle;
            case 19:
                return a.cancelButton;
            case 20:
                return a.callPassengerButton;
            case 21:
                return a.passengerTitle;
            case 22:
                return a.noticePanel;
            case 23:
                return a.paymentNoteImage;
            case 24:
                return a.paymentNote;
            case 25:
                return a.detailsPanel;
            case 26:
                return a.headerButton;
            case 27:
                return a.backButton;
            case 28:
                return a.progress;
            // Index 29, which DriverViewModel uses for statusTitle, lands here, and so does any
            // negative index or any index above 28.
            default:
                return a.statusTitle;
        }
    }
}
