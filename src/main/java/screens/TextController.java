package screens;

/** A controller that shows texts. */
public interface TextController {
    Texts texts();

    interface Texts {
        String primaryText();
    }
}
