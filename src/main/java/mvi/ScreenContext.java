package mvi;

/** What a screen's view state is built with. */
public interface ScreenContext {
}
