/*
 * Each call to invoke returns one view object for the add-credit-card screen, and the integer
 * which, fixed at construction, picks the kind. invoke switches on which and either constructs a
 * widget for the activity with a fixed number or hands off to createButton, createActionWidget or
 * createHintView, which switch on the same value. Some cases return objects that the activity's
 * cardFormViews already holds instead of making new ones, so that value must be obtainable
 * whenever those cases run. The result is typed as Object, so its real type depends only on which.
 */
package app.creditcards.view;

import cardform.CardFormViews;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import functions.BaseLambda;

import kotlin.jvm.functions.Function0;

import widgets.ActionWidget;
import widgets.ButtonWidget;
import widgets.DisplayWidget;
import widgets.FieldBinder;
import widgets.FlocashPaymentSheet;
import widgets.VisibilityWidget;

/**
 * Lazily creates the views of the add-credit-card screen; {@link #which} selects the view.
 */
public final class CardViewProvider extends BaseLambda implements Function0 {
    /**
     * Selects the case in every switch below. Values 0 to 20 have their own branch in invoke, and
     * any other value falls through to the default of createActionWidget.
     */
    public final int which;
    public final AddCreditCardActivity activity;

    public CardViewProvider(AddCreditCardActivity addCreditCardActivity, int i) {
        super(0);
        this.which = i;
        this.activity = addCreditCardActivity;
    }

    /**
     * invoke reaches this for 0, 19 and 20. Case 0 builds a new ButtonWidget, 19 returns the
     * button of the CardFormViews, and 20 hits the default and builds a new one with a different
     * number.
     */
    public final ButtonWidget createButton() {
        int which = this.which;
        AddCreditCardActivity activity = this.activity;
        switch (which) {
            case 0:
                return new ButtonWidget(activity, 2131296339);
            case 19:
                // Returns the button held by the CardFormViews from cardFormViews.getValue. That
                // object is shared with the CardFormViews and is not newly built.
                return ((CardFormViews) activity.cardFormViews.getValue()).button;
            default:
                return new ButtonWidget(activity, 2131296354);
        }
    }

    /**
     * invoke reaches this for 2, 4, 9, 11, 15, 16 and any value outside 0 to 20. Only 16 returns
     * the widget shared through cardFormViews, and all the others get a new ActionWidget on each
     * call.
     */
    public final ActionWidget createActionWidget() {
        int which = this.which;
        AddCreditCardActivity activity = this.activity;
        switch (which) {
            case 2:
                return new ActionWidget(activity, 2131296341);
            case 4:
                return new ActionWidget(activity, 2131296342);
            case 9:
                return new ActionWidget(activity, 2131296347);
            case 11:
                return new ActionWidget(activity, 2131296348);
            case 15:
                return new ActionWidget(activity, 2131296352);
            case 16:
                return ((CardFormViews) activity.cardFormViews.getValue()).actionWidget;
            default:
                return new ActionWidget(activity, 2131296355);
        }
    }

    /**
     * invoke reaches this for 3, 8, 12 and 18. Case 18 has no branch here and takes the default
     * number.
     */
    public final CardHintView createHintView() {
        int which = this.which;
        AddCreditCardActivity activity = this.activity;
        switch (which) {
            case 3:
                return new CardHintView(activity, 2131296351);
            case 8:
                return new CardHintView(activity, 2131296346);
            case 12:
                return new CardHintView(activity, 2131296349);
            default:
                return new CardHintView(activity, 2131296353);
        }
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        AddCreditCardActivity activity = this.activity;
        switch (which) {
            case 0:
                return createButton();
            case 1:
                {
                    FlocashPaymentSheet sheet;
                    // which is always 1 in this block, so the first branch is the one taken.
                    switch (which) {
                        case 1:
                            sheet = new FlocashPaymentSheet(activity, 2131296340);
                            break;
                        default:
                            sheet = new FlocashPaymentSheet(activity, 2131296356);
                            break;
                    }
                    return sheet;
                }
            case 2:
                return createActionWidget();
            case 3:
                return createHintView();
            case 4:
                return createActionWidget();
            case 5:
                return new CardFieldView(activity, 2131296343, 0);
            case 6:
                {
                    FieldBinder binder;
                    // which is 6 here, so a new FieldBinder is built.
                    switch (which) {
                        case 6:
                            binder = new FieldBinder(activity, 2131296344);
                            break;
                        default:
                            binder = ((CardFormViews) activity.cardFormViews.getValue()).fieldBinder;
                            break;
                    }
                    return binder;
                }
            case 7:
                {
                    FieldBinder binder;
                    // which is 7 here, so the default returns the fieldBinder shared by the
                    // CardFormViews.
                    switch (which) {
                        case 6:
                            binder = new FieldBinder(activity, 2131296344);
                            break;
                        default:
                            binder = ((CardFormViews) activity.cardFormViews.getValue()).fieldBinder;
                            break;
                    }
                    return binder;
                }
            case 8:
                return createHintView();
            case 9:
                return createActionWidget();
            case 10:
                return new CardFormViews(activity, 2131296818);
            case 11:
                return createActionWidget();
            case 12:
                return createHintView();
            case 13:
                return new DisplayWidget(activity, 2131296350);
            case 14:
                {
                    FlocashPaymentSheet sheet;
                    // which is 14 here, so the default builds the sheet with the second number.
                    switch (which) {
                        case 1:
                            sheet = new FlocashPaymentSheet(activity, 2131296340);
                            break;
                        default:
                            sheet = new FlocashPaymentSheet(activity, 2131296356);
                            break;
                    }
                    return sheet;
                }
            case 15:
                return createActionWidget();
            case 16:
                return createActionWidget();
            case 17:
                // Builds a VisibilityWidget with the same number that case 10 passes to
                // CardFormViews.
                return new VisibilityWidget(activity, 2131296818);
            case 18:
                return createHintView();
            case 19:
                return createButton();
            case 20:
                return createButton();
            default:
                return createActionWidget();
        }
    }
}
