/*
 * Keeps the buttons and cancel button a navigation sheet shows, with the context, activity and
 * host it was built with.
 */
package app.navigation.sheet;

import android.app.Activity;
import android.content.Context;
import app.core.DialogButton;
import app.navigation.NavigationSheet;
import java.util.ArrayList;
import java.util.List;

public final class NavigationSheetImpl implements NavigationSheet {
    public final Context context;

    public final Activity activity;

    public final Object host;

    public final List<DialogButton> buttons = new ArrayList<>();

    public DialogButton cancelButton;

    public NavigationSheetImpl(Context context, Activity activity, Object host) {
        this.context = context;
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void setButtons(List<DialogButton> buttons) {
        // Copies the given items, so later changes to the caller's list do not reach the sheet; a
        // null list leaves it empty, then throws.
        this.buttons.clear();
        this.buttons.addAll(buttons);
    }

    @Override
    public void setCancelButton(DialogButton button) {
        // A null removes any earlier cancel button.
        this.cancelButton = button;
    }
}
