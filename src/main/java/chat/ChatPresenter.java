package chat;

import api.payment.Channel;

import app.chat.state.ChatMessageIndex;
import app.core.Transition;
import app.driver.rx.EventRelay;
import app.payments.Dependencies;
import app.payments.ResultHandler;

import binding.CacheHolder;

import chatui.MessageItem;

import data.ChatRequest;

import driver.session.DriverSession;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

import messaging.ChatMessage;
import messaging.MessageKey;
import messaging.Participant;

import bindings.ActionEvent;

import chataction.ChatAction;
import chataction.ChatActionType;
import chataction.ValidationError;

import chatevent.ChatEvent;

import component.ComponentState;
import component.DataSource;
import component.ReceiverHolder;

import app.dispatch.DispatchingCallback;

import events.EventMapper;

import app.chat.state.ChatFactory;

import app.format.FormatterContext;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Comparator$_CC;
import j$.util.List$_EL;
import java.util.Optional;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import label.TextLabel;

import listview.ListContainer;

import app.payments.ValueMapper;

import presenter.FlowPresenter;

import recycler.ScrollPosition;

import tasks.DelayedTask;

import app.tracker.TimestampExtractor;

import app.driver.rx.ActionConsumer;

import ui.UiAction;
import ui.UiContext;

/**
 * The chat of an order with its passenger (ChatActivity): the order's channel and, when the order
 * has one, its info channel. While started it lists the chat's messages from the session's chat
 * index and keeps the chat read.
 */
public final class ChatPresenter extends FlowPresenter {

	public boolean started;

	public PublishSubject statusSubject;

	public boolean sending;

	public app.cache.CacheHolder cacheHolder;
	public Channel orderChannel;
	public Channel infoChannel;
	public Transition transition;
	/** The chat's rows (MessageDiffItem), one a message of either channel, as they came. */
	public final List<Object> messages = new ArrayList<>();
	/** The state of each row's message (chatui.MessageItem): its local id, delivered or not sent. */
	public final Map<Object, MessageItem> states = new IdentityHashMap<>();
	public ChatMessageIndex index;
	/** The new message as the driver has typed it (NEW_MESSAGE_CHANGED). */
	public String newMessage = "";

	public ChatPresenter(UiContext uiContext) {
		super(uiContext);
	}

	public ChatPresenter(app.cache.CacheHolder cacheHolder, Channel orderChannel, Channel infoChannel) {
		super(cacheHolder);
		this.cacheHolder = cacheHolder;
		this.orderChannel = orderChannel;
		this.infoChannel = infoChannel;
	}

	/** The order's channel and, when the order has one, its info channel. */
	private List<Channel> channels() {
		List<Channel> channels = new ArrayList<>();
		channels.add(orderChannel);
		if (infoChannel != null) {
			channels.add(infoChannel);
		}
		return channels;
	}

	/**
	 * While started the page's events are answered, and the chat's messages of both channels are
	 * listed from the session's chat index (SHOW_MESSAGES) and kept read.
	 */
	@Override
	public void start() {
		super.start();
		// The index is the connector of the graph's chat relay.
		index = (ChatMessageIndex) ((EventRelay) ((DriverSession) cacheHolder.session).graph.value.get()).connector.get();
		List<ChatMessage> stored = new ArrayList<>();
		for (Channel channel : channels()) {
			stored.addAll((Collection) index.messagesByChat.getOrDefault(channel, new ArrayList<>()));
		}
		stored.sort(Comparator.comparingLong(message -> message.time));
		messages.clear();
		states.clear();
		for (ChatMessage message : stored) {
			show(message);
		}
		handleAction(new ChatAction(ChatActionType.SHOW_MESSAGES, messages));
		for (Channel channel : channels()) {
			markRead(channel);
			disposables.add(((Subject) index.subjectsByChat.computeIfAbsent(channel, new ChatFactory(4))).subscribe(message -> {
				show((ChatMessage) message);
				markRead(channel);
				handleAction(new ChatAction(ChatActionType.SHOW_MESSAGES, messages));
			}));
		}
	}

	/**
	 * Lists a message; the server's confirmation takes the place of the pending one with its local
	 * id, as does the pending one's failure.
	 */
	private void show(ChatMessage message) {
		MessageItem item = (MessageItem) new ChatFactory(9).apply(message);
		item.failed = message instanceof ChatRequest && ((ChatRequest) message).state == 2;
		// The driver's own messages carry a local id; the passenger's have none.
		boolean mine = item.internalId != 0;
		MessageSide side = mine ? MessageSide.MY : MessageSide.RECIPIENT;
		Participant sender = new Participant(message.channel.toString(), side.name());
		for (int i = 0; i < messages.size(); i++) {
			MessageDiffItem listed = (MessageDiffItem) messages.get(i);
			if (mine && states.get(listed).internalId == item.internalId) {
				if (item.delivered || item.failed) {
					// It keeps its place: the time it was sent.
					MessageDiffItem row = new MessageDiffItem(sender, item.content, listed.timestamp, true);
					states.remove(listed);
					messages.set(i, row);
					states.put(row, item);
				}
				return;
			}
		}
		MessageDiffItem row = new MessageDiffItem(sender, item.content, message.time, mine);
		messages.add(row);
		states.put(row, item);
	}

