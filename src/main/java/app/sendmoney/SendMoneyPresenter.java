/*
 * Drives a money transfer to one fixed recipient. UI events in onEvent update the amount and
 * message, and a send click builds a comment, marks the presenter as sending and calls
 * repository.send with the recipient id, amount and comment. updateSendEnabled re-evaluates the
 * Send control whenever the amount, sending or succeeded state changes, and onStart replays that
 * state plus the recipient. Currency is refreshed from the session by a subscription made in the
 * constructor, and injectDependencies must run before a send because it creates the repository.
 */
package app.sendmoney;

import api.payment.Currency;
import api.payment.Money;

import app.account.BaseScreen;

import app.bus.BusConnection;

import app.cache.CacheHolder;

import app.checks.Checks;

import app.di.provider.ServiceComponentImpl;

import app.driver.rx.DeferredAction;

import text.AddressFormatter;

import app.orders.di.OrdersComponent;

import app.payments.ConfigClient;

import app.protobuf.schema.ChannelsDataSource;

import app.sendmoney.events.SendMoneyEvent;
import app.sendmoney.events.SendMoneyEventType;

import app.settings.Settings2;

import app.ui.events.PaymentAction;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import app.ui.screen.ScreenPresenter;

import app.util.MoneyUtils;

import app.view.PairCombiner;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import ordertracking.LookupMode;
import ordertracking.RideNotice;

import radar.RouteBusHolder;

public final class SendMoneyPresenter extends BaseScreen
{
    /**
     * Fixed for the presenter's life; its title and message go into the comment and its rideId is
     * the send target.
     */
    public final RideNotice recipientInfo;
    /**
     * Its ordinal picks which of the sender's own details go into the comment: 0 the phone number,
     * 1 the card number, anything else an empty string.
     */
    public final LookupMode transferType;

    public ConfigClient repository;

    public String message;
    public Currency currency;
    /**
     * Null until the first amount event; updateSendEnabled treats null or a non-positive value as
     * not sendable.
     */
    public Double amount;
    /**
     * Set when a send starts; the SendResult consumer does not clear it.
     */
    public boolean sending;
    /**
     * Once true, Send stays disabled, since nothing in this class clears it.
     */
    public boolean succeeded = false;
    public boolean cancelled;

    // ----------------------------------------------------------------------------------------------

    public SendMoneyPresenter(CacheHolder sessionDir, RideNotice recipientInfo, LookupMode type)
    {
        super(sessionDir);
        this.recipientInfo = recipientInfo;
        this.transferType = type;
        this.combiner = new PairCombiner(7);

        // Subscribed in the constructor, so currency updates are tracked for the presenter's whole
        // life, not only while it is started. The session's updates also carry the replies that
        // other requests wait for; only its update signals count, and the currency is read at once.
        disposables.addAll(new Disposable[] {
            ((DriverSession) this.getSession()).updates.ofType(channels.ChannelsLoad.class)
                    .startWithItem(channels.ChannelsLoad.INSTANCE).subscribe(new SendMoneyConsumer(this, 0))
        });
    }

    @Override
    public final void injectDependencies(OrdersComponent dependencies)
    {
        BusConnection session = (BusConnection) dependencies.clientFactory.get();
        this.repository = new ConfigClient(new ConfigClient(new RouteBusHolder(session), 13), 16);

        // The provided value is only null-checked and is not stored.
        Checks.checkNotNull(((ServiceComponentImpl) dependencies.preferenceStore).provide());
    }

    @Override
    public final UiState createState(UiContext context)
    {
        return new ScreenPresenter(context, 6);
    }

    @Override
    public final void onEvent(UiEvent uiEvent)
    {
        UiEvent event = (SendMoneyEvent) uiEvent;

        // Cases follow SendMoneyEventType ordinals; an ordinal above 4 does nothing.
        switch (((SendMoneyEventType) event.type).ordinal())
        {
            case 0:
            {
                finish();
                return;
            }

            // amount changed
            case 1:
            {
                Double value = (Double) event.value;
                // A null amount is accepted and disables Send.
                this.amount = value;
                updateSendEnabled();
                break;
            }

            // message changed
            case 2:
            {
                this.message = (String) event.value;
                break;
            }

            // send clicked
            case 3:
            {
                // Converted from the amount and currency current at click time, so a later
                // currency update does not change a transfer already in flight.
                Money currentBalanceMoney = MoneyUtils.fromDouble(this.amount, this.currency);

                // If the message normalizes to text T, the comment is T, a newline, then the
                // formatted details; a message that normalizes to null adds nothing before them.
                String source = AddressFormatter.normalize(this.message);
                StringBuilder b = new StringBuilder();
                if (source != null)
                {
                    b.append(source);
                    b.append('\n');
                }

                ChannelsDataSource pc = (ChannelsDataSource) ((DriverSession) getSession()).account;
                String configValue;
                switch (this.transferType.ordinal())
                {
                    case 0:
                        configValue = pc.phoneNumber;
                        break;
                    case 1:
                        configValue = pc.card.number;
                        break;
                    default:
                        // Types beyond 1 put an empty string in place of the sender's number.
                        configValue = "";
                }

                Settings2 settings = resources.getSettings();
                // The settings format the sender's name, the chosen number and the recipient's
                // title and message into the comment's tail.
                String comment = b.append(settings.formatComment(pc.name, configValue, recipientInfo.title, recipientInfo.message)).toString();
                // Send is disabled and progress shown before the request starts, so the control is
                // off while the transfer runs.
                sending = true;
                updateSendEnabled();
                dispatch(PaymentAction.SHOW_PROGRESS, true);

                // The transfer targets the recipient's rideId with the converted amount and the
                // built comment.
                Single single = repository.send(recipientInfo.rideId, currentBalanceMoney, comment);
                // doFinally runs the deferred action after either success or error; the result
                // itself goes to consumer type 1.
                disposables.addAll(new Disposable[] {
                    single.doFinally(new DeferredAction(this, 21)).subscribe(new SendMoneyConsumer(this, 1))
                });

                break;
            }

            // input cancelled
            case 4:
            {
                cancelled = true;
                finish();
                break;
            }
        }
    }

    /**
     * Restores the sending state and shows the recipient.
     */
    @Override
    public final void onStart()
    {
        super.onStart();

        // A restart re-enables Send unless a transfer is in flight or has already succeeded.
        updateSendEnabled();
        // Progress mirrors sending, so a restart during a request shows it again.
        dispatch(PaymentAction.SHOW_PROGRESS, this.sending);

        dispatch(PaymentAction.SET_RECIPIENT_INFO, this.recipientInfo);
    }

    public final void updateSendEnabled()
    {
        // Example: amount 12.5 with no send in flight and no earlier success enables Send; amount
        // 0.0 or null, a running send, or a past success disables it.
        dispatch(PaymentAction.ENABLE_SEND, !this.sending && !this.succeeded && this.amount != null && this.amount > 0.0);
    }
}
