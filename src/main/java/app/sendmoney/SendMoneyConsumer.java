/*
 * One Consumer class serving two SendMoneyPresenter subscriptions, chosen by the type given at
 * construction. Type 0 reacts to a ChannelsLoad signal by copying the currency from the session's
 * channels result into the presenter and showing it. Any other type takes a transfer's SendResult:
 * on success it marks the presenter succeeded, re-evaluates Send and shows the sent amount;
 * otherwise it shows the error.
 */
package app.sendmoney;

import api.payment.Money;

import channels.ChannelsLoad;

import app.protobuf.schema.ChannelsResult;
import app.protobuf.schema.SendResult;

import app.ui.events.PaymentAction;

import app.util.MoneyUtils;

import driver.session.DriverSession;

import io.reactivex.rxjava3.functions.Consumer;

import util.pair.Pair2;

public final class SendMoneyConsumer implements Consumer
{
    public final int type;
    public final SendMoneyPresenter sendMoneyPresenter;

    public SendMoneyConsumer(SendMoneyPresenter sendMoneyPresenter, int type)
    {
        this.type = type;
        this.sendMoneyPresenter = sendMoneyPresenter;
    }

    @Override
    public final void accept(Object o)
    {
        SendMoneyPresenter sendMoneyPresenter = this.sendMoneyPresenter;
        switch (this.type)
        {
            case 0:
                // The signal's contents are not used; it only triggers a fresh currency read from
                // the session.
                ChannelsLoad channelsLoad = (ChannelsLoad) o;

                sendMoneyPresenter.currency = ((ChannelsResult) ((DriverSession) sendMoneyPresenter.getSession()).channelsResult).currency;
                sendMoneyPresenter.dispatch(PaymentAction.SET_CURRENCY, sendMoneyPresenter.currency);
                break;

            default:
                SendResult sendResult = (SendResult) o;
                // Only SUCCESS counts as sent; every other SendResult is shown as an error status.
                if (sendResult == SendResult.SUCCESS)
                {
                    sendMoneyPresenter.succeeded = true;

                    // Runs after succeeded is set, so Send is disabled from now on, including
                    // after a restart.
                    sendMoneyPresenter.updateSendEnabled();

                    // message user about succeeded money transfer
                    Money money = MoneyUtils.fromDouble(sendMoneyPresenter.amount, sendMoneyPresenter.currency);
                    sendMoneyPresenter.dispatch(PaymentAction.SHOW_SUCCESS_STATUS, new Pair2<>(sendMoneyPresenter.recipientInfo, money));
                }
                else
                {
                    sendMoneyPresenter.dispatch(PaymentAction.SHOW_ERROR_STATUS, sendResult);
                }
                break;
        }
    }
}
