/*
 * Completion callback for the channel save in ChannelsPresenter, and kind decides the work. Kind 0
 * hides the progress indicator. Any other kind marks the close as requested and closes the screen.
 */
package app.channels;

import io.reactivex.rxjava3.functions.Action;

import app.ui.events.ChannelsAction;

public final class ProgressAction implements Action {
    public final int kind;
    public final ChannelsPresenter presenter;

    public ProgressAction(final ChannelsPresenter presenter, final int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.presenter.updateState(ChannelsAction.SHOW_PROGRESS, false);
                return;
            }
            default: {
                final ChannelsPresenter presenter = this.presenter;
                presenter.closeRequested = true;
                presenter.close();
            }
        }
    }
}
