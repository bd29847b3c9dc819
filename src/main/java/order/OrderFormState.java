/*
 * Holds the widgets of the vehicle form that OrderFormPresenter builds, binds and updates. The
 * constructor adds the exit button, title, subtitle, confirm button and progress indicator, and
 * the presenter fills in the other fields afterwards. setAllEnabled switches the editable fields
 * together.
 */
package order;

import fields.ImageField;
import fields.OptionsField;
import fields.ReceiverContext;
import fields.ReceiverFilter;
import fields.ReceiverHolder;
import fields.TextField;

import presentation.BasePresenter;

public final class OrderFormState extends BasePresenter {
    public ReceiverFilter mainField;
    public ImageField vehicleField;
    public ReceiverHolder dateField;
    public TextField modelField;
    public TextField colorField;
    public TextField yearField;
    public TextField plateField;
    public TextField labelField;
    public TextField passengerField;
    public OptionsField optionsField;
    /** The back icon, title and subtitle of the form's bar, the host's widgets after the form's own. */
    public app.ui.icon.MapIconField mapField;
    public TextField titleField;
    public TextField subtitleField;

    /**
     * The confirm button is shown or hidden rather than enabled; the exit button, main field,
     * title and subtitle are left unchanged. Every field must already be set, so call this only
     * after the presenter's createViewModel has run.
     */
    public final void setAllEnabled(boolean z) {
        this.confirmButton.setVisible(z);
        this.vehicleField.setEnabled(z);
        this.dateField.setEnabled(z);
        this.modelField.setEnabled(z);
        this.colorField.setEnabled(z);
        this.yearField.setEnabled(z);
        this.plateField.setEnabled(z);
        this.labelField.setEnabled(z);
        this.passengerField.setEnabled(z);
        this.optionsField.setEnabled(z);
    }

    public OrderFormState(ReceiverContext receiverContext) {
        super(receiverContext);
        // The bar's back icon is the form's exit; its save button and progress follow.
        this.exitButton = new fields.ToggleState(this, new fieldspecs.FieldSpec(24));
        // Bound to the exit button created just above; doing this before that assignment would
        // bind a null receiver and throw.
        this.mapField = exitButton::setValue;
        this.confirmButton = new fields.ToggleState(this, new fieldspecs.FieldSpec(27));
        this.progress = new widgets.ProgressIndicator();
        this.titleField = createTextField(new fieldspecs.FieldSpec(25));
        this.subtitleField = createTextField(new fieldspecs.FieldSpec(26));
    }
}
