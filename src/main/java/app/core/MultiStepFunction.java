/*
 * Acts as an RxJava Function whose branch is fixed by step at construction, with input holding the
 * object that branch works on. apply casts input and the incoming value to the types its branch
 * expects, so a mismatched pair fails with ClassCastException. Branches span tracking IDs, a debug
 * menu, crash logs, prices, payments, channel subscriptions and chat messages. Some branches chain
 * new instances of this class: step 1 uses 6, step 6 uses 2 and 5, and step 25 uses 19. Most
 * branches return a lazy Rx source, but steps 2, 3, 9 and 14 act during apply itself.
 */
package app.core;

import profile.ActionDispatcher;
import actions.ChoiceAction;

import alerts.Alerts;

import api.ApiClient;
import api.payment.Channel;
import api.payment.ChannelUpdate;
import api.payment.Money;
import api.payment.ProfileData;
import api.payment.RefreshDecision;
import api.payment.StateUpdate;

import app.chat.state.ChatMessageIndex;
import app.chat.state.ReadStateStore;
import app.di.component.AppHolder;
import app.driver.rx.ChannelLoader;
import app.driver.rx.ChannelOpener;
import app.driver.rx.EventBinder;
import app.driver.rx.LocationTrackingPresenter;
import app.driver.rx.ReadStateProvider;
import app.messaging.ProtoAdapter;
import app.payments.ServicePair;
import app.payments.ValueMapper;
import app.pipeline.SwitchedStep;
import app.theme.ColorScheme;
import app.theme.DebugMenuEvent;
import app.theme.DebugMenuResult;
import app.theme.DebugOption;
import app.theme.PaletteFactory;
import app.theme.SwitchFunction;
import app.util.Balance;
import app.util.MoneyUtils;
import app.wallet.topup.WalletTopUpPresenter;

import auth.AuthCallback;
import auth.AuthManager;

import buttons.ButtonAction;

import cachesteps.CacheStepFunction;

import callables.ChannelCallable;

import cards.CardInfo;

import catalog.CatalogEntry;
import catalog.CatalogItem;

import app.protobuf.schema.ChannelsResult;

import chat.ChatRepository;

import chatmodel.ChannelMessage;
import chatmodel.ChatMessageModel;

import checkout.PaymentAction;
import checkout.PaymentProcessor;

import com.google.android.gms.internal.measurement.P1_2;

import common.Signal;

import contracts.ChannelSubscriptions;

import crash.CrashReport;

import diagnostics.BuildInfo;

import dialogs.ChoiceDialogBuilder;
import dialogs.DialogAction;
import dialogs.InputDialogBuilder;

import environment.AppConfig;
import environment.Environment;

import events.UiEvent;

import holders.CacheHolder;

import http.HttpClient;

import inject.InstanceProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.fuseable.FuseToMaybe;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import j$.util.Objects;
import java.util.Optional;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import json.JsonBuildException;
import json.JsonBuilder;

import loaders.DetailsSupplier;

import model.MessageMeta;
import model.PaymentEvent;
import model.PaymentMethod;
import model.RawMessage;
import model.SubscribeRequest;
import model.UnsubscribeRequest;

import operations.PaymentCall;

import outgoing.ConfigErrorMapper;

import parsers.ResponseParser;

import predicates.ErrorPredicate;

import app.map.PriceFormatPresenter;

import screens.DataSource;
import screens.Screen;

import session.DeferredSupplier;
import session.SessionConsumer;
import auth.SessionManager;

import socket.SocketTransport;

import state.ItemState;

import storage.StateStore;

import subscriptions.SubscriptionService;

import sync.SyncCoordinator;
import sync.SyncEvent;
import sync.SyncHandler;

import text.AddressFormatter;

import tracking.TrackingFunction;
import tracking.TrackingManager;
import tracking.TrackingPreferences;

import trackingapi.TrackingDataSource;
import trackingapi.TrackingUploader;

import trackingcontract.EventTracker;

import trackingdata.TrackingErrorHandler;
import trackingdata.TrackingLocalSource;
import trackingdata.TrackingRemoteSource;
import trackingdata.TrackingSaveAction;

import trackingimpl.DefaultTrackingRepository;

import trackingmodel.TrackingEvent;
import trackingmodel.TrackingIds;

import trackingrepo.TrackingRepository;

import update.UpdateMode;
import update.UpdateResult;
import update.UpdateStatus;

