package topupconfirm;

import app.checkout.CheckoutScreen;

import form.ProgressScreenView;

import widget.ButtonWidget;
import widget.DialogHost;
import widget.ListWidget;

import widgetbase.ValueWidget;

/**
 * The top-up confirmation: title, amount, detail rows, a confirm button and a back button.
 * CheckoutScreen.createView fills the widgets in; timer emits the screen's delayed events.
 */
public final class TopUpConfirmView extends ProgressScreenView {
    public ButtonWidget backButton;
    public ValueWidget titleText;
    public ValueWidget amountText;
    public ListWidget detailsList;
    public ButtonWidget confirmButton;
    public DialogHost dialogs;
    public final ViewTimer timer = new ViewTimer();

    public TopUpConfirmView(CheckoutScreen screen) {
        super(screen);
    }
}
