/*
 * Implements java.util.function.Function as one class whose behavior is chosen by the integer kind
 * given at construction, with target as the captured object that each branch casts to its own
 * type. Each kind expects one specific pairing of target type and input type, and a mismatched
 * pairing fails with ClassCastException at the cast. Several kinds push the input through onNext
 * on a field of the target and return TRUE. Others map DTOs into card, page or transaction items.
 * Any kind outside 0 to 22 runs the default fee branch.
 */
package app.theme;

import refs.ChannelRef;

import app.protobuf.schema.OfferDetails;
import app.protobuf.schema.CancelEvent;
import app.protobuf.schema.BatchConfig;
import app.protobuf.schema.TransactionRecord;
import app.protobuf.schema.TransactionCategory;
import app.protobuf.schema.Direction;
import app.protobuf.schema.RelayEvent;
import app.protobuf.schema.NoticeDto;
import app.protobuf.schema.StatusUpdate;
import app.protobuf.schema.RadarState;
import app.protobuf.schema.OrderStatus;

import radar.OfferEventRelay;
import radar.EventRelay;
import radar.CancelEventRelay;
import radar.RadarService;

import cardlist.CardItem;
import cardlist.CardOption;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Collection$_EL;
import j$.util.Comparator$_CC;
import j$.util.Comparator$_EL;
import j$.util.Objects;
import j$.util.function.Function$_CC;
import j$.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import api.payment.Channel;
import api.payment.PaymentEvent;
import api.payment.Money;
import api.payment.TransactionalFee;

import cardmodel.ExpiryState;

import app.util.HybridList;

import app.core.MultiStepFunction;
import app.rx.EventSubscriber;
import app.tracker.EventStore;
import app.tracker.TimestampExtractor;
import app.tracker.StoreKey;
import app.store.Category;
import app.chat.state.ChatFactory;
import data.DefaultSearchSource;
import store.SearchStore;
import app.timesync.ValueExtractor;
import app.account.SearchPresenter;
import app.rx.actions.DriverMainPresenter;
import app.screens2.DriverOrdersRepository;
import app.screens2.ActivityLauncher;
import app.ui.events.DriverAction;
import app.ui.screen.ScreenPresenter;
import orderscreen.OrderScreenPresenter;
import payment.mapping.PaymentListMapper;
import payment.mapping.BundleListMapper;
import ordertracking.LookupMode;
import ordertracking.RideNotice;
import carddto.CardInfo;
import carddto.CardAddressResponse;
import addressing.AddressFormatter;
import dateformat.DateFormatUtil;
import app.pipeline.PipelineFunction;
import filters.FilterPredicate;
import navigation.RouteHandler;
import model.RouteParser;
import model.AppConfig;
import model.AddressForm;
import page.PageAction;
import page.PageEvent;
import viewstate.StateSource;
import viewstate.ViewState;
import checkout.GroupKey;
import checkout.AddressRequest;
import checkout.GroupItem;
import transactions.TransactionItem;
import transactions.TransactionType;
import cardpicker.CardPickerPresenter;
import binding.Binder;
import status.StatusRelay;
import common.Patterns;
import res.ResourceStrings;
import coroutines.CoroutineRunner;

public final class SwitchFunction implements Function {
	public final Object target;
	/**
	 * Never validated, so an out-of-range value quietly selects the default branch in apply
	 * instead of failing.
	 */
	public final int kind;

	public SwitchFunction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Function andThen(Function function) {
		// Delegates to the library default, so chaining behaves as for any Function and apply
		// stays the only place with branch logic.
		return Function$_CC.$default$andThen(this, function);
	}

