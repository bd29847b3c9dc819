package buttons;

/** An action button is ready only when it is neither loading nor blocked. */
public final class ButtonState {
    public final boolean loading;
    public final boolean blocked;

    public ButtonState(boolean loading, boolean blocked) {
        this.loading = loading;
        this.blocked = blocked;
    }
}
