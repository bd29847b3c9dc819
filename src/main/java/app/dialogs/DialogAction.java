package app.dialogs;

import app.protobuf.schema.OrderStatus;

import com.bumptech.glide.h_2;

import java.util.function.Consumer;
import java.util.function.Supplier;

import ordertracking.OrderTracker;

/**
 * Takes a cancellation dialog that is already open: the status progress is hidden and the dialog
 * tagged tag is shown again for the order's current status. keepDisposable is where the
 * cancellation's requests are kept.
 */
public final class DialogAction implements Consumer {
    public final h_2 helper;
    public final Consumer statusVisible;
    public final Consumer keepDisposable;
    public final String tag;
    public final int kind;

    public DialogAction(h_2 helper, Consumer statusVisible, Consumer keepDisposable, String tag, int kind) {
        this.helper = helper;
        this.statusVisible = statusVisible;
        this.keepDisposable = keepDisposable;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void accept(Object dialog) {
        statusVisible.accept(Boolean.FALSE);
        OrderStatus status = ((OrderTracker) ((Supplier) helper.c).get()).getStatus();
        helper.p(status, tag);
    }
}
