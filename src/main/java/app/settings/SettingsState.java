/*
 * Holds the settings screen's widgets as public mutable fields, left null by the constructor and
 * filled by SettingsPresenter.createState. The two operation holders also serve as keys of
 * SettingsPresenter.operationResults.
 */
package app.settings;

import states.BaseState;

import widgets.ReceiverContext;
import widgets.ReceiverFilter;
import widgets.ReceiverHolder;
import widgets.ReceiverSwitch;
import widgets.ToggleState;

public final class SettingsState extends BaseState {
    public ReceiverHolder exitItem;
    public ReceiverFilter amountItem;
    public ReceiverFilter currencyItem;
    public ReceiverFilter warningItem;
    public ToggleState modeItem;
    public ReceiverSwitch optionSwitch;
    public ToggleState demoToggle;
    public ReceiverFilter demoLabel;
    public ReceiverHolder firstOperationItem;
    public ReceiverHolder secondOperationItem;

    public SettingsState(ReceiverContext context) {
        super(context);
    }
}
