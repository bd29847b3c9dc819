package arguments;

/** What a screen is opened with. */
public interface ScreenArguments {
}
