package screens;

/** The arguments a screen is created with. */
public class ScreenArgs {
}
