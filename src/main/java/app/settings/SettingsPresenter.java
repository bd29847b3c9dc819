/*
 * Drives the settings screen: createState builds a SettingsState with its widgets, createEvents
 * merges the widgets' user events into one Observable, and handleEvent writes incoming
 * SettingsEvent payloads back into those widgets. Both createEvents and handleEvent read
 * this.state as a SettingsState, so that state must be in place first. operationResults links
 * handling and clicks: handleEvent fills it for each operation batch and OperationMapper reads it
 * when an operation item is clicked.
 */
package app.settings;

import actions.OperationAction;

import binding.CacheHolder;

import app.util.Balance;

import components.ComponentFactory;

import config.ConfigUpdateMapper;

import events.ProfileUpdate;
import events.SettingsEvent;
import events.SettingsEventType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mvp.BasePresenter;
import mvp.IndexFunction;

import operations.OperationKind;

import screens.ValueMapper;

import strings.ResourceStrings;

import types.EventType;

import ui.UiContext;
import ui.UiEvent;

import widgets.ReceiverHolder;
import widgets.ReceiverSwitch;
import widgets.ScreenState;

public final class SettingsPresenter extends BasePresenter {
    /**
     * Maps an operation holder to the OperationKind last assigned to it; replaced by a fresh map
     * on each non-null batch, so older entries never linger.
     */
    public HashMap operationResults;

    @Override
    public final ScreenState createState() {
        SettingsState state = new SettingsState(this);
        state.exitItem = new ReceiverHolder(state, new ComponentFactory(4));

        state.amountItem = state.createFilter(new ComponentFactory(5));
        state.currencyItem = state.createFilter(new ComponentFactory(6));
        state.warningItem = state.createFilter(new ComponentFactory(7));
        state.modeItem = state.createToggle(new ComponentFactory(8));
        state.optionSwitch = new ReceiverSwitch(state, new ComponentFactory(9));
        state.demoToggle = state.createCheckToggle(new ComponentFactory(10));
        state.demoLabel = state.createFilter(new ComponentFactory(11));
        state.firstOperationItem = new ReceiverHolder(state, new ComponentFactory(12));
        state.secondOperationItem = new ReceiverHolder(state, new ComponentFactory(13));

        return state;
    }

    @Override
    public final Observable createEvents() {
        // Exit clicks become the EXIT action; each demo toggle change first runs the
        // ConfigUpdateMapper side effect and is then mapped by ValueMapper; clicks on the two
        // operation items go through OperationMapper 0 and 1, matching the first and second item.
        CacheHolder holder = new CacheHolder(this, new IndexFunction(27));
        SettingsState settings = (SettingsState) this.state;
        holder.bind(settings.exitItem, OperationAction.EXIT);
        Observable demoChanges = settings.demoToggle.changes.doOnNext(new ConfigUpdateMapper(this, 21));
        holder.add(new ObservableMap<>(demoChanges, new ValueMapper(25)));
        // add operations
        PublishSubject firstClicks = settings.firstOperationItem.clicks;
        holder.add(new ObservableMap<>(firstClicks, new OperationMapper(this, 0)));
        PublishSubject secondClicks = settings.secondOperationItem.clicks;
        holder.add(new ObservableMap<>(secondClicks, new OperationMapper(this, 1)));
        return holder.build();
    }

