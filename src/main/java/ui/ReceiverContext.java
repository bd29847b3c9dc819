package ui;

/**
 * What a screen's widgets are built in: the presenter that owns them. The other ReceiverContext
 * types (and widget.BindingContext) name the same thing, so this one extends them all and the
 * presenter bases implement it.
 */
public interface ReceiverContext extends binding.ReceiverContext, platform.ReceiverContext, receivers.ReceiverContext,
        app.receivers.ReceiverContext, app.receiver.ReceiverContext, app.widget.ReceiverContext,
        component.ReceiverContext, datasource.ReceiverContext, fields.ReceiverContext, widget.BindingContext,
        broadcast.ReceiverContext, widgets.ReceiverContext {
}
