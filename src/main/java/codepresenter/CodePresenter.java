/*
 * Presents a payment code screen in two variants chosen by mode. Mode 0 uses CodeButtonState,
 * CodeAction and CodeEventMessage, mode 1 uses their Display counterparts, and each method
 * switches on mode to pick its set. The constructor fills the PaymentViewModel labels and sets the
 * starting button state. events turns clicks on the close button and on the single topUpState
 * button into typed actions, and dispatchEvent applies incoming events to the view model. The
 * setters write state, and StatusFilter reads it to decide whether a topUpState click means copy
 * or regenerate.
 */
package codepresenter;

import screen.BaseScreen;

import widgets.Binder;
import widgets.ToggleState;

import uicore.UiContext;
import uicore.UiEvent;

import app.settings.AppSettings;

import scheduling.Scheduler2;

import binding.CacheHolder;

import app.call.CallMapper;
import app.call.ProgressUpdater;

import app.contact.form.ButtonActionPredicate;

import app.payment2.PaymentViewModel;
import app.payment2.ViewModelSelector;

import app.ui.contract.ViewState;

import codestate.CodeButtonState;
import codestate.CodeEventMessage;
import codestate.CodeEventType;
import codestate.DisplayButtonState;
import codestate.DisplayEventMessage;
import codestate.DisplayEventType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.subjects.PublishSubject;

import actions.CodeAction;
import actions.DisplayCodeAction;

public final class CodePresenter extends BaseScreen {

    /**
     * The constructor treats 1 as the display variant and every other value as code. events and
     * dispatchEvent treat 0 as code and every other value as display.
     */
    public final int mode;

    /**
     * Holds a CodeButtonState or a DisplayButtonState, depending on mode. It starts null, so the
     * first setter call in the constructor always applies.
     */
    public Enum state;

    /**
     * Countdown started by dispatchEvent. It is cancelled whenever a new one starts or a setter
     * switches to a non-copy state.
     */
    public CountdownTimer pendingTimer;

    public final AppSettings scheduler;

    public CodePresenter(UiContext context, AppSettings scheduler, int mode) {
        super(context, 1);
        this.mode = mode;
        // Mode 1 uses the display subtitle and hides creditCardsState. The setter call at the end
        // of each branch is what first binds the button, since state is still null.
        switch (mode) {
            case 1:
                this.scheduler = scheduler;
                PaymentViewModel payModel3 = (PaymentViewModel) this.binder;
                payModel3.cardsFlow.setValue(this.strings().title());
                payModel3.methodsFlow.setValue(this.strings().displaySubtitle());
                payModel3.closeButton.setValue(((Scheduler2) this.resources).lookup("CROSS"));
                payModel3.closeButton.setTint(this.styles.palette().accentColor());
                payModel3.creditCardsState.setVisible(false);
                this.setDisplayState(DisplayButtonState.COPY_CODE_TO_CLIPBOARD);
                break;
            default:
                this.scheduler = scheduler;
                PaymentViewModel payModel2 = (PaymentViewModel) this.binder;
                payModel2.cardsFlow.setValue(this.strings().title());
                payModel2.methodsFlow.setValue(this.strings().subtitle());
                payModel2.closeButton.setValue(((Scheduler2) this.resources).lookup("CROSS"));
                payModel2.closeButton.setTint(this.styles.palette().accentColor());
                this.setStatus(CodeButtonState.COPY_CODE_TO_CLIPBOARD);
                break;
        }
    }

