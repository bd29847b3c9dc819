/*
 * Renders what the screen emits onto the profile or settings page and sends row taps and confirmed
 * deletions back through the context as view actions. accept matches each action by reference and
 * ignores any it does not know. List rows are rebuilt whole from enum items and labelled from a
 * string array by ordinal, and confirmations are shown as AlertDialogs.
 */
package profileview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.events.ItemsAction;
import app.ui.events.ProfileAction;

import com.lanviren.taxi.R;

import java.util.List;
import java.util.function.BiConsumer;

import model.DeleteProfileError;

import view.ScreenView;
import view.ViewContext;

import viewactions.ProfileActionType;
import viewactions.ProfileViewAction;
import viewactions.SettingsActionType;
import viewactions.SettingsViewAction;

/**
 * The profile screen's view; kind 0 is the profile list, 18 the settings list. It shows what the
 * screen emits and hands the taps on its rows back as the screen's view actions.
 */
public final class ProfileView extends ScreenView implements BiConsumer<Object, Object> {
    /**
     * Picks both the label array and the action type of a row: 0 gives profile rows, and any other
     * value gives settings rows.
     */
    public final int kind;
    /** The last confirmation asked for, until the driver answers it. */
    public AlertDialog confirmation;

    public ProfileView(ViewContext context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public void accept(Object action, Object payload) {
        // Both list actions share one renderer, so the payload must be a list of enum items or the
        // cast fails.
        if (action == ProfileAction.SHOW_PROFILE_ITEMS || action == ItemsAction.SET_ITEMS) {
            showItems((List<? extends Enum<?>>) payload);
        } else if (action == ProfileAction.SHOW_COMPANY_NAME) {
            ((TextView) context.findViewById(R.id.screen_status)).setText((String) payload);
        } else if (action == ProfileAction.SHOW_PROGRESS) {
            // Only Boolean.TRUE shows the spinner; false, null or any other payload hides it.
            context.findViewById(R.id.screen_progress).setVisibility(Boolean.TRUE.equals(payload) ? View.VISIBLE : View.GONE);
        } else if (action == ProfileAction.SHOW_DELETE_PROFILE_FAILURE) {
            // A failed delete ends the progress before its reason is shown.
            context.findViewById(R.id.screen_progress).setVisibility(View.GONE);
            String reason = ((DeleteProfileError) payload).message;
            TextView message = context.findViewById(R.id.screen_message);
            // A null message in the error falls back to the generic failure text.
            message.setText(reason != null ? reason : message.getResources().getString(R.string.profile_delete_failed));
        } else if (action == ProfileAction.REQUEST_DELETE_PROFILE_CONFIRMATION) {
            // Only the positive button sends DELETE_PROFILE; cancel just dismisses and leaves the
            // profile as it is.
            confirmation = confirm(page(), R.string.profile_delete_confirm,
                    (dialog, which) -> context.onViewAction(new ProfileViewAction(ProfileActionType.DELETE_PROFILE, null)));
        } else if (action == ProfileAction.REQUEST_CONFIRM_LOGOUT) {
            confirmation = confirmLogout(page());
        }
    }

    private Context page() {
        return context.findViewById(R.id.screen_items).getContext();
    }

    /**
     * The logout confirmation that the profile screen and the editors (ProfileUiKey.CONFIRM_LOGOUT,
     * DocumentCommand.CONFIRM_LOGOUT) ask for. No line of the app says what a confirmed logout does,
     * so either answer only closes it.
     */
    public static AlertDialog confirmLogout(Context page) {
        return confirm(page, R.string.logout_confirm, null);
    }

    /**
     * A null listener leaves that button only dismissing the dialog.
     */
    private static AlertDialog confirm(Context page, int message, DialogInterface.OnClickListener confirmed) {
        return new AlertDialog.Builder(page)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, confirmed)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showItems(List<? extends Enum<?>> items) {
        LinearLayout list = context.findViewById(R.id.screen_items);
        // Clearing first makes a repeated emission replace the rows instead of appending to them.
        list.removeAllViews();
        String[] labels = list.getResources().getStringArray(kind == 0 ? R.array.profile_items : R.array.settings_items);
        for (Enum<?> item : items) {
            TextView row = new TextView(list.getContext());
            // The ordinal indexes the labels, so each array must follow the enum's order; for
            // example, DOCUMENTS has ordinal 3 and shows the fourth string.
            row.setText(labels[item.ordinal()]);
            row.setOnClickListener(view -> context.onViewAction(kind == 0
                    ? new ProfileViewAction(ProfileActionType.ITEM_CLICKED, item)
                    : new SettingsViewAction(SettingsActionType.ITEM_CLICKED, item)));
            list.addView(row);
        }
    }
}
