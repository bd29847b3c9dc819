package sidemenu;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppRoot;
import app.account.SideMenuController;
import app.account.SideMenuItem;
import app.account.SideMenuPresenter;
import app.ui.events.MenuAction;

import com.lanviren.taxi.R;

import driver.session.DriverSession;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import menu.SideMenuEvent;
import menu.SideMenuEventType;

import model.AccountSettings;

/**
 * The side menu's views, each found when first asked for, on the screen that opens the menu. Opening
 * it builds the side menu screen over the app's session; its items open their pages from here.
 */
public class SideMenuView implements SideMenuController {
    public final Activity activity;
    public Lazy<TextView> headerPanel;
    public Lazy<LinearLayout> toolbar;
    public SideMenuPresenter presenter;
    private Disposable rendering;

    public SideMenuView(Activity activity) {
        this.activity = activity;
        headerPanel = LazyKt.lazy(() -> activity.findViewById(R.id.side_menu_header));
        toolbar = LazyKt.lazy(() -> activity.findViewById(R.id.side_menu_items));
    }

    /** Shows the menu, with the driver's name, and starts its screen. */
    public final void open() {
        DriverSession session = ((AppRoot) activity.getApplication()).channels;
        if (presenter == null) {
            presenter = new SideMenuPresenter(((AppRoot) activity.getApplication()).sessionContext.cacheHolder);
            presenter.target = this;
            presenter.driverId = session.driverId == null ? null : String.valueOf(session.driverId);
            presenter.bind(null);
            rendering = presenter.actions.subscribe(action -> {
                if (action[0] == MenuAction.SET_MENU_ITEMS) {
                    showItems((List<SideMenuItem>) action[1]);
                }
            });
            presenter.onStart();
        }
        AccountSettings account = (AccountSettings) session.account;
        headerPanel.getValue().setText(account == null ? "" : account.fullName);
        activity.findViewById(R.id.side_menu).setVisibility(View.VISIBLE);
    }

    public final void close() {
        activity.findViewById(R.id.side_menu).setVisibility(View.GONE);
    }

    /** Stops the menu's screen, once the screen that opens it is gone. */
    public final void stop() {
        if (presenter != null) {
            presenter.onStop();
            rendering.dispose();
            presenter = null;
        }
    }

    private void showItems(List<SideMenuItem> items) {
        LinearLayout list = toolbar.getValue();
        list.removeAllViews();
        String[] labels = activity.getResources().getStringArray(R.array.side_menu_items);
        for (SideMenuItem item : items) {
            TextView row = new TextView(activity);
            // The ladder's hint badge, while the driver has seen it fewer than ten times.
            boolean hint = item == SideMenuItem.LADDER && presenter.hintEligible;
            row.setText(hint ? activity.getString(R.string.side_menu_new, labels[item.ordinal()]) : labels[item.ordinal()]);
            row.setOnClickListener(view -> {
                presenter.handleEvent(new SideMenuEvent(SideMenuEventType.ITEM_CLICK, item));
                close();
            });
            list.addView(row);
            if (hint) {
                presenter.handleEvent(new SideMenuEvent(SideMenuEventType.HINT_SHOWN, true));
            }
        }
    }
}