    /**
     * All view work is skipped when status equals the current state, so repeated events with the
     * same value change nothing. Any status other than COPY_CODE_TO_CLIPBOARD gets the regenerate
     * labels, the round-arrow icon and ERROR view states.
     */
    public final void setStatus(CodeButtonState status) {
        CodeButtonState state = (CodeButtonState) this.state;
        if (state == status) {
            return;
        }
        this.state = status;
        if (status == CodeButtonState.COPY_CODE_TO_CLIPBOARD) {
            PaymentViewModel payModel2 = (PaymentViewModel) this.binder;
            payModel2.topUpState.setValue(this.strings().copyCodeLabel());
            payModel2.pixState.setValue(((Scheduler2) this.resources).lookup("IC_COPY"));
            payModel2.paymentCodeState.setVisible(true);
            payModel2.uiState.setState(ViewState.NORMAL);
            payModel2.creditCardsState.setState(ViewState.NORMAL);
        } else {
            // Stops the countdown so it cannot keep running while the code is hidden and the error
            // is shown.
            CountdownTimer timer = this.pendingTimer;
            if (timer != null) {
                timer.cancel();
            }
            PaymentViewModel payModel2 = (PaymentViewModel) this.binder;
            payModel2.topUpState.setValue(this.strings().regenerateCodeLabel());
            payModel2.pixState.setValue(((Scheduler2) this.resources).lookup("IC_ROUND_ARROW"));
            payModel2.paymentCodeState.setVisible(false);
            payModel2.uiState.setState(ViewState.ERROR);
            payModel2.creditCardsState.setState(ViewState.ERROR);
            payModel2.uiState.setValue(this.strings().errorMessage());
        }
    }

    /**
     * Mirrors setStatus for the display variant but leaves creditCardsState alone, since the mode
     * 1 constructor hid it.
     */
    public final void setDisplayState(DisplayButtonState status) {
        DisplayButtonState state = (DisplayButtonState) this.state;
        if (state == status) {
            return;
        }
        this.state = status;
        if (status == DisplayButtonState.COPY_CODE_TO_CLIPBOARD) {
            PaymentViewModel payModel2 = (PaymentViewModel) this.binder;
            payModel2.topUpState.setValue(this.strings().copyCodeLabel());
            payModel2.pixState.setValue(((Scheduler2) this.resources).lookup("IC_COPY"));
            payModel2.paymentCodeState.setVisible(true);
            payModel2.uiState.setState(ViewState.NORMAL);
        } else {
            CountdownTimer timer = this.pendingTimer;
            if (timer != null) {
                timer.cancel();
            }
            PaymentViewModel payModel = (PaymentViewModel) this.binder;
            payModel.topUpState.setValue(this.strings().regenerateCodeLabel());
            payModel.pixState.setValue(((Scheduler2) this.resources).lookup("IC_ROUND_ARROW"));
            payModel.paymentCodeState.setVisible(false);
            payModel.uiState.setState(ViewState.ERROR);
            payModel.uiState.setValue(this.strings().errorMessage());
        }
    }

    @Override
    public final Observable events() {
        Observable r;
        switch (this.mode) {
            default:
                // PairMapper(4) turns a DisplayCodeAction and a payload into a DisplayCodeEvent,
                // matching the tags bound below.
                CacheHolder holder = new CacheHolder(this, new PairMapper(4));
                PaymentViewModel model = (PaymentViewModel) this.binder;
                holder.bindClicks(model.closeButton, DisplayCodeAction.EXIT);
                Enum tag = DisplayCodeAction.COPY_CODE_TO_CLIPBOARD;
                // The same topUpState click stream is bound twice, filtered separately by
                // ButtonActionPredicate 0 and 1.
                PublishSubject source = model.topUpState.clicks;
                ButtonActionPredicate predicate = new ButtonActionPredicate(this, 0);
                // getClass throws NullPointerException on a null subject, before the filter is
                // built.
                source.getClass();
                holder.bindFiltered(new ObservableFilter(source, predicate), tag, new ViewModelSelector(17));
                Enum tag1 = DisplayCodeAction.REGENERATE_CODE;
                PublishSubject source1 = model.topUpState.clicks;
                ButtonActionPredicate predicate1 = new ButtonActionPredicate(this, 1);
                source1.getClass();
                holder.bindFiltered(new ObservableFilter(source1, predicate1), tag1, new ViewModelSelector(18));
                r = holder.build();
                break;
            case 0:
                // PairMapper(0) pairs CodeAction tags with payloads into CodeEvent values.
                CacheHolder holder1 = new CacheHolder(this, new PairMapper(0));
                PaymentViewModel model1 = (PaymentViewModel) this.binder;
                holder1.bindClicks(model1.closeButton, CodeAction.EXIT);
                Enum tag2 = CodeAction.COPY_CODE_TO_CLIPBOARD;
                PublishSubject source2 = model1.topUpState.clicks;
                // StatusFilter 0 passes clicks only while state is COPY_CODE_TO_CLIPBOARD, and 1
                // only while it is REGENERATE_CODE. Each click therefore becomes at most one of
                // the two actions.
                StatusFilter filter = new StatusFilter(this, 0);
                source2.getClass();
                holder1.bindFiltered(new ObservableFilter(source2, filter), tag2, new CallMapper(6));
                Enum tag3 = CodeAction.REGENERATE_CODE;
                PublishSubject source3 = model1.topUpState.clicks;
                StatusFilter filter1 = new StatusFilter(this, 1);
                source3.getClass();
                holder1.bindFiltered(new ObservableFilter(source3, filter1), tag3, new CallMapper(7));
                r = holder1.build();
                break;
        }
        return r;
    }

