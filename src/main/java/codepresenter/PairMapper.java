/*
 * Combines two values into one result, and the kind number fixed at construction chooses both the
 * input types and what comes back. Most kinds wrap an action enum and a payload into the matching
 * event object: kind 0 gives a CodeEvent and kind 4 a DisplayCodeEvent, the two that CodePresenter
 * uses. Kinds 10, 11 and 12 compare two ConversationItem values and return an int. Kinds 13 and 21
 * test two values for equality and return a Boolean.
 */
package codepresenter;

import features.DialogAction;
import features.DialogEvent;
import features.FilterAction;
import features.FilterEvent;
import features.FormAction;
import features.FormEvent;
import features.ItemAction;
import features.ItemEvent;
import features.PageAction;
import features.PageEvent;
import features.SearchAction;
import features.SearchEvent;
import features.SortAction;
import features.SortEvent;
import features.TabAction;
import features.TabEvent;

import app.protobuf.schema.PaymentFlags;

import api.payment.ContactInfo;

import customevents.ActionKind;
import customevents.EventKind;
import customevents.TypedAction;
import customevents.TypedEvent;

import j$.util.Objects;
import j$.util.function.BiFunction$_CC;

import actions.AmountAction;
import actions.AmountActionType;
import actions.CodeAction;
import actions.CodeEvent;
import actions.DisplayCodeAction;
import actions.DisplayCodeEvent;
import actions.EmailAction;
import actions.EmailEvent;
import actions.LoginAction;
import actions.LoginEvent;
import actions.PhoneAction;
import actions.PhoneEvent;
import actions.PinAction;
import actions.PinEvent;
import actions.SignupAction;
import actions.SignupEvent;
import actions.VerifyAction;
import actions.VerifyEvent;
import actions.WalletAction;
import actions.WalletActionType;

import java.util.function.BiFunction;
import java.util.function.Function;

import app.messages.ConversationItem;

import app.ui.events.MenuAction;
import app.ui.events.MenuEvent;
import app.ui.events.OnboardingAction;
import app.ui.events.OrdersEvent;
import app.ui.events.ProfileAction;
import app.ui.events.ProfileEditAction;
import app.ui.events.ProfileEditEvent;
import app.ui.events.RestrictionsEvent;
import app.ui.events.WorkingRadiusAction;
import app.ui.events.SettingsEvent;
import app.ui.events.VehicleEditAction;
import app.ui.events.VehicleEvent;

import transaction.TransactionAction;
import transaction.TransactionEvent;

import app.util.GeoUtils;

/**
 * The result type varies by kind, so each caller gets an Object and must treat it as what its own
 * kind returns.
 */
public final class PairMapper implements BiFunction {

    /**
     * Meaningful values run from 0 to 28. Any other value, negative or above 28, fails every test
     * in apply and yields a FormEvent.
     */
    public final int kind;

