/*
 * Selects one widget of a DriverOnTheWayActivity by a fixed index, so one mapping class can be
 * handed out for each widget of that screen.
 */
package common;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import java.util.function.Function;

/** Maps the on-the-way screen to one of its widgets; index selects which (17 to 29). */
public final class ViewMappers implements Function {
    /**
     * Fixed at construction; apply reads it on each call.
     */
    public final int index;

    public ViewMappers(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object view) {
        // Any object that is not a DriverOnTheWayActivity throws ClassCastException here.
        DriverOnTheWayActivity a = (DriverOnTheWayActivity) view;
        switch (index) {
            case 17:
                return a.feesPanel;
            case 18:
                return a.passengerName;
            case 19:
                return a.passengerPhoto;
            case 20:
                return a.messageButton;
            case 21:
                return a.phoneButton;
            case 22:
                return a.callFeeLabel;
            case 23:
                return a.paymentNoteLabel;
            case 24:
                return a.linkedOrderPanel;
            case 25:
                return a.linkedOrderTitle;
            case 26:
                return a.linkedStops;
            case 27:
                return a.linkedPickupTime;
            case 28:
                return a.nextPointButton;
            // Every index outside 17 to 28, such as 29 or 5, lands here and yields
            // linkedCancelButton.
            default:
                return a.linkedCancelButton;
        }
    }
}
