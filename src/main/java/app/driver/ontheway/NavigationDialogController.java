/*
 * Backs the navigation-provider dialog that ActionRunnable index 8 opens, serving three roles for
 * one DriverOnTheWayController. createDialogView builds a NavigationSheetImpl on the controller's
 * current activity, with the provider buttons and a close button. bindItem fills sheet rows from
 * StopItem values, and onChanged forwards events to the controller's handleEvent.
 */
package app.driver.ontheway;

import app.base.DialogContent;
import app.base.Messages;

import app.core.DialogButton;
import app.core.DialogView;

import app.events.Event;

import app.items.SheetItemView;
import app.items.holder.SheetItemHolder;

import app.list.ItemBinder;
import app.list.ListItemView;

import app.logging.LogLevel;

import app.map.overlay.Callback;

import app.navigation.NavigationSheet;
import app.navigation.sheet.NavigationSheetImpl;

import app.text.AddressFormatter;

import app.widgets.TextElement;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class NavigationDialogController implements ItemBinder, DialogContent, Callback {
    public final DriverOnTheWayController presenter;

    public NavigationDialogController(DriverOnTheWayController driverOnTheWayController) {
        this.presenter = driverOnTheWayController;
    }

    @Override // app.map.overlay.Callback
    public final void onChanged(Event event) {
        this.presenter.handleEvent(event);
    }

    @Override // app.base.DialogContent
    public final DialogView createDialogView() {
        Object[] objArr = new Object[0];
        DriverOnTheWayController driverOnTheWayController = this.presenter;
        String str = Messages.format("View", "getNavigateProvidersDialog", objArr);
        LogLevel level = LogLevel.TRACE;
        driverOnTheWayController.logger.log(level, null, str);
        // The activity is cast directly, so an activity must be attached when the dialog view is
        // created.
        DriverOnTheWayActivity activity = (DriverOnTheWayActivity) (ActivityHandle) driverOnTheWayController.activityProvider.get();

        NavigationSheet sheet = new NavigationSheetImpl(activity, activity, activity.y());
        DialogButton googleMapsButton = driverOnTheWayController.googleButton;
        DialogButton wazeButton = driverOnTheWayController.wazeButton;
        DialogButton yandexButton = driverOnTheWayController.yandexButton;
        DialogButton closeButton = driverOnTheWayController.closeButton;
        // Buttons appear in this array's order; the close button is last and is also set as the
        // cancel button. The array is copied into a new ArrayList.
        DialogButton[] buttons = {googleMapsButton, wazeButton, yandexButton, closeButton};
        sheet.setButtons(new ArrayList<>(Arrays.asList(buttons)));
        sheet.setCancelButton(closeButton);
        return sheet;
    }

    @Override // app.list.ItemBinder
    public final void bindItem(Object item, ListItemView listItemView) {
        StopItem addressItem = (StopItem) item;
        SheetItemView sheetItemView = (SheetItemView) listItemView;
        SheetItemHolder sheetItemHolder = (SheetItemHolder) sheetItemView;
        TextElement badge = sheetItemHolder.badge;
        // The badge is cleared and hidden on every bind, so a row never shows one.
        badge.setText(null);
        sheetItemHolder.badge.setVisible(false);
        String line1 = addressItem.line1;
        TextElement primaryText = sheetItemHolder.primaryText;
        primaryText.setText(line1);
        // Each text line is hidden when AddressFormatter reports it empty: a StopItem with an
        // empty line2 shows only the primary line.
        primaryText.setVisible(AddressFormatter.isNotEmpty(line1));
        TextElement secondaryText = sheetItemHolder.secondaryText;
        String line2 = addressItem.line2;
        secondaryText.setText(line2);
        secondaryText.setVisible(AddressFormatter.isNotEmpty(line2));
        sheetItemHolder.title.setValue(addressItem.value);
    }
}
