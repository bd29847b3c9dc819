/*
 * A single Function class whose apply result depends on an integer code fixed at construction.
 * Several codes read a lazily held widget or panel from a specific screen class: 0 and 1 from
 * PaymentWithCodeActivity, 19 to 21 from CreditCardsActivity, and 26 and 27 from
 * SelectTopUpMethodActivity. Other codes extract a field, pass a value through, or build a
 * RouteButtonState. Any code without its own case falls to the default branch. andThen and compose
 * delegate to Function$_CC, so chaining keeps the same selector.
 */
package app.payment2;

import holders.PanelHolder;

import widgets.ButtonWidget;
import widgets.ListWidget;
import widgets.TextWidget;

import androidx.datastore.preferences.protobuf.i_2;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;

import topup.FlocashPaymentSheet;
import topup.TopUpMethodsView;

import panels.ItemsPanel;
import panels.MethodsPanel;

import routes.RouteInfo;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import creditcards.CreditCardsView;

import payments.PaymentMethod;

import states.StateHolder;

import app.util.Balance;

import app.profile.badge.BadgeSource;

import cards.CardInfo;

import channels.ChannelsLoad;

import app.contact.form.DocumentTypeItem;

import routebutton.RouteButtonState;

import app.navigation.config.RouteStateSource;

public final class ViewModelSelector implements Function
{
    /**
     * Chooses the apply branch; for example, PaymentViewModel passes 0 and 1.
     */
    public final int selector;

    public ViewModelSelector(int selector) {
        this.selector = selector;
    }

    /**
     * Returns a function that applies this selector first and then the given function.
     */
    @Override
    public final Function andThen(Function function) {
        int selector = this.selector;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        int selector = this.selector;
        switch (selector) {
            case 0:
                // The double cast throws ClassCastException if the owner is not a
                // PaymentWithCodeActivity.
                return ((TextWidget) ((PaymentWithCodeActivity)(PaymentOwner)obj).textWidget.getValue());
            case 1:
                return ((ButtonWidget) ((PaymentWithCodeActivity)(PaymentOwner)obj).buttonWidget.getValue());
            case 2:
                i_2.v(obj);
                throw null;
            case 3:
                i_2.v(obj);
                throw null;
            case 4:
                i_2.v(obj);
                throw null;
            case 5:
                i_2.v(obj);
                throw null;
            case 6:
                i_2.v(obj);
                throw null;
            case 7:
                i_2.v(obj);
                throw null;
            case 8:
                i_2.v(obj);
                throw null;
            case 9:
                i_2.v(obj);
                throw null;
            case 10:
                i_2.v(obj);
                throw null;
            case 11:
                i_2.v(obj);
                throw null;
            case 12:
                // Codes 12, 13, 15 and 16 return the argument unchanged, with the cast checking
                // that it is a Boolean.
                return (Boolean) obj;
            case 13:
                return (Boolean) obj;
            case 14:
                return ((DocumentTypeItem) obj).documentType;
            case 15:
                return (Boolean) obj;
            case 16:
                return (Boolean) obj;
            case 17: {
                ChannelsLoad channelsLoad = (ChannelsLoad) obj;
                return null;
            }
            case 18: {
                ChannelsLoad channelsLoad = (ChannelsLoad) obj;
                return null;
            }
            case 19:
                // Codes 19 to 21 read holders from CreditCardsActivity, reached through the
                // CreditCardsView cast.
                return ((FlocashPaymentSheet)((CreditCardsActivity)(CreditCardsView)obj).paymentSheet.getValue());
            case 20:
                return ((ItemsPanel)((CreditCardsActivity)(CreditCardsView)obj).itemsPanel.getValue());
            case 21:
                return ((ListWidget)((CreditCardsActivity)(CreditCardsView)obj).listWidget.getValue());
            case 22: {
                // Code 22 maps a RouteInfo to a RouteButtonState by copying its four fields, and
                // code 23 reads the card back out.
                RouteInfo routeInfo = (RouteInfo) obj;
                CardInfo cardInfo = routeInfo.cardInfo;
                boolean active = routeInfo.active;
                boolean enabled = routeInfo.enabled;
                boolean visible = routeInfo.visible;

                // The constructor order is cardInfo, enabled, visible, active, which differs from
                // the order the fields were read in.
                return new RouteButtonState(cardInfo, enabled, visible, active);
            }
            case 23:
                return ((RouteButtonState) obj).cardInfo;
            case 24: {
                RouteButtonState routeButtonState = (RouteButtonState) obj;
                return null;
            }
            case 25:
                // The source is cast to StateHolder, and its current state is returned.
                return ((StateHolder)(RouteStateSource) obj).getState();
            case 26:
                // Codes 26 and 27 read the methods view and the methods panel from
                // SelectTopUpMethodActivity.
                return ((TopUpMethodsView)((SelectTopUpMethodActivity)(RouteStateSource) obj).methodsView.getValue());
            case 27:
                return ((MethodsPanel)((SelectTopUpMethodActivity)(RouteStateSource) obj).methodsPanel.getValue());
            case 28:
                // Code 28 exposes the payment method stored on a Balance.
                return (PaymentMethod)((Balance) obj).paymentMethod;
            default:
                // Any code not matched above, including negatives and values over 28, expects a
                // BadgeSource that is also a PanelHolder.
                return ((ItemsPanel)((PanelHolder)(BadgeSource) obj).itemsPanel.getValue());
        }
    }

    /**
     * Returns a function that applies the given function first and then this selector.
     */
    @Override
    public final Function compose(Function function) {
        int selector = this.selector;
        return Function$_CC.$default$compose(this, function);
    }
}
