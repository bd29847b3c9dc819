package mvp;

/** What a screen presenter is built in. */
public interface ScreenContext {
}
