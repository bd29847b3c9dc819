/*
 * Presenter holding four widget slots (two ReceiverFilters, a ReceiverValue and a ReceiverGroup),
 * with no initial values of their own and no behavior.
 */
package app.receiver;

import app.base.BasePresenter;
import app.widget.ReceiverContext;
import app.widget.ReceiverFilter;
import app.widget.ReceiverGroup;
import app.widget.ReceiverValue;

public final class ReceiverConfig extends BasePresenter {
    public ReceiverFilter handlerSet;
    public ReceiverFilter filterA;
    public ReceiverValue filterB;
    public ReceiverGroup listenerSet;

    public ReceiverConfig(ReceiverContext context) {
        super(context);
    }
}
