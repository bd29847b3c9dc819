package feedback;

import components.OwnedComponent;

/** Takes the text typed on a text screen; owner is the TextScreen. */
public final class TextInputHandler extends OwnedComponent {
    public TextInputHandler(TextScreen owner) {
        this.owner = owner;
    }
}