    @Override
    public final void handleEvent(UiEvent uiEvent) {
        SettingsEvent event = (SettingsEvent) uiEvent;
        // Cases 1 and 4 break to the shared update at the end, every other case returns on its
        // own, and unknown ordinals are ignored.
        int ordinal = ((SettingsEventType) event.type).ordinal();
        Object payload = event.payload;
        SettingsState settings = (SettingsState) this.state;
        ReceiverSwitch target;
        Boolean checkedValue;
        switch (ordinal) {
            case 0: {
                ProfileUpdate update = (ProfileUpdate) payload;
                ResourceStrings strings = formatter.getTranslations();
                Balance balance;
                // A user type with ordinal 1 shows the demo amount and currency from the
                // translations, any other type the profile's own values; each item is hidden when
                // its value is null.
                if (EventType.ordinalOf(update.userType) == 1) {
                    balance = new Balance(strings.demoAmount(), strings.demoCurrency());
                } else {
                    balance = new Balance(update.amount, update.currency);
                }
                settings.amountItem.setValue((String) balance.first);
                settings.amountItem.setVisible((balance.first != null));
                settings.currencyItem.setValue((String) balance.second);
                settings.currencyItem.setVisible((balance.second != null));
                return;
            }
            case 1:
                target = settings.optionSwitch;
                checkedValue = (Boolean) payload;
                break;
            case 2: {
                List batch = (List) payload;
                // A null payload leaves both items and operationResults untouched.
                if (batch != null) {
                    operationResults = new HashMap<>();
                    List operations;

                    // One operation fills the first item; otherwise the list is [second, first],
                    // so walking the batch backwards puts batch[1] on the first item and batch[0]
                    // on the second. E.g. [A, B, C]: index 2 has no item and is skipped, B goes to
                    // first, A to second. An empty batch hides both items and leaves the map
                    // empty.
                    if (batch.size() == 1) {
                        operations = Collections.singletonList(settings.firstOperationItem);
                    } else {
                        operations = Arrays.asList(new ReceiverHolder[]{settings.secondOperationItem, settings.firstOperationItem});
                    }

                    // Both items are hidden before the loop so an item that gets no new operation
                    // does not keep an old title.
                    settings.firstOperationItem.setVisible(false);
                    settings.secondOperationItem.setVisible(false);

                    for (int i = batch.size() - 1; i >= 0; i--) {
                        if (operations.size() > i) {
                            OperationKind operation = (OperationKind) batch.get(i);
                            String operationTitle;
                            // Ordinals 1 and 2 share the limits title; an ordinal above 9 gives a
                            // null title, which hides the item yet still records its operation in
                            // operationResults.
                            switch (operation.ordinal()) {
                                case 0:
                                    operationTitle = formatter.getTranslations().accountConfigurationTitle();
                                    break;
                                case 1:
                                case 2:
                                    operationTitle = formatter.getTranslations().limitsIncreaseTitle();
                                    break;
                                case 3:
                                    operationTitle = formatter.getTranslations().additionalOperationTitle();
                                    break;
                                case 4:
                                    operationTitle = formatter.getTranslations().enterpriseAccessTitle();
                                    break;
                                case 5:
                                    operationTitle = formatter.getTranslations().changePhoneTitle();
                                    break;
                                case 6:
                                    operationTitle = formatter.getTranslations().foreignTransactionTitle();
                                    break;
                                case 7:
                                    operationTitle = formatter.getTranslations().deviceChangeTitle();
                                    break;
                                case 8:
                                    operationTitle = formatter.getTranslations().paymentDisputeTitle();
                                    break;
                                case 9:
                                    operationTitle = formatter.getTranslations().personalInfoResetTitle();
                                    break;
                                default:
                                    operationTitle = null;
                                    break;
                            }

                            ((ReceiverHolder) operations.get(i)).setVisible((operationTitle != null));
                            ((ReceiverHolder) operations.get(i)).setValue(operationTitle);
                            operationResults.put((ReceiverHolder) operations.get(i), operation);
                        }
                    }
                }
                return;
            }
            case 3: {
                String warning = (String) payload;
                // The warning item shows only while the warning is non-null.
                settings.warningItem.setValue(warning);
                settings.warningItem.setVisible((warning != null));
                return;
            }
            case 4:
                // The same checked value goes into the demo toggle and, through the shared update
                // below, into the demo label.
                checkedValue = (Boolean) payload;
                settings.demoToggle.checked.update(checkedValue);
                target = settings.demoLabel;
                break;
            case 5:
                // Ordinals 5 and 6 differ only in the ModeEvent shown; both make the mode item
                // visible.
                settings.modeItem.setValue(ModeEvent.DEMO_MODE_ENABLED);
                settings.modeItem.setVisible(true);
                return;
            case 6:
                settings.modeItem.setValue(ModeEvent.PROD_MODE_ENABLED);
                settings.modeItem.setVisible(true);
                return;
            default:
                return;
        }
        // Shared tail for cases 1 and 4, applying checkedValue to the target that case chose.
        target.checked.update(checkedValue);
    }

    public SettingsPresenter(UiContext context) {
        super(context);
    }
}
