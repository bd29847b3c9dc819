/*
 * Clears the validation error of one order-form field, chosen by action: 0 model, 1 colour, 2
 * year, 3 plate, and any other value the passenger field. The presenter registers one for each
 * text input it binds, so changing that input clears its error.
 */
package order;

import presentation.Presenter;

public final class ClearFieldRunnable implements Runnable {
    public final int action;
    public final OrderFormPresenter owner;

    public ClearFieldRunnable(OrderFormPresenter orderFormPresenter, int i) {
        this.action = i;
        this.owner = orderFormPresenter;
    }

    @Override
    public final void run() {
        int action = this.action;
        // The owner's model is read on each run and must be an OrderFormState.
        Presenter presenter = this.owner;
        switch (action) {
            case 0:
                ((OrderFormState) presenter.model).modelField.setError(null);
                return;
            case 1:
                ((OrderFormState) presenter.model).colorField.setError(null);
                return;
            case 2:
                ((OrderFormState) presenter.model).yearField.setError(null);
                return;
            case 3:
                ((OrderFormState) presenter.model).plateField.setError(null);
                return;
            default:
                ((OrderFormState) presenter.model).passengerField.setError(null);
                return;
        }
    }
}
