package dialogs;

import java.util.ArrayList;
import java.util.List;

/** A dialog listing items to choose from; each item runs its own action. */
public final class ChoiceDialogBuilder {
    public String title;
    public final List<ButtonModel> items = new ArrayList<>();
    public final List<Object> actions = new ArrayList<>();

    public void addItem(Object action, String label) {
        items.add(new ButtonModel(label, ButtonKind.PRIMARY));
        actions.add(action);
    }

    public Dialog build() {
        return new Dialog(title, null, new ArrayList<>(items), new ArrayList<>(actions));
    }
}