	@Override
	public Object apply(Object x) {
		switch (kind) {
			case 0: {
				var enumPair = (EnumPair) target;
				String screenTitle = (String) x;
				// Only the enum from the target pair is reused, and the incoming string becomes
				// the new payload, so the target's own payload is dropped; type must be a
				// DebugOption or the cast throws.
				DebugOption enum1 = (DebugOption) enumPair.type;
				return new EnumPair(enum1, screenTitle);
			}

			case 1: {
				var routeHandler = (RouteHandler) target;
				String route = (String) x;
				// Dereferences the handler so that a null target throws NullPointerException
				// before any parsing happens.
				routeHandler.getClass();
				var pageRoute = RouteParser.parse(route, AppConfig.getInstance().routeTable);
				// Returns true only when the route resolves against the configured route table; an
				// unresolved route returns false and emits nothing.
				if (pageRoute != null) {
					PageAction action = PageAction.LOAD_PAGE_BODY;
					PageEvent eventForPage = new PageEvent(action, pageRoute);
					routeHandler.host.pageEvents.onNext(eventForPage);
					return true;
				}
				return false;
			}

			case 2: {
				var eventSubscriber = (EventSubscriber) target;
				PaymentEvent event = (PaymentEvent) x;
				eventSubscriber.events.onNext(event);
				// TRUE is returned unconditionally, so the result says nothing about whether
				// anyone received the event.
				return Boolean.TRUE;
			}

			case 3: {
				var source = (StateSource) target;
				var state = (ViewState) x;
				source.getClass();
				// Wraps the source in a one-item Observable and moves downstream work onto the
				// source's scheduler. flatMapCompletable yields a Completable, so nothing runs
				// until it is subscribed.
				final Observable o = Observable.just(source).observeOn(source.scheduler);
				// Rejects a null state now, when the mapping is built, rather than later when the
				// Completable runs.
				Objects.requireNonNull(state);
				return o.flatMapCompletable(new MultiStepFunction(state, 13));
			}

			case 4: {
				Map map = (Map) target;
				var key = (GroupKey) x;
				// A missing key, or a key mapped to null, yields an empty stream instead of null,
				// so a flatMap caller always receives a stream.
				List list = (List) map.get(key);
				if (list != null)
					return Collection$_EL.stream(list);
				else
					return Stream.empty();
			}

			case 5: {
				var request = (AddressRequest) target;
				var bankCardAddressResponseDto = (CardAddressResponse) x;
				var form = AddressForm.create(request.fieldSet, request.line, request.name, bankCardAddressResponseDto.address, request.extra, request.label);
				// A null form is returned unchanged; only a non-null form gets its origin and
				// status filled in.
				if (form != null) {
					boolean savedAddressRequestDtoExists = AddressFormatter.parse(bankCardAddressResponseDto.savedAddress) != null;
					boolean savedAddressValid = form.value != null && AddressFormatter.isValid(form.value);
					// The third flag is true only when a check is required and the cached value
					// differs; for example, a cachedValue equal to form.value gives false even
					// when requiresCheck is true.
					boolean cachedResidentValueDiffersFromBankCardAddressResponseDto = DateFormatUtil.requiresCheck(form) && !Objects.equals(request.cachedValue, form.value);
					form.origin = request.origin();
					form.status = DateFormatUtil.buildStatus(false, true, savedAddressRequestDtoExists, savedAddressValid, cachedResidentValueDiffersFromBankCardAddressResponseDto);
				}
				return form;
			}

			case 6: {
				var resultList = (ArrayList) target;
				var id = (GroupItem) x;
				// Ignores the item and returns the captured list itself, so every call yields the
				// same ArrayList instance.
				return resultList;
			}

			case 7: {
				var id = (Long) target;
				var channel = (Channel) x;
				// Ignores the channel and returns the captured id, the same Long for every input.
				return id;
			}

			case 8: {
				var eventStore = (EventStore) target;
				var timestamp = (Long) x;
				eventStore.getClass();
				// Orders by the extracted long key, breaks ties with the ChatFactory comparator,
				// and then reverses the whole order, so larger keys come first. The timestamp
				// argument is not used, and each call creates a new HybridList.
				var comparator = Comparator$_EL.reversed(Comparator$_EL.thenComparing(Comparator$_CC.comparingLong(new TimestampExtractor(0)), new ChatFactory(8)));
				return new HybridList(comparator);
			}

			case 9: {
				Channel channel = (Channel) ((ChannelRef) target).channel;
				Category type = (Category) x;
				// Pairs the channel held by the ChannelRef target with the category to form the
				// lookup key.
				return new StoreKey(channel, type);
			}

			case 10: {
				var presenter = (CardPickerPresenter) target;
				var collection = (Collection<CardInfo>) x;
				presenter.getClass();
				// Only the first card is used; an empty collection makes next() throw
				// NoSuchElementException.
				var card = collection.iterator().next();
				var service = presenter.cardService;
				var cardId = card.getId();
				// Entries stored under the same card id in the search store; a missing entry is
				// treated as an empty set, so hasRefund stays false.
				var messageFromChatService = (Collection<CardInfo>) ((SearchStore) ((DefaultSearchSource) service.c).store).entries.get(cardId);
				if (messageFromChatService == null) {
					messageFromChatService = Collections.emptySet();
				}
				List list = presenter.allowedBanks;
				boolean hasRefund = false;
				// True only when an allowed-bank list is present and non-empty and at least one
				// stored entry is refundable with its bankId in that list.
				if (list != null && !list.isEmpty() && Collection$_EL.stream(messageFromChatService).anyMatch(other -> ((CardInfo) other).card.refundable && list.contains(((CardInfo) other).card.bankId))) {
					hasRefund = true;
				}
				boolean notMyBank = list == null || list.isEmpty();
				var matchingCard = presenter.cardService.k((List) list, card.getId());
				// selected needs a non-empty allowed list and no match from k. For example, an
				// empty allowedBanks gives notMyBank true and selected false whatever k returns.
				var selected = !notMyBank && matchingCard == null;
				var duplicated = matchingCard != null && matchingCard.isDuplicated();
				var id = card.getId();
				var cardData = card.card;
				var cardType = cardData.type;
				// Prefixes the masked number with an asterisk and a space for display.
				var st = Patterns.concat("* ", cardData.maskedNumber);
				var psp = card.getPsp();
				// Only ExpiryState.EXPIRED counts as expired; every other expiry state shows as
				// not expired.
				var expired = cardData.expiryState == ExpiryState.EXPIRED;
				return new CardItem(id, cardType, st, psp, selected, duplicated, notMyBank, expired, hasRefund);
			}

			case 11: {
				var searchPresenter = (SearchPresenter) target;
				var collection = (Collection<CardInfo>) x;
				searchPresenter.getClass();
				var card = collection.iterator().next();
				var cardId = card.getId();
				var matchingCard = searchPresenter.searchRepository.k((List) searchPresenter.items, cardId);
				var duplicated = matchingCard != null && matchingCard.isDuplicated();
				// Null-safe comparison with the presenter's query. Unlike kind 10, notMyBank here
				// means k found no match, not that the bank list is missing.
				var selected = Objects.equals(cardId, searchPresenter.query);
                var notMyBank = matchingCard == null;
				return new CardOption(card, selected, notMyBank, duplicated);
			}

			case 12: {
				var mapper = (PaymentListMapper) target;
				var multiPartsFee = (TransactionRecord) x;
				mapper.getClass();
				// A wrong category is only reported through mapper.log and not rejected; the item
				// is still built as an AUTHORIZATION.
				if (multiPartsFee.category != TransactionCategory.ORDER_AUTHORIZATION_WALLET) {
					String message = "Wrong category of authorization transaction. TransactionCategory = " + multiPartsFee.category;
					var e = new IllegalArgumentException(message);
					mapper.log.report(e);
				}
				var p = new Money(multiPartsFee.amount, multiPartsFee.currency);
				var item = new Money(multiPartsFee);
				// The Money built from the whole record comes before the one built from amount and
				// currency in the TransactionItem arguments.
				return new TransactionItem(multiPartsFee.channel, item, p, TransactionType.AUTHORIZATION, multiPartsFee.category, multiPartsFee.direction, multiPartsFee.timestamp, multiPartsFee.description);
			}

			case 13: {
				var mapper = (BundleListMapper) target;
				var multiPartsFee = (TransactionRecord) x;
				mapper.getClass();
				var channel = multiPartsFee.channel;
				var item = new Money(multiPartsFee);
				var p = new Money(multiPartsFee.amount, multiPartsFee.currency);
				var type = multiPartsFee.category;
				Direction credit = Direction.CREDIT;
				TransactionType payment = TransactionType.PAYMENT;
				// The TOP_UP starting value is never what gets used, because every path below
				// assigns strategy.
				TransactionType strategy = TransactionType.TOP_UP;
				// Category ordinal 1 is a top-up, 16 and 32 are fines, 39 with a credit is a top-up
				if (type != null) {
					// The mapping follows enum ordinals, so reordering TransactionCategory changes
					// it. For example, ordinal 16 gives FINE, while ordinal 39 with a non-CREDIT
					// direction gives PAYMENT.
					switch (type.ordinal()) {
						default:
							if (type.ordinal() == 39 && multiPartsFee.direction == credit) {
								strategy = TransactionType.TOP_UP;
							} else {
								strategy = payment;
							}
							break;

						case 1: {
							strategy = TransactionType.TOP_UP;
							break;
						}

						case 16:
						case 32: {
							strategy = TransactionType.FINE;
							break;
						}
					}
				} else {
					// With no category, direction alone decides: CREDIT gives TOP_UP, and anything
					// else, including a null direction, gives PAYMENT.
					if (multiPartsFee.direction == credit) {
						strategy = TransactionType.TOP_UP;
					} else {
						strategy = payment;
					}
				}
				// Unlike kind 12, nothing is reported here, and the original category, possibly
				// null, is kept on the item.
				return new TransactionItem(channel, item, p, strategy, multiPartsFee.category, multiPartsFee.direction, multiPartsFee.timestamp, multiPartsFee.description);
			}

			case 14: {
				StatusRelay relay = (StatusRelay) target;
				StatusUpdate update = (StatusUpdate) x;
				// Forwards the update in the same way as kind 2 and returns TRUE regardless of any
				// subscribers.
				relay.updates.onNext(update);
				return Boolean.TRUE;
			}

			case 15: {
				var eventRelay = (EventRelay) target;
				RelayEvent u0 = (RelayEvent) x;
				eventRelay.events.onNext(u0);
				return Boolean.TRUE;
			}

			case 16: {
				LookupMode lookupMode = (LookupMode) target;
				NoticeDto p = (NoticeDto) x;
				var id = p.channel;
				var title = p.title;
				String message;
				// BY_PHONE_NUMBER selects phoneMessage; every other mode, including a null target,
				// falls through to message.
				if (lookupMode == LookupMode.BY_PHONE_NUMBER) {
					message = p.phoneMessage;
				} else {
					message = p.message;
				}
				return new RideNotice(id, title, message);
			}

			case 17: {
				var cancelEventRelay = (CancelEventRelay) target;
				CancelEvent event = (CancelEvent) x;
				// Same forward-and-return-TRUE pattern, here for cancellation events.
				cancelEventRelay.events.onNext(event);
				return Boolean.TRUE;
			}

			case 18: {
				RadarService radarService = (RadarService) target;
				RadarState state = (RadarState) x;
				// Radar state changes are forwarded unchanged; the TRUE result carries no status.
				radarService.stateChanges.onNext(state);
				return Boolean.TRUE;
			}

			case 19: {
				var o = (OfferEventRelay) target;
				var dto = (OfferDetails) x;
				// Offer details are forwarded unchanged to the relay's offers stream.
				o.offers.onNext(dto);
				return Boolean.TRUE;
			}

			case 20: {
				DriverMainPresenter dmp = (DriverMainPresenter) target;
				// Unboxing means a null input throws NullPointerException before either branch
				// runs.
				boolean firstRun = (Boolean) x;
				if (firstRun) {
					dmp.dispatch(DriverAction.SHOW_BACKGROUND_RESTRICTION_RESOLVE);
					PublishSubject ps = dmp.getRefreshRequests();
					ps.getClass();
					// On the first run, the background-restriction action is dispatched first, and
					// the result completes once the refresh subject emits its first item, whose
					// value is discarded.
					return new ObservableElementAtSingle<>(ps, 0L, null).ignoreElement();
				} else {
					// Otherwise the navigator must be a DriverOrdersRepository, and only
					// completion of open's result is kept.
					DriverOrdersRepository repository = (DriverOrdersRepository) dmp.navigator;
					return repository.open(dmp, Patterns.bind(repository, repository, 6), new ActivityLauncher(repository, 25)).ignoreElement();
				}
			}

			case 21: {
				ScreenPresenter presenter = (OrderScreenPresenter) target;
				BatchConfig model = (BatchConfig) x;
				// The resource strings are fetched from presenter.strings on every call, not
				// cached here.
				ResourceStrings resourceStrings = presenter.strings.get();
				return CoroutineRunner.create(model.primary, model.secondary, model.tertiary, resourceStrings);
			}

			case 22: {
				OrderScreenPresenter presenter = (OrderScreenPresenter) target;
				OrderStatus status = (OrderStatus) x;
				// Reads the presenter's settings on each call, so formatting follows the current
				// settings.
				return DateFormatUtil.format(status, presenter.settings());
			}

			default: {
				Money money = (Money) target;
				TransactionalFee fee = (TransactionalFee) x;
				// A null fee list becomes an empty stream, so the result is built from an empty
				// list rather than failing.
				Stream feesStream = fee.fees != null ? Collection$_EL.stream(fee.fees) : Stream.empty();
				// Each fee is mapped using the fee record and the captured money, filtered, and
				// collected into a list. That list goes to ValueExtractor, whose result is
				// returned.
				return feesStream.map(new PipelineFunction(5, fee, money)).filter(new FilterPredicate(23)).collect(Collectors.collectingAndThen(Collectors.toList(), new ValueExtractor(25)));
			}
		}
	}

	public final Function compose(Function function) {
		// Mirrors andThen by delegating to the library default, so both directions of composition
		// keep the same behavior.
		return Function$_CC.$default$compose(this, function);
	}
}
