package confirmation;

import buttons.ButtonWidget;

import labels.LabelWidget;

/** The widgets of a confirmation screen: icon, title, message and its two buttons. */
public final class ConfirmationModel {
    public final Object screen;
    public final LabelWidget icon = new LabelWidget();
    public final LabelWidget title = new LabelWidget();
    public final LabelWidget message = new LabelWidget();
    public final ButtonWidget confirmButton = new ButtonWidget();
    public final ButtonWidget cancelButton = new ButtonWidget();

    public ConfirmationModel(Object screen) {
        this.screen = screen;
    }
}