import rxutil.CompletableThenFunction;

import wallettopup.RemoteSubscriptionService;

public final /* synthetic */ class MultiStepFunction implements Function {
    /**
     * Selects the branch of apply; a number with no case of its own, such as 29, falls to the
     * default branch.
     */
    public final /* synthetic */ int step;
    /**
     * Its type differs per step and is checked only by the cast in apply.
     */
    public final /* synthetic */ Object input;

    public /* synthetic */ MultiStepFunction(Object obj, int i) {
        this.step = i;
        this.input = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        int i = this.step;
        Object obj_ = this.input;
        switch (i) {
            case 0: {
                Transport transport = (Transport) obj_;
                // Reads the channel list from the last ChannelsResult the transport holds and
                // ignores value; a null list becomes an empty list, so downstream code never gets
                // null.
                List channels = ((ChannelsResult) ((SocketTransport) transport).lastResult).channels;
                return channels == null ? Collections.emptyList() : channels;
            }
            case 1: {
                SessionManager sessionManager = (SessionManager) obj_;
                ChannelUpdate channelUpdate = (ChannelUpdate) value;
                CacheHolder cacheHolder = sessionManager.cacheHolder;
                Channel channel = channelUpdate.channel;
                // getClass() calls here and below serve only as null checks: they throw
                // NullPointerException when the reference is null.
                cacheHolder.getClass();
                // Builds a Maybe that looks up the channel in the cache holder and passes it
                // through four cache steps; nothing runs until subscription.
                MaybeFromCallable callable = new MaybeFromCallable<>(new ChannelCallable(8, cacheHolder, channel));
                MaybeMap mapped = new MaybeMap<>(callable, new SelectorFunction(13));
                MaybeMap mapped1 = new MaybeMap<>(mapped, new CacheStepFunction(cacheHolder, 0));
                MaybeMap mapped2 = new MaybeMap<>(mapped1, new CacheStepFunction(cacheHolder, 1));
                MaybeFlatten flattened = new MaybeFlatten<>(mapped2, new CacheStepFunction(cacheHolder, 2));
                MaybeFlatten flattened1 = new MaybeFlatten<>(flattened, new CacheStepFunction(cacheHolder, 3));
                TrackingRepository repository = (TrackingRepository) cacheHolder.repository;
                Objects.requireNonNull(repository);
                // Hands the found tracking IDs to step 6 on the repository; errors matched by
                // ErrorPredicate(3) complete quietly, and only the rest reach the SessionConsumer.
                Completable completable = new MaybeFlatMapCompletable<>(flattened1, new MultiStepFunction(repository, 6))
                        .onErrorComplete(new ErrorPredicate(3))
                        .doOnError(new SessionConsumer(sessionManager, 5));
                completable.getClass();
                // Every remaining error is swallowed as well, so the update's value is emitted
                // after the tracking work ends, whatever its outcome.
                return completable.onErrorComplete(Functions.alwaysTrue()).andThen(Maybe.just(channelUpdate.value));
            }
            case 2: {
                TrackingLocalSource localSource = (TrackingLocalSource) obj_;
                TrackingIds trackingIds = (TrackingIds) value;
                // Fills the given TrackingIds from four stored preference values and returns the
                // same object, so the incoming instance is mutated.
                TrackingPreferences preferences = (TrackingPreferences) localSource.preferences;
                trackingIds.appsflyerDeviceId = preferences.getString("APPSFLYER_DEVICE_ID_TAG");
                trackingIds.advertisingId = preferences.getString("ADVERTISING_ID_TAG");
                trackingIds.osVersion = preferences.getString("OS_VERSION_TAG");
                trackingIds.firebaseAppInstanceId = preferences.getString("FIREBASE_APP_INSTANCE_ID_TAG");
                return trackingIds;
            }
            case 3: {
                PaletteFactory paletteFactory = (PaletteFactory) obj_;
                UiEvent uiEvent = (DebugMenuEvent) value;
                paletteFactory.getClass();
                // The debug option's ordinal picks the branch: 0, 4 and 6 pass the event straight
                // through; 1 and 3 pass it only when it already carries a value, otherwise they
                // open a dialog and emit nothing; 2 shows an alert, then emits with a null value;
                // 5 throws; any other ordinal emits nothing.
                int ordinal = ((DebugOption) uiEvent.type).ordinal();
                ButtonStyle style = ButtonStyle.PRIMARY;
                Screen host = paletteFactory.host;
                Enum type = uiEvent.type;
                Object obj2 = uiEvent.value;
                // Each branch below either sets result and breaks so it is emitted, or returns
                // early with no result.
                DebugMenuResult result;
                switch (ordinal) {
                    case 0:
                    case 4:
                    case 6:
                        paletteFactory.listener.getClass();
                        result = new DebugMenuResult((DebugOption) type, obj2);
                        break;
                    case 1:
                        if (obj2 != null) {
                            paletteFactory.listener.getClass();
                            result = new DebugMenuResult((DebugOption) type, obj2);
                            break;
                        }
                        // Shows a text-input dialog whose callback is a SwitchFunction bound to
                        // this event, then emits nothing from this call.
                        InputDialogBuilder inputDialog = new InputDialogBuilder(new SwitchFunction(uiEvent, 0), "Add custom server");
                        inputDialog.message = "Enter custom server url";
                        inputDialog.addNegativeButton(new DialogAction(5), "Cancel");
                        host.showDialog(inputDialog.build());
                        return ObservableEmpty.INSTANCE;
                    case 2:
                        // The alert is shown before the result is emitted; its OK button is wired
                        // to DialogAction(6).
                        Alerts.show(null, "Log report will be send!", new ButtonAction(new DialogAction(6), new DialogButton("OK", style)), host);
                        paletteFactory.listener.getClass();
                        result = new DebugMenuResult((DebugOption) type, null);
                        break;
                    case 3:
                        if (obj2 != null) {
                            Alerts.show(null, "The application must be restarted to apply the changes! Please restart the app manually", new ButtonAction(new DialogAction(7), new DialogButton("OK", style)), host);
                            paletteFactory.listener.getClass();
                            result = new DebugMenuResult((DebugOption) type, obj2);
                            break;
                        }
                        ChoiceDialogBuilder choiceDialog = new ChoiceDialogBuilder();
                        choiceDialog.title = "Choose UI configuration";
                        // Adds one dialog choice per ColorScheme constant, labelled by its label
                        // and bound to this event through ChoiceAction(9).
                        for (ColorScheme colorScheme : ColorScheme.values()) {
                            choiceDialog.addItem(new ChoiceAction(9, uiEvent, colorScheme), colorScheme.label);
                        }
                        host.showDialog(choiceDialog.build());
                        return ObservableEmpty.INSTANCE;
                    case 5:
                        // The exception propagates out of apply; an Rx operator calling this
                        // function turns it into an error signal.
                        throw new RuntimeException("App crashed via debug-menu");
                    default:
                        return ObservableEmpty.INSTANCE;
                }
                return Observable.just(result);
            }
            case 4: {
                TrackingManager trackingManager = (TrackingManager) obj_;
                ProfileData profileData = (ProfileData) value;
                trackingManager.getClass();
                String externalId = profileData.externalId;
                TrackingDataSource dataSource = trackingManager.dataSource;
                // A profile with an externalId is saved through variant 1 of TrackingSaveAction,
                // with an error handler attached; one without uses variant 0 and no handler. Both
                // save only when the Completable is subscribed.
                if (externalId != null) {
                    TrackingRemoteSource remoteSource = (TrackingRemoteSource) dataSource;
                    remoteSource.getClass();
                    return new CompletableFromAction(new TrackingSaveAction(remoteSource, profileData, 1)).doOnError(new TrackingErrorHandler(remoteSource, 1));
                }
                TrackingRemoteSource remoteSource = (TrackingRemoteSource) dataSource;
                remoteSource.getClass();
                return new CompletableFromAction(new TrackingSaveAction(remoteSource, profileData, 0));
            }
            case 5: {
                DefaultTrackingRepository repository = (DefaultTrackingRepository) obj_;
                TrackingIds trackingIds = (TrackingIds) value;
                ProtoAdapter uploader = (ProtoAdapter) (TrackingUploader) repository.uploader;
                uploader.getClass();
                // Defers the upload of these IDs until subscription, then saves them locally via
                // BoundAction(3); andThen runs the save only after the upload completes, so a
                // failed upload skips it.
                Completable completable = new CompletableDefer(new DeferredSupplier(4, uploader, trackingIds));
                TrackingLocalSource localSource = (TrackingLocalSource) repository.localSource;
                localSource.getClass();
                return completable.andThen(new CompletableFromAction(new BoundAction(3, localSource, trackingIds)));
            }
            case 6: {
                TrackingRepository repository = (TrackingRepository) obj_;
                TrackingIds trackingIds = (TrackingIds) value;
                DefaultTrackingRepository defaultRepository = (DefaultTrackingRepository) repository;
                TrackingLocalSource localSource = (TrackingLocalSource) defaultRepository.localSource;
                localSource.getClass();
                // Reads stored details from the local source, maps them with SelectorFunction(3),
                // then fills tracking IDs through step 2.
                MaybeFromCallable callable = new MaybeFromCallable<>(new DetailsSupplier(localSource, 7));
                MaybeMap mapped = new MaybeMap<>(callable, new SelectorFunction(3));
                // toSingle turns an empty Maybe into a NoSuchElementException error, so missing
                // stored details fail this chain.
                Single single = new MaybeMap<>(mapped, new MultiStepFunction(localSource, 2)).toSingle();
                TrackingFunction trackingFunction = new TrackingFunction(trackingIds, 0);
                single.getClass();
                // If TrackingFunction yields an empty Maybe, step 5 never runs and the Completable
                // simply completes.
                SingleFlatMapMaybe maybe = new SingleFlatMapMaybe<>(single, trackingFunction);
                return new MaybeFlatMapCompletable<>(maybe, new MultiStepFunction(defaultRepository, 5));
            }
            case 7: {
                EventTracker eventTracker = (EventTracker) obj_;
                // The EventTracker is cast to TrackingManager, so any other implementation fails
                // with ClassCastException.
                return ((TrackingManager) eventTracker).track((TrackingEvent) value);
            }
            case 8: {
                CrashReport crashReport = (CrashReport) obj_;
                // Builds the report URL from the environment; for example, reportId abc gives the
                // resolved form of api/log/abc.
                String url = ((Environment) value).resolveUrl("api/log/" + crashReport.reportId);
                JsonBuilder json = new JsonBuilder();
                try {
                    // keeps the catch clause valid for the checked exception
                    if (false) {
                        throw (JsonBuildException) null;
                    }
                    // put takes the value first and the key second. If a put throws
                    // JsonBuildException, the fields added before it are still sent.
                    json.put(crashReport.bundle, "BUNDLE");
                    BuildInfo buildInfo = AppConfig.buildInfo;
                    json.put(buildInfo.buildNumber, "APP_BUILD_NUMBER");
                    json.put(buildInfo.versionName, "APP_VERSION");
                    json.put(Boolean.TRUE, "IS_CRASH");
                } catch (JsonBuildException ignored) {
                }
                String body = json.toString();
                // Posts the JSON body and keeps only completion, dropping the parsed response.
                return ((HttpClient) crashReport.httpClient).post(url, body, new ResponseParser(11)).ignoreElement();
            }
            case 9: {
                PriceFormatPresenter priceFormatPresenter = (PriceFormatPresenter) obj_;
                Optional optional = (Optional) value;
                priceFormatPresenter.getClass();
                // Strips every non-digit and keeps at most 18 digits so the amount fits in a long;
                // for example, "12.34" gives 1234, and an empty Optional gives "0".
                String replaceAll = ((String) optional.orElse("0")).replaceAll("\\D+", "");
                String substring = replaceAll.substring(0, Math.min(18, replaceAll.length()));
                // Falls back to 0 when parseLongOrNull returns null.
                long amount = AddressFormatter.parseLongOrNull(substring) == null ? 0L : Long.parseLong(substring);
                NumberFormat format = priceFormatPresenter.priceFormat;
                // The digits are minor units: 1234 becomes 12.34, which is shown formatted, clears
                // any error and is returned as a boxed Double.
                double price = amount / 100.0;
                priceFormatPresenter.setPriceText(format.format(price));
                priceFormatPresenter.setError(null);
                return price;
            }
            case 10: {
                DataSource dataSource = (DataSource) obj_;
                Balance balance = (Balance) value;
                // Swaps the catalog entry in the pair for the item stored under its id, keeping
                // the item state unchanged.
                CatalogItem item = (CatalogItem) dataSource.itemsById.get(((CatalogEntry) balance.first).id);
                ItemState state = (ItemState) balance.second;
                return new Balance(item, state);
            }
            case 11: {
                JsonBuilder json = (JsonBuilder) obj_;
                // Copies each map entry into the builder, value first then key, and returns the
                // same builder.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    String key = (String) entry.getKey();
                    json.put(entry.getValue(), key);
                }
                return json;
            }
            case 12: {
                UpdateMode mode = (UpdateMode) obj_;
                UpdateResult result = (UpdateResult) value;
                // An UpdateResult with ordinal 0 maps to USER_CANCELLED; any other result gives
                // UPDATED for a REQUIRED mode and UPDATING for every other mode.
                if (result.ordinal() != 0) {
                    return mode == UpdateMode.REQUIRED ? UpdateStatus.UPDATED : UpdateStatus.UPDATING;
                }
                return UpdateStatus.USER_CANCELLED;
            }
            case 13:
                return ((SyncHandler) obj_).handle((SyncEvent) value);
            case 14: {
                SyncCoordinator coordinator = (SyncCoordinator) obj_;
                // The save runs during apply, not on subscription; the returned Completable is
                // already complete.
                StateUpdate update = (StateUpdate) value;
                ((StateStore) coordinator.stateStore).save(update);
                return CompletableEmpty.INSTANCE;
            }
            case 15:
                // Emits the incoming list once the subject completes; if the subject errors, so
                // does the Single.
                return ((CompletableSubject) obj_).toSingleDefault((List) value);
            case 16:
                // Ignores value and returns the captured list.
                return (List) obj_;
            case 17: {
                WalletTopUpPresenter walletTopUpPresenter = (WalletTopUpPresenter) obj_;
                PaymentEvent paymentEvent = (PaymentEvent) value;
                PaymentProcessor paymentProcessor = walletTopUpPresenter.paymentProcessor;
                // orZero replaces null major or minor units with zero before MoneyUtils combines
                // them.
                Money money = MoneyUtils.toMoney(AddressFormatter.orZero(paymentEvent.amountMajor), AddressFormatter.orZero(paymentEvent.amountMinor));
                // The wallet's payment gives its units only; they are in the top-up's currency.
                money.currency = walletTopUpPresenter.amount.currency;
                CardInfo card = walletTopUpPresenter.cardInfo;
                // Without a stored card, the token is null.
                String token = card != null ? card.getToken() : null;
                // Maps the payment method across enums by constant name; valueOf throws
                // IllegalArgumentException if PaymentMethod has no constant of that name.
                PaymentMethod method = PaymentMethod.valueOf(walletTopUpPresenter.paymentDetails.paymentMethod.name());
                paymentProcessor.getClass();
                // Emits Signal.INSTANCE once processing completes; an error from process skips it.
                return paymentProcessor.process(walletTopUpPresenter, new PaymentCall(paymentProcessor, method, money, token, 3), new PaymentAction(paymentProcessor, 6)).andThen(Maybe.just(Signal.INSTANCE));
            }
            case 18: {
                EventBinder eventBinder = (EventBinder) obj_;
                CardInfo cardInfo = (CardInfo) value;
                eventBinder.getClass();
                Channel channel = cardInfo.source.channel;
                RemoteSubscriptionService service = (RemoteSubscriptionService) eventBinder.subscriptionService;
                service.getClass();
                SubscribeRequest request = new SubscribeRequest();
                request.channel = channel;
                // Sends a subscribe request for the card source's channel and maps the reply with
                // ValueMapper(29).
                Single single = ((ApiClient) service.apiClient).service.subscribe(request).map(new ValueMapper(29));
                // ActionDispatcher(5) runs with the binder and card on success only.
                return new SingleDoOnSuccess<>(single, new ActionDispatcher(5, eventBinder, cardInfo));
            }
            case 19: {
                SubscriptionService subscriptionService = (SubscriptionService) obj_;
                Channel channel = (Channel) value;
                RemoteSubscriptionService service = (RemoteSubscriptionService) subscriptionService;
                service.getClass();
                UnsubscribeRequest request = new UnsubscribeRequest();
                request.channel = channel;
                // Sends an unsubscribe request for one channel; step 25 calls this once per
                // channel.
                return ((ApiClient) service.apiClient).service.unsubscribe(request);
            }
            case 20: {
                InstanceProvider provider = (InstanceProvider) obj_;
                // The index is fetched from the provider during apply; the ConfigErrorMapper
                // action runs only on subscription.
                ChatMessageIndex chatMessageIndex = (ChatMessageIndex) provider.get();
                chatMessageIndex.getClass();
                return new CompletableFromAction(new ConfigErrorMapper(chatMessageIndex, 24));
            }
            case 21:
                // Ignores value and returns the presenter's lastLocation field as read at apply
                // time.
                return ((LocationTrackingPresenter) obj_).lastLocation;
            case 22: {
                ChatRepository chatRepository = (ChatRepository) obj_;
                ChatMessageModel message = (ChatMessageModel) value;
                chatRepository.getClass();
                Single single = Single.just(message);
                ReadStateStore readStateStore = (ReadStateStore) ((ReadStateProvider) chatRepository.readStateProvider).store;
                readStateStore.getClass();
                // Updates the read-state store for this message on subscription; any error there
                // is swallowed.
                Completable completable = new CompletableFromAction(new BoundAction(11, readStateStore, message)).onErrorComplete(Functions.alwaysTrue());
                single.getClass();
                Objects.requireNonNull(completable);
                // Emits the original message after that write finishes, whether or not it failed.
                return new SingleFlatMap<>(single, new CompletableThenFunction(completable, 6));
            }
            case 23: {
                RawMessage rawMessage = (RawMessage) obj_;
                Balance balance = (Balance) value;
                MessageMeta meta = rawMessage.meta;
                // Combines the raw message with the list-and-map pair that step 24 builds; a null
                // meta gives null entries.
                return new ChatMessageModel(rawMessage.id, rawMessage.text, (List) balance.first, (Map) balance.second, meta != null ? meta.entries : null);
            }
            case 24:
                // Pairs the incoming list with the captured map, in the order step 23 reads them.
                return new Balance((List) value, (Map) obj_);
            case 25: {
                P1_2 holder = (P1_2) obj_;
                Collection channels = (HashSet) value;
                holder.getClass();
                // An empty set completes at once without any request.
                if (channels.isEmpty()) {
                    return CompletableEmpty.INSTANCE;
                }
                EventBinder eventBinder = (EventBinder) (ChannelSubscriptions) holder.c;
                eventBinder.getClass();
                Observable observable = Observable.fromIterable(channels);
                SubscriptionService subscriptionService = eventBinder.subscriptionService;
                Objects.requireNonNull(subscriptionService);
                MultiStepFunction unsubscribeFunction = new MultiStepFunction(subscriptionService, 19);
                observable.getClass();
                // Unsubscribes each channel through step 19, subscribing to each request without
                // waiting for earlier ones; with delayErrors false, the first failure ends the
                // whole Completable.
                return new ObservableFlatMapCompletableCompletable<>(observable, unsubscribeFunction, false);
            }
            case 26: {
                ServicePair servicePair = (ServicePair) obj_;
                RefreshDecision decision = (RefreshDecision) value;
                servicePair.getClass();
                // When a refresh is required, the auth flow runs and the result completes empty,
                // emitting no value; otherwise decision.value is emitted directly.
                if (decision.required) {
                    AuthManager authManager = ((AppHolder) servicePair.primary.service.source).authManager;
                    SessionManager sessionManager = authManager.sessionManager;
                    Objects.requireNonNull(sessionManager);
                    Completable completable = authManager.execute(new AuthCallback(sessionManager, 0), new AuthCallback(sessionManager, 1));
                    completable.getClass();
                    // A Completable that can fuse to a Maybe is converted directly, avoiding an
                    // extra MaybeFromCompletable wrapper.
                    return completable instanceof FuseToMaybe
                            ? ((MaybeIgnoreElementCompletable) (FuseToMaybe) completable).fuseToMaybe()
                            : new MaybeFromCompletable<>(completable);
                }
                return Maybe.just(decision.value);
            }
            case 27:
                return ((ChannelOpener) obj_).open((Channel) value);
            case 28:
                return ((ChannelLoader) obj_).load((Channel) value);
            default: {
                // Any step without its own case lands here: it observes all stored rows through
                // the repository's DAO and maps each emission with SwitchedStep(16) for this
                // message's channel.
                com.bumptech.glide.h_2 glideHolder = (com.bumptech.glide.h_2) obj_;
                ChannelMessage channelMessage = (ChannelMessage) value;
                glideHolder.getClass();
                Channel channel = channelMessage.channel;
                return ((ChatRepository) glideHolder.b).dao().observeAll().map(new SwitchedStep(16, glideHolder, channel));
            }
        }
    }
}