	/** Answers the page's events: the typed message is kept, and sent when valid. */
	@Override
	public Observable answer(Object event) {
		ActionEvent chatEvent = (ActionEvent) event;
		switch ((ChatEvent) chatEvent.type) {
			case NEW_MESSAGE_CHANGED:
				newMessage = (String) chatEvent.payload;
				return Observable.empty();
			case SEND_NEW_MESSAGE: {
				// A blank message is required text, one longer than 300 characters invalid: neither goes out.
				Optional<ValidationError> error = DispatchingCallback.validate(newMessage);
				if (error.isPresent()) {
					return Observable.just(new ChatAction(ChatActionType.SHOW_VALIDATION_ERROR, error.get()));
				}
				send(newMessage);
				return Observable.just(new ChatAction(ChatActionType.CLEAR_INPUT, null));
			}
			default:
				return Observable.empty();
		}
	}

	/**
	 * The driver sends a message on the order's channel: it is kept as pending under its local id
	 * (the send time), shows at once and goes out through the session; a failure marks it failed
	 * (ResultHandler).
	 */
	public void send(String text) {
		DriverSession session = (DriverSession) cacheHolder.session;
		long now = session.clock.now();
		ChatRequest request = new ChatRequest(new MessageKey(null, now), orderChannel, text, now, UUID.randomUUID().toString());
		((Map) ((Map) index.internalMessages.value).computeIfAbsent(orderChannel, new ChatFactory(3))).put(now, request);
		index.internalMessages.persist(orderChannel);
		index.channelIndex.entries.computeIfAbsent(orderChannel, new ChatFactory(3)).put(request.keyFor(2), request);
		index.onMessageAdded(request);
		Dependencies dependencies = new Dependencies((EventRelay) session.graph.value.get(), session.clock);
		session.send(request).subscribe(() -> request.state = 1, new ResultHandler(dependencies, request, 1));
	}

	/** The driver sees the channel's messages: its latest message time is stored as read. */
	private void markRead(Channel channel) {
		Object latest = index.latestTimestamps.get(channel);
		if (latest != null) {
			((Map) index.readTimestamps.value).put(channel, latest);
			index.readTimestamps.persist(channel);
		}
		((Subject) index.unreadSubjects.computeIfAbsent(channel, new ChatFactory(2))).onNext(Boolean.FALSE);
	}

	@Override
	public final Observable observeActions() {
		final ChatState state = (ChatState) model;
		final Observable uiActions = new ObservableMap(
				new ObservableFilter(
						new ObservableMap(state.session.inputEvents, new DispatchingCallback(this, 1)),
						new DispatchingCallback(this, 3)
				).doOnNext(new ActionConsumer(this, 1)),
				new ValueMapper(20)
		);
		// statusSubject is first assigned here; handleAction case 4 pushes into it, so this must
		// run before that action arrives.
		final Observable streamStatus = (this.statusSubject = PublishSubject.create()).startWithItem(Optional.empty());
		final Observable tripStatus = state.session.inputEvents.startWithItem(Optional.empty());
		final Observable messageChanged = Observable.combineLatest(
				Observable.merge(streamStatus, tripStatus),
				state.session.inputValue,
				new DispatchingCallback(this, 1)
		);
		final CacheHolder binder = new CacheHolder(this, new EventMapper(23));
		binder.bind(state.closeEvents, ChatEvent.EXIT);
		binder.bindLatest(messageChanged, ChatEvent.NEW_MESSAGE_CHANGED);
		binder.bindMapped(uiActions, ChatEvent.MESSAGE_VALIDATION_ERROR, new ChatFactory(20));
		binder.bind(state.entry, ChatEvent.SEND_NEW_MESSAGE);
		return binder.build();
	}

	@Override
	public final ComponentState createState() {
		final ChatState state = new ChatState(this);
		state.session = state.createInputField(new ChatFactory(17));
		state.entry = new ReceiverHolder(state, new ChatFactory(18));
		state.queue = new DataSource(state, new ChatFactory(19));
		return state;
	}

	@Override
	public final void handleAction(final UiAction action) {
		final UiAction message = (ChatAction) action;
		// Branches on the ordinal of ChatActionType, so reordering that enum changes which case
		// runs.
		final int id = ((ChatActionType) message.type).ordinal();
		final Object payload = message.payload;
		switch (id) {
			case 1:
				// The payload is copied into a new list, then sorted newest first by timestamp.
				final List folded = new LinkedList((Collection) payload);
				List$_EL.sort(folded, Comparator$_CC.comparingLong(new TimestampExtractor(1)));
				final ChatState listState = (ChatState) this.model;
				listState.queue.setItems(folded);
				// An empty list leaves the scroll position as it was.
				if (!folded.isEmpty()) {
					// scroll to the top, or keep the position until the list view is attached
					final DataSource queue = listState.queue;
					final ScrollPosition position = queue.pendingPosition = new ScrollPosition(0, 0);
					final ListContainer view = (ListContainer) queue.view;
					if (view != null) {
						view.scrollTo(position);
						queue.pendingPosition = null;
					}
				}
				break;
			case 4:
				// Status, input text and preview are reset together.
				this.statusSubject.onNext(Optional.empty());
				((ChatState) this.model).session.setValue(null);
				((ChatState) this.model).session.setPreview(null);
				break;
			case 3:
				((ChatState) this.model).view.schedule(new DelayedTask(this, 22), false, 3000L);
				break;
			case 0:
				final TextLabel viewRef = ((ChatState) this.model).errorLabel;
				final int errorKind = ((ValidationError) payload).ordinal();
				final FormatterContext context = this.formatterContext;
				String s = null;
				// Error ordinal 0 shows the required text and 1 the invalid text; any other kind
				// sets null and clears the label.
				if (errorKind != 0) {
					if (errorKind == 1) {
						s = context.getTranslator().getMessageInvalidText();
					}
				} else {
					s = context.getTranslator().getMessageRequiredText();
				}
				viewRef.setText(s);
				break;
		}
	}
}
