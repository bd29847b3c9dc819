package app.driver.ontheway;

import elements.ButtonElement;
import elements.IconButtonElement;
import elements.ImageElement;
import elements.ListElement;
import elements.TextElement;
import elements.ToggleState;
import elements.ValueElement;
import java.util.function.Function;

/**
 * The elements of the on-the-way screen. Each element reaches its widget in the attached view
 * through its mapper; the controller fills in most of them after construction.
 */
public final class DriverViewModel extends OnTheWayView {
    public final DriverOnTheWayController controller;
    public final ButtonElement headerButton;
    public final IconButtonElement backButton;
    public final ToggleState progress;
    public final TextElement statusTitle;
    public ToggleState feesPanel;
    public ButtonElement nextPointButton;
    public TextElement extraLabel;
    public ButtonElement cancelButton;
    public ButtonElement callPassengerButton;
    public TextElement passengerTitle;
    public ToggleState noticePanel;
    public ImageElement paymentNoteImage;
    public TextElement paymentNote;
    public ToggleState detailsPanel;
    public TextElement passengerName;
    public ImageElement passengerPhoto;
    public ButtonElement messageButton;
    public ButtonElement phoneButton;
    public ToggleState callFeeLabel;
    public TextElement paymentNoteLabel;
    public ToggleState linkedOrderPanel;
    public TextElement linkedOrderTitle;
    public ListElement linkedStops;
    public TextElement linkedPickupTime;
    public ButtonElement linkedCancelButton;
    public ButtonElement linkedCallPassengerButton;
    public ToggleState linkedDetailsPanel;
    public TextElement linkedPassengerName;
    public ImageElement linkedPassengerPhoto;
    public ButtonElement linkedMessageButton;
    public ButtonElement linkedPhoneButton;
    public ToggleState waitingFeeLabel;
    public TextElement linkedPaymentNote;
    public ToggleState pointsPanel;
    public ButtonElement navigateButton;
    public ValueElement waitingTimer;
    public ButtonElement mainActionButton;
    public ValueElement routeInfo;
    public ButtonElement sosButton;
    /** The order action buttons around the main action, disabled while a command runs. */
    public ToggleState actionsPanel;
    /** The route panel's step buttons; set by the host. */
    public app.map.MapButtonState routePanel;
    /** Follows the map's my-location flag; set by the host. */
    public CallPanel callPanel;

    public DriverViewModel(DriverOnTheWayController controller) {
        this.controller = controller;
        this.headerButton = new ButtonElement(this, new ViewStateMappers(26));
        this.backButton = new IconButtonElement(this, new ViewStateMappers(27));
        this.progress = new ToggleState(this, new ViewStateMappers(28));
        this.statusTitle = createText(new ViewStateMappers(29));
        this.actionsPanel = new ToggleState(this, new ViewStateMappers(12));
    }

    public final TextElement createText(Function mapper) {
        return new TextElement(this, mapper);
    }

    public final ValueElement createValue(Function mapper) {
        return new ValueElement(this, mapper);
    }
}
