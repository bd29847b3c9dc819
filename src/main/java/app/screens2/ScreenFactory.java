/*
 * Builds one of many screen presenters, picked by kind, on each call to get, and always passes the
 * navigator's cacheHolder to the constructor. Most cases then set an entry transition, and a few
 * attach a handler or push initial items before returning. Several kinds build the same type with
 * different constructor arguments or transitions, so the kind, not the class, decides how the
 * screen is configured and opens.
 */
package app.screens2;

import java.util.Arrays;
import java.util.function.Supplier;

import app.account.ApprovalScreen;
import app.account.OrderDetailsPresenter;
import app.account.ProfileScreen;
import app.account.WorkingRadiusPresenter;
import app.channels.ChannelsPresenter;
import app.core.Transition;
import app.credit.CreditPresenter;
import app.details.DetailsPresenter;
import app.navigation.ScreenNavigator;
import app.options.OptionsScreenPresenter;
import app.orderlist.PreordersViewModel;
import app.orders2.TransactionsPresenter;
import app.picker.DurationPickerPresenter;
import app.picker.MinutesInputPresenter;
import app.presenter.ChoicePresenter;
import app.presenter.PresenterFunctions;
import app.screens.ScreenFunctions;
import app.screens.ScreenPresenter;
import app.sendmoney.ContactSearchPresenter;
import app.summary.SummaryPresenter;
import app.timesync.TimeSyncPresenter;
import app.ui.events.ItemsListAction;
import app.view.PairCombiner;

public final class ScreenFactory implements Supplier {
    /**
     * Values 0–24 select explicit cases; any other value builds a left-to-right ScreenPresenter
     * with argument 0.
     */
    public final int kind;
    /**
     * Only its cacheHolder is read, so a null navigator fails in get.
     */
    public final DriverOrdersRepository navigator;

