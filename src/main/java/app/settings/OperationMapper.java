/*
 * Turns an operation item click into a PROCESS_CHOSEN_OPERATION message carrying the OperationKind
 * that SettingsPresenter.handleEvent last stored for that item; kind 0 reads the first operation
 * item, any other kind the second.
 */
package app.settings;

import actions.OperationAction;
import actions.OperationMessage;

import channels.ChannelsLoad;

import io.reactivex.rxjava3.functions.Function;

public final class OperationMapper implements Function {
    public final int kind;
    public final SettingsPresenter presenter;

    public OperationMapper(SettingsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object arg) {
        ChannelsLoad load = (ChannelsLoad) arg;
        // The lookup happens when the click arrives, so it reflects the most recently handled
        // batch.
        switch (kind) {
            case 0:
                return new OperationMessage(OperationAction.PROCESS_CHOSEN_OPERATION,
                        presenter.operationResults.get(((SettingsState) this.presenter.state).firstOperationItem));
            default:
                return new OperationMessage(OperationAction.PROCESS_CHOSEN_OPERATION,
                        presenter.operationResults.get(((SettingsState) this.presenter.state).secondOperationItem));
        }
    }
}
