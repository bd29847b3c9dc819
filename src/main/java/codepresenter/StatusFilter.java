/*
 * Gates CodePresenter's topUpState clicks on the presenter's current button state, which is read
 * at each test rather than at construction.
 */
package codepresenter;

import channels.ChannelsLoad;

import codestate.CodeButtonState;

import io.reactivex.rxjava3.functions.Predicate;

public final class StatusFilter implements Predicate {

    public final int kind;

    public final CodePresenter presenter;

    public StatusFilter(CodePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final boolean test(Object event) {
        boolean status;
        ChannelsLoad cast = (ChannelsLoad) event;
        // Kind 0 passes only in COPY_CODE_TO_CLIPBOARD; any other kind passes only in
        // REGENERATE_CODE.
        if (this.kind != 0) {
            status = (CodeButtonState) this.presenter.state == CodeButtonState.REGENERATE_CODE;
        } else {
            status = (CodeButtonState) this.presenter.state == CodeButtonState.COPY_CODE_TO_CLIPBOARD;
        }
        return status;
    }
}