    public ScreenFactory(DriverOrdersRepository navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object get() {
        Transition toBottom = Transition.TO_BOTTOM;
        Transition fromLeftToRight = Transition.LEFT_TO_RIGHT;
        int kind = this.kind;
        ScreenNavigator navigator = this.navigator;
        switch (kind) {
            case 0:
                // Kinds 0, 14 and 21 build identical credit presenters that slide to the bottom;
                // kind 11 differs only in entering from left to right.
                CreditPresenter creditPresenter = new CreditPresenter(navigator.cacheHolder);
                creditPresenter.transition = toBottom;
                return creditPresenter;
            case 1:
                DurationPickerPresenter durationPicker = new DurationPickerPresenter(navigator.cacheHolder);
                // The handler is set before the dispatch below, so the presenter already has it
                // when SHOW_ITEMS is dispatched.
                durationPicker.handler = new ScreenFunctions(5);
                // Nine items in fixed order: eight ascending numbers from 2 to 20, then a trailing
                // null entry.
                durationPicker.dispatch(ItemsListAction.SHOW_ITEMS, Arrays.asList(new Integer[]{2, 3, 5, 7, 10, 12, 15, 20, null}));
                durationPicker.transition = toBottom;
                return durationPicker;
            case 2:
                MinutesInputPresenter minutesInput = new MinutesInputPresenter(navigator.cacheHolder);
                minutesInput.handler = new ScreenFunctions(3);
                minutesInput.transition = fromLeftToRight;
                return minutesInput;
            case 3:
                // Kinds 3 and 17 differ only in the second constructor argument, 1 here and 0
                // there.
                OrderDetailsPresenter previousOrder = new OrderDetailsPresenter(navigator.cacheHolder, 1);
                previousOrder.transition = fromLeftToRight;
                return previousOrder;
            case 4:
                // Kinds 4 and 5 pass 0 and 1 and slide in differently: to the bottom here, from
                // left to right there.
                ProfileScreen profileScreen = new ProfileScreen(navigator.cacheHolder, 0);
                profileScreen.transition = toBottom;
                return profileScreen;
            case 5:
                ProfileScreen profileScreen2 = new ProfileScreen(navigator.cacheHolder, 1);
                profileScreen2.transition = fromLeftToRight;
                return profileScreen2;
            case 6:
                // No transition is set here or in kinds 15, 18 and 19, so those presenters keep
                // what their constructors assign.
                return new OptionsScreenPresenter(navigator.cacheHolder, true);
            case 7:
                ChoicePresenter choicePresenter = new ChoicePresenter(navigator.cacheHolder);
                choicePresenter.handler = new PresenterFunctions(2);
                choicePresenter.transition = fromLeftToRight;
                return choicePresenter;
            case 8:
                // Kinds 8 and 24 build channel screens with the flag true and false, and with
                // different transitions.
                ChannelsPresenter channelsPresenter = new ChannelsPresenter(navigator.cacheHolder, true);
                channelsPresenter.transition = toBottom;
                return channelsPresenter;
            case 9:
                TimeSyncPresenter timeSyncPresenter = new TimeSyncPresenter(navigator.cacheHolder);
                timeSyncPresenter.transition = toBottom;
                return timeSyncPresenter;
            case 10:
                TransactionsPresenter transactionsPresenter = new TransactionsPresenter(navigator.cacheHolder, 0);
                transactionsPresenter.transition = fromLeftToRight;
                return transactionsPresenter;
            case 11:
                CreditPresenter creditPresenter2 = new CreditPresenter(navigator.cacheHolder);
                creditPresenter2.transition = fromLeftToRight;
                return creditPresenter2;
            case 12:
                WorkingRadiusPresenter workingRadiusPresenter = new WorkingRadiusPresenter(navigator.cacheHolder);
                // The only kind that fades in.
                workingRadiusPresenter.transition = Transition.FADE;
                return workingRadiusPresenter;
            case 13:
                PreordersViewModel preordersViewModel = new PreordersViewModel(navigator.cacheHolder);
                preordersViewModel.transition = fromLeftToRight;
                return preordersViewModel;
            case 14:
                CreditPresenter creditPresenter3 = new CreditPresenter(navigator.cacheHolder);
                creditPresenter3.transition = toBottom;
                return creditPresenter3;
            case 15:
                // Same type as kind 10, but with argument 1 and no transition.
                return new TransactionsPresenter(navigator.cacheHolder, 1);
            case 16:
                ApprovalScreen approvalScreen = new ApprovalScreen(navigator.cacheHolder);
                approvalScreen.editMode = false;
                approvalScreen.transition = fromLeftToRight;
                return approvalScreen;
            case 17:
                OrderDetailsPresenter currentOrder = new OrderDetailsPresenter(navigator.cacheHolder, 0);
                currentOrder.transition = fromLeftToRight;
                return currentOrder;
            case 18:
                // Kind 18 and the default share this type: 1 and no transition here, 0 and left to
                // right in the default.
                return new ScreenPresenter(navigator.cacheHolder, 1);
            case 19:
                return new ContactSearchPresenter(navigator.cacheHolder);
            case 20:
                SummaryPresenter summaryPresenter = new SummaryPresenter(navigator.cacheHolder);
                summaryPresenter.handler = new PairCombiner(1);
                summaryPresenter.transition = fromLeftToRight;
                return summaryPresenter;
            case 21:
                CreditPresenter creditPresenter4 = new CreditPresenter(navigator.cacheHolder);
                creditPresenter4.transition = toBottom;
                return creditPresenter4;
            case 22:
                // Counterpart of kind 6, with the flag false and a left-to-right transition.
                OptionsScreenPresenter optionsScreenPresenter = new OptionsScreenPresenter(navigator.cacheHolder, false);
                optionsScreenPresenter.transition = fromLeftToRight;
                return optionsScreenPresenter;
            case 23:
                DetailsPresenter detailsPresenter = new DetailsPresenter(navigator.cacheHolder);
                detailsPresenter.transition = fromLeftToRight;
                return detailsPresenter;
            case 24:
                ChannelsPresenter channelsPresenter2 = new ChannelsPresenter(navigator.cacheHolder, false);
                channelsPresenter2.transition = fromLeftToRight;
                return channelsPresenter2;
            default:
                ScreenPresenter screenPresenter = new ScreenPresenter(navigator.cacheHolder, 0);
                screenPresenter.transition = fromLeftToRight;
                return screenPresenter;
        }
    }
}
