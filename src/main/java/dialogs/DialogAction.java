package dialogs;

/** What a dialog button does; kind tells the handler which action it is. Launchers extend it. */
public class DialogAction {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }
}
