package mvi;

/** The context presenters get from the app and hand to their view states and renderers. */
public interface UiContext extends ScreenContext, RenderContext {
}
