package chat;

import binding.CacheHolder;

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

public final class ChatPresenter extends FlowPresenter {

	public boolean started;

	public PublishSubject statusSubject;

	public boolean sending;

	public ChatPresenter(UiContext uiContext) {
		super(uiContext);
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