    public PairMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Uses the library's default andThen, which feeds the result of apply into function.
     */
    @Override
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    /**
     * Casts state to the kind's type, and for the comparing kinds casts payload too. A mismatched
     * argument throws ClassCastException.
     */
    @Override
    public final Object apply(Object state, Object payload) {
        // Each test peels off one kind, and the else branch far below each test handles that kind.
        // Kind 0 is therefore the outermost else at the bottom and kind 28 the innermost.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    if (kind != 7) {
                                        if (kind != 8) {
                                            if (kind != 9) {
                                                if (kind != 10) {
                                                    if (kind != 11) {
                                                        if (kind != 12) {
                                                            if (kind != 13) {
                                                                if (kind != 14) {
                                                                    if (kind != 15) {
                                                                        if (kind != 16) {
                                                                            if (kind != 17) {
                                                                                if (kind != 18) {
                                                                                    if (kind != 19) {
                                                                                        if (kind != 20) {
                                                                                            if (kind != 21) {
                                                                                                if (kind != 22) {
                                                                                                    if (kind != 23) {
                                                                                                        if (kind != 24) {
                                                                                                            if (kind != 25) {
                                                                                                                if (kind != 26) {
                                                                                                                    if (kind != 27) {
                                                                                                                        if (kind != 28) {
                                                                                                                            // Reached only when kind is none of 0 to 28; this
                                                                                                                            // wraps a FormAction.
                                                                                                                            return new FormEvent((FormAction) state, payload);
                                                                                                                        } else {
                                                                                                                            // The vehicle form's keys (OrderFormPresenter).
                                                                                                                            return new actions.VehicleFormEvent((actions.VehicleFormAction) state, payload);
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Kind 27: unlike most kinds, the DialogEvent is
                                                                                                                        // further wrapped in a TypedAction tagged CUSTOM.
                                                                                                                        DialogAction state1 = (DialogAction) state;
                                                                                                                        return new TypedAction(ActionKind.CUSTOM, new DialogEvent(state1, payload));
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // Kind 26: an ItemAction and the payload become an
                                                                                                                    // ItemEvent.
                                                                                                                    return new ItemEvent((ItemAction) state, payload);
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Kind 25: a PageAction becomes a PageEvent.
                                                                                                                return new PageEvent((PageAction) state, payload);
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Kind 24: the SortEvent is wrapped in a TypedEvent
                                                                                                            // tagged CUSTOM, not in a TypedAction as kind 27
                                                                                                            // does.
                                                                                                            SortAction state1 = (SortAction) state;
                                                                                                            return new TypedEvent(EventKind.CUSTOM, new SortEvent(state1, payload));
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Kind 23: a FilterAction becomes a FilterEvent.
                                                                                                        FilterAction state1 = (FilterAction) state;
                                                                                                        return new FilterEvent(state1, payload);
                                                                                                    }
                                                                                                } else {
                                                                                                    // Kind 22: a SearchAction becomes a SearchEvent.
                                                                                                    SearchAction state1 = (SearchAction) state;
                                                                                                    return new SearchEvent(state1, payload);
                                                                                                }
                                                                                            } else {
                                                                                                // Kind 21 is an equality test, not an event. Two
                                                                                                // PaymentFlags match when kind and mode are equal
                                                                                                // and GeoUtils.pointsEqual accepts their values,
                                                                                                // called with false as the third argument.
                                                                                                PaymentFlags flags = (PaymentFlags) state;
                                                                                                PaymentFlags other = (PaymentFlags) payload;
                                                                                                // kind and mode are compared first, so pointsEqual
                                                                                                // runs only when both already match.
                                                                                                boolean z = flags.kind == other.kind && flags.mode == other.mode && GeoUtils.pointsEqual(flags.value, other.value, false);
                                                                                                return Boolean.valueOf(z);
                                                                                            }
                                                                                        } else {
                                                                                            // Kind 20: a WorkingRadiusAction yields a
                                                                                            // SettingsEvent, whose name differs from the
                                                                                            // action's.
                                                                                            WorkingRadiusAction state1 = (WorkingRadiusAction) state;
                                                                                            return new SettingsEvent(state1, payload);
                                                                                        }
                                                                                    } else {
                                                                                        // Kind 19: a ProfileEditAction becomes a
                                                                                        // ProfileEditEvent.
                                                                                        ProfileEditAction state1 = (ProfileEditAction) state;
                                                                                        return new ProfileEditEvent(state1, payload);
                                                                                    }
                                                                                } else {
                                                                                    // Kind 18: a VehicleEditAction becomes a
                                                                                    // VehicleEvent.
                                                                                    VehicleEditAction state1 = (VehicleEditAction) state;
                                                                                    return new VehicleEvent(state1, payload);
                                                                                }
                                                                            } else {
                                                                                // Kind 17: an OnboardingAction becomes a
                                                                                // RestrictionsEvent.
                                                                                OnboardingAction state1 = (OnboardingAction) state;
                                                                                return new RestrictionsEvent(state1, payload);
                                                                            }
                                                                        } else {
                                                                            // Kind 16: a MenuAction becomes a MenuEvent.
                                                                            MenuAction state1 = (MenuAction) state;
                                                                            return new MenuEvent(state1, payload);
                                                                        }
                                                                    } else {
                                                                        // Kind 15: a ProfileAction becomes an OrdersEvent.
                                                                        ProfileAction state1 = (ProfileAction) state;
                                                                        return new OrdersEvent(state1, payload);
                                                                    }
                                                                } else {
                                                                    // Kind 14: a TransactionAction becomes a
                                                                    // TransactionEvent.
                                                                    TransactionAction state1 = (TransactionAction) state;
                                                                    return new TransactionEvent(state1, payload);
                                                                }
                                                            } else {
                                                                // Kind 13: returns true only when
                                                                // GeoUtils.latLngsEqual accepts both positions and
                                                                // the details are equal by Objects.equals, which
                                                                // counts two null details as equal.
                                                                ContactInfo state1 = (ContactInfo) state;
                                                                ContactInfo other = (ContactInfo) payload;
                                                                // Positions are compared first; details are checked
                                                                // only when the positions match.
                                                                boolean z = GeoUtils.latLngsEqual(state1.position, other.position)
                                                                        && Objects.equals(state1.details, other.details);
                                                                return Boolean.valueOf(z);
                                                            }
                                                        } else {
                                                            // Kind 12 orders by getTimeOrNull, newest first.
                                                            ConversationItem state1 = (ConversationItem) state;
                                                            ConversationItem other = (ConversationItem) payload;
                                                            Long time1 = state1.getTimeOrNull();
                                                            Long time2 = other.getTimeOrNull();
                                                            // Items without a time sort after those with one.
                                                            if (time1 == null || time2 == null) {
                                                                // For example, a state time of null against a
                                                                // payload time of 200 returns 1, and two nulls
                                                                // return 0.
                                                                return time1 == null ? (time2 == null ? 0 : 1) : -1;
                                                            }
                                                            // Both times are non-null here. Times 500 and 200
                                                            // give -Long.compare(500, 200) = -1, so the item
                                                            // with 500 comes first.
                                                            return -Long.compare(time1, time2);
                                                        }
                                                    } else {
                                                        // Kind 11 orders ascending by getTimestamp: 100
                                                        // against 300 gives -1.
                                                        ConversationItem state1 = (ConversationItem) state;
                                                        ConversationItem other = (ConversationItem) payload;
                                                        return Long.compare(state1.getTimestamp(), other.getTimestamp());
                                                    }
                                                } else {
                                                    // Kind 10 orders descending by getCount because the
                                                    // comparison is negated. Counts 2 and 7 give -(-1) =
                                                    // 1, placing the 7 first.
                                                    ConversationItem state1 = (ConversationItem) state;
                                                    ConversationItem other = (ConversationItem) payload;
                                                    return -Long.compare(state1.getCount(), other.getCount());
                                                }
                                            } else {
                                                // Kind 9: an EmailAction becomes an EmailEvent.
                                                EmailAction state1 = (EmailAction) state;
                                                return new EmailEvent(state1, payload);
                                            }
                                        } else {
                                            // Kind 8: the WalletActionType enum goes in and a
                                            // WalletAction comes out.
                                            WalletActionType state1 = (WalletActionType) state;
                                            return new WalletAction(state1, payload);
                                        }
                                    } else {
                                        // Kind 7: the AmountActionType enum goes in and an
                                        // AmountAction comes out.
                                        AmountActionType state1 = (AmountActionType) state;
                                        return new AmountAction(state1, payload);
                                    }
                                } else {
                                    // Kind 6: a PhoneAction becomes a PhoneEvent.
                                    PhoneAction state1 = (PhoneAction) state;
                                    return new PhoneEvent(state1, payload);
                                }
                            } else {
                                // Kind 5: a PinAction becomes a PinEvent.
                                PinAction state1 = (PinAction) state;
                                return new PinEvent(state1, payload);
                            }
                        } else {
                            // Kind 4: the mapping CodePresenter's display mode uses for
                            // DisplayCodeAction tags.
                            DisplayCodeAction state1 = (DisplayCodeAction) state;
                            return new DisplayCodeEvent(state1, payload);
                        }
                    } else {
                        // Kind 3: a VerifyAction becomes a VerifyEvent.
                        VerifyAction state1 = (VerifyAction) state;
                        return new VerifyEvent(state1, payload);
                    }
                } else {
                    // Kind 2: a SignupAction becomes a SignupEvent.
                    SignupAction state1 = (SignupAction) state;
                    return new SignupEvent(state1, payload);
                }
            } else {
                // Kind 1: a LoginAction becomes a LoginEvent.
                LoginAction state1 = (LoginAction) state;
                return new LoginEvent(state1, payload);
            }
        } else {
            // Kind 0: the mapping CodePresenter's code mode uses for CodeAction tags.
            CodeAction state1 = (CodeAction) state;
            return new CodeEvent(state1, payload);
        }
    }
}
