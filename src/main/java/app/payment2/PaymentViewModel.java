/*
 * Builds a presenter whose state holders each bind to the owner through a selector function.
 * PresenterSelector codes 25 to 29 feed the filters and the button, label and toggle states.
 * ViewModelSelector codes 0 and 1 feed the progress and UI states.
 */
package app.payment2;

import binding.ReceiverHolder;
import binding.LabelState;
import binding.ReceiverFilter;
import binding.ProgressState;
import binding.ButtonState;
import binding.ReceiverContext;

import mvp.BasePresenter;

import app.call.PresenterSelector;

public final class PaymentViewModel extends BasePresenter implements widgets.Binder {
    public final ButtonState creditCardsState;
    public final ReceiverFilter cardsFlow;
    public final LabelState pixState;
    public final ReceiverFilter methodsFlow;
    public final widgets.ToggleState topUpState;
    public final ProgressState paymentCodeState;
    public final ButtonState uiState;

    public PaymentViewModel(ReceiverContext receiverContext) {
        super(receiverContext);
        // Both flows and all state holders are created in the constructor and never replaced,
        // since every field is final.
        this.cardsFlow = createFilter(new PresenterSelector(25));
        this.methodsFlow = createFilter(new PresenterSelector(26));
        this.creditCardsState = new ButtonState(this, new PresenterSelector(27));
        this.pixState = new LabelState(this, new PresenterSelector(28));
        this.topUpState = new widgets.ToggleState(this, new PresenterSelector(29));
        // ViewModelSelector 0 resolves the owner's text widget and 1 its button widget, each by
        // casting the owner to PaymentWithCodeActivity.
        this.paymentCodeState = createProgress(new ViewModelSelector(0));
        ButtonState uiState = new ButtonState(this, new ViewModelSelector(1));
        this.uiState = uiState;

        // Progress is set to 0 only after every holder exists, so the view starts with an empty
        // indicator.
        this.paymentCodeState.setProgress(0.0f);
    }
}
