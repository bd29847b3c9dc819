/*
 * Receives the stream results of TopUpPresenter and applies them to that presenter, with the
 * constructor's kind choosing the branch. A result either updates presenter state
 * (currencyRequested, accountAmount, cardInfo, minimumAmount), emits an AmountViewEvent, or
 * restarts a method flow after a passing continue step. Each kind casts to one value type, so an
 * instance must be subscribed only to the stream producing that type; a mismatch throws
 * ClassCastException in accept.
 */
package app.wallet.topup;

import app.payments.CandidateResolver;

import api.payment.Money;

import request.PaymentDetails;

import viewevent.AmountViewEvent;
import viewevent.AccountViewData;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.util.Collection;

import fenvibex.FenvibexAccount;
import fawry.FawryAccount;
import cards.CardInfo;
import convert.AddressFormatter;

import model.Amount;
import model.PaymentChannel;
import model.PixAccount;

public final class TopUpResultConsumer implements Consumer {
	public final TopUpPresenter presenter;
	// Selects which of the presenter's stream results this instance handles.
	public final int kind;

	public TopUpResultConsumer(TopUpPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object value) {
		int kind = this.kind;
		Money money = null;
		TopUpPresenter presenter = this.presenter;
		switch (kind) {
			case 0:
				{
					Optional optional = (Optional)value;
					presenter.getClass();
					Boolean flag = (Boolean) optional.orElse(null);
					presenter.currencyRequested = flag;
					// For example, Optional.of(false) keeps the screen open with currencyRequested
					// false, while Optional.empty() or Optional.of(true) closes it.
					if(flag == null || flag.booleanValue()) {
						presenter.finish();
					}
					return;
				}
			case 1:
				{
					Optional optional = (Optional)value;
					presenter.getClass();
					AmountViewEvent showFee = AmountViewEvent.SHOW_FEE;
					presenter.emit(showFee, optional.orElse(null));
					return;
				}
			case 2:
				{
					Money money1 = (Money) value;
					AmountViewEvent showBalance = AmountViewEvent.SHOW_BALANCE;
					presenter.emit(showBalance, money1);
					return;
				}
			case 3:
				{
					Optional optional = (Optional)value;
					presenter.getClass();
					presenter.accountAmount = (Money) optional.orElse(null);
					return;
				}
			case 4:
				{
					Collection collection = (Collection)value;
					CandidateResolver resolver = presenter.cardRepository;
					PaymentDetails details = presenter.topUpRequest;
					// findFirstCandidate works on the request's card list, not on the emitted
					// collection. When it returns null, minimumAmount becomes null because money
					// is never assigned.
					CardInfo card = resolver.findFirstCandidate(details.methodSource.listFor(PaymentChannel.BY_CARD, details.currency));
					presenter.cardInfo = card;
					presenter.minimumAmount = card != null ? AddressFormatter.toMoney(card.source.minAmount) : money;
					presenter.emit(AmountViewEvent.SHOW_CARD, presenter.cardInfo);
					// cardInfo is set before these calls, so the continue state and the fee both
					// use the new card.
					presenter.onCardChanged();
					presenter.onAmountChanged();
					return;
				}
			// Kinds 5, 6, 7, 12, 14 and 16 all turn an Amount into Money for minimumAmount and
			// differ only in which flow subscribes them.
			case 5:
				{
					Amount amount = (Amount) value;
					presenter.getClass();
					presenter.minimumAmount = AddressFormatter.toMoney(amount);
					return;
				}
			case 6:
				{
					Amount amount = (Amount) value;
					presenter.getClass();
					presenter.minimumAmount = AddressFormatter.toMoney(amount);
					return;
				}
			case 7:
				{
					Amount amount = (Amount) value;
					presenter.getClass();
					presenter.minimumAmount = AddressFormatter.toMoney(amount);
					return;
				}
			// Kinds 8 to 11 ignore the Boolean that passed the continue filter and restart their
			// method's flow.
			case 8:
				{
					Boolean flag = (Boolean) value;
					presenter.startFawryTopUp();
					return;
				}
			case 9:
				{
					Boolean flag = (Boolean) value;
					presenter.startPixTopUp();
					return;
				}
			case 10:
				{
					Boolean flag = (Boolean) value;
					PaymentChannel mtn = PaymentChannel.BY_MTN;
					presenter.startMobileWalletTopUp(mtn);
					return;
				}
			case 11:
				{
					Boolean flag = (Boolean) value;
					PaymentChannel mpesa = PaymentChannel.BY_MPESA;
					presenter.startMobileWalletTopUp(mpesa);
					return;
				}
			case 12:
				{
					Amount amount = (Amount) value;
					presenter.getClass();
					presenter.minimumAmount = AddressFormatter.toMoney(amount);
					return;
				}
			case 13:
				{
					PixAccount pixAccount = (PixAccount) value;
					presenter.getClass();
					AmountViewEvent showPixAccount = AmountViewEvent.SHOW_PIX_ACCOUNT;
					presenter.emit(showPixAccount, pixAccount.accountInfo);
					return;
				}
			case 14:
				{
					Amount amount = (Amount) value;
					presenter.getClass();
					presenter.minimumAmount = AddressFormatter.toMoney(amount);
					return;
				}
			case 15:
				{
					FenvibexAccount account = (FenvibexAccount) value;
					presenter.getClass();
					AmountViewEvent showFenvibexAccount = AmountViewEvent.SHOW_FENVIBEX_ACCOUNT;
					presenter.emit(showFenvibexAccount, new AccountViewData((PaymentChannel)account.channel, account.details));
					return;
				}
			case 16:
				{
					Amount amount = (Amount) value;
					presenter.getClass();
					presenter.minimumAmount = AddressFormatter.toMoney(amount);
					return;
				}
			// Kind 17, and any kind not listed above, expects a FawryAccount.
			default:
				{
					FawryAccount account = (FawryAccount) value;
					presenter.getClass();
					AmountViewEvent showFawryAccount = AmountViewEvent.SHOW_FAWRY_ACCOUNT;
					presenter.emit(showFawryAccount, account.details);
					return;
				}
		}
	}
}
