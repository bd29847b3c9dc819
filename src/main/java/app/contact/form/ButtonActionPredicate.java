/*
 * Lets ChannelsLoad items through an RxJava filter based on the presenter's state, never on the
 * item itself. Kind 0 passes items only while the state is COPY_CODE_TO_CLIPBOARD; any other kind
 * passes them only while it is REGENERATE_CODE.
 */
package app.contact.form;

import actions.CodeAction;

import channels.ChannelsLoad;

import codepresenter.CodePresenter;

import io.reactivex.rxjava3.functions.Predicate;

public final class ButtonActionPredicate implements Predicate<ChannelsLoad> {
    public final int kind;

    public final CodePresenter presenter;

    public ButtonActionPredicate(CodePresenter codePresenter, int i) {
        this.kind = i;
        this.presenter = codePresenter;
    }

    @Override
    public final boolean test(ChannelsLoad item) {
        boolean z = false;
        if (this.kind != 0) {
            // The state is read on every call, so later changes to presenter.state change the
            // result.
            if (this.presenter.state == CodeAction.REGENERATE_CODE) {
                z = true;
            }
            return z;
        } else {
            if (this.presenter.state == CodeAction.COPY_CODE_TO_CLIPBOARD) {
                z = true;
            }
            return z;
        }
    }
}
