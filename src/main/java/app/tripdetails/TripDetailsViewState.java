/*
 * Holds the trip details screen's widget states as public fields. Only the back button is made at
 * construction. The other fields stay null until they are assigned, and createText and
 * createButton make text and button states that are bound to this view state and to a lookup
 * function.
 */
package app.tripdetails;

import java.util.function.Function;
import viewstate.ButtonState;
import viewstate.ImageState;
import viewstate.LabelState;
import viewstate.ListViewState;
import viewstate.StepListState;
import viewstate.TextState;

/** The widgets of the trip details screen; the presenter fills them in createViewState. */
public final class TripDetailsViewState {
    public final TripDetailsPresenter presenter;
    /** The screen's back button, as every screen model has one. */
    public final ButtonState backButton = new ButtonState(this, null);
    /**
     * Null until assigned, like every widget field below; reading one earlier gives null.
     */
    public TextState title;
    public TextState fareLabel;
    public LabelState fareValue;
    public ButtonState detailsButton;
    public ListViewState detailsList;
    public TextState driverHeader;
    public ImageState driverAvatar;
    public TextState driverName;
    public TextState routeHeader;
    public TextState multiplierText;
    public StepListState routeSteps;

    public TripDetailsViewState(TripDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call makes a new state with this view state as its owner, so a widget that is built
     * twice is not shared.
     */
    public final TextState createText(Function lookup) {
        return new TextState(this, lookup);
    }

    public final ButtonState createButton(Function lookup) {
        return new ButtonState(this, lookup);
    }
}
