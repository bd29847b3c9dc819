/*
 * Holds the widget slots of the preorders screen that PreordersViewModel.bindRoute fills: the
 * navigation icon, the title and hint texts, the empty-state icon and text, a switch slot, and the
 * list's click listeners. It also creates a back-click subject, a ListView and a ToggleSlot at
 * construction. filterOf and handlerOf wrap a view getter into new slots bound to this holder.
 */
package app.orderlist;

import app.base.BasePresenter;
import app.icon.IconView;
import app.state.ListView;
import app.state.ScreenState;
import app.widget.ReceiptState;
import app.widget.ReceiverContext;
import app.widget.ReceiverFilter;
import app.widget.ReceiverImage;
import app.widget.ReceiverListener;
import app.widget.ReceiverOption;
import app.widget.ToggleSlot;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.function.Function;

public final class ScreenHolder extends BasePresenter implements ScreenState {
    public IconView navigationIcon = new ReceiverImage();
    public ReceiverFilter routeSet;
    public ReceiverFilter pageFilter;
    public ReceiverOption dateFilter;
    public ReceiptState handlerSet;
    public ReceiverImage filterA = new ReceiverImage();
    public ReceiverFilter filterB = new ReceiverFilter();
    public ReceiverListener listenerSet;
    public ReceiverOption primaryFilter;
    public ReceiverOption secondaryFilter;
    /** The back button's clicks. */
    public final PublishSubject<Object> exitInput = PublishSubject.create();
    public final ListView listView = new ListView();
    public final ToggleSlot preorderToggle = new ToggleSlot();

    public ScreenHolder(ReceiverContext context) {
        super(context);
    }

    /** A slot of the widget that viewGetter picks from the screen. */
    public final ReceiverOption filterOf(Function viewGetter) {
        // A new slot is built on every call.
        return new ReceiverOption(this, viewGetter);
    }

    /** A switch slot of the widget that viewGetter picks from the screen. */
    public final ReceiptState handlerOf(Function viewGetter) {
        return new ReceiptState(this, viewGetter);
    }
}
