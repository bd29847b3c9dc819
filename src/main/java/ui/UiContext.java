package ui;

/**
 * The context a screen presenter is created in and hands to its view state. The other UiContext
 * types name the same context, so this one extends them all.
 */
public interface UiContext extends mvi.UiContext, app.screen.UiContext, app.ui.mvi.UiContext, app.ui.state.UiContext,
        app.ui.base.UiContext, uistate.UiContext, app.event.UiContext, mvp.ScreenContext {
}