    @Override
    public final Binder createBinder() {
        switch (this.mode) {
            case 0:
                return new PaymentViewModel(this);
            default:
                return new PaymentViewModel(this);
        }
    }

    @Override
    public final void dispatchEvent(UiEvent event) {
        // Event type ordinals select the action. Ordinal 0 sets the button state from the payload,
        // 1 enables or disables topUpState with a Boolean, and 2 starts a countdown of a Long
        // duration. Code mode adds 3, which puts a String into creditCardsState.
        if (this.mode != 0) {
            UiEvent message = (DisplayEventMessage) event;
            int status = ((DisplayEventType) message.type).ordinal();
            Object payload = message.payload;
            if (status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        long duration = (Long) payload;
                        // The old timer is cancelled before the new one is stored, so a second
                        // duration event replaces a running countdown instead of running beside
                        // it.
                        CountdownTimer timer = this.pendingTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        ProgressUpdater updater = new ProgressUpdater(this, duration, 2);
                        AppSettings scheduler = this.scheduler;
                        this.pendingTimer = new CountdownTimer(scheduler, updater, duration, 0);
                    }
                } else {
                    ToggleState toggle = ((PaymentViewModel) this.binder).topUpState;
                    Boolean checked = (Boolean) payload;
                    // getClass rejects a null payload with NullPointerException before accept is
                    // called.
                    checked.getClass();
                    toggle.enabled.accept(checked);
                }
            } else {
                this.setDisplayState((DisplayButtonState) payload);
            }
        } else {
            UiEvent message = (CodeEventMessage) event;
            int action = ((CodeEventType) message.type).ordinal();
            Object args = message.payload;
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action == 3) {
                            ((PaymentViewModel) this.binder).creditCardsState.setValue((String) args);
                        }
                    } else {
                        // This uses the same timer replacement as the display branch. Here the
                        // updater gets 1 instead of 2, and CountdownTimer takes no trailing 0.
                        long duration = (Long) args;
                        CountdownTimer timer = this.pendingTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        ProgressUpdater updater = new ProgressUpdater(this, duration, 1);
                        AppSettings scheduler = this.scheduler;
                        this.pendingTimer = new CountdownTimer(scheduler, updater, duration);
                    }
                } else {
                    ToggleState toggle = ((PaymentViewModel) this.binder).topUpState;
                    Boolean checked = (Boolean) args;
                    // A null payload throws NullPointerException here, before the toggle changes.
                    checked.getClass();
                    toggle.enabled.accept(checked);
                }
            } else {
                this.setStatus((CodeButtonState) args);
            }
        }
    }
}
