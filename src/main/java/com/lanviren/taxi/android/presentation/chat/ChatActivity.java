package com.lanviren.taxi.android.presentation.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.AppRoot;
import app.routing.ActivityRouter;
import app.screens2.DriverOrdersRepository;

import channels.ChannelsLoad;

import chat.ChatPresenter;
import chat.ChatState;
import chat.MessageDiffItem;

import chatui.MessageItem;

import com.lanviren.taxi.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import listview.ListContainer;

/**
 * The chat with the passenger or dispatcher: it runs the chat filed under the request code it was
 * started with (ChatPresenter's flow), its views bound to the chat's state. Its parts come from its
 * layout: the text input, the send action and the message list, where the driver's own messages
 * show whether they are sending, delivered or not sent.
 */
public class ChatActivity extends Activity {
    public Lazy textElement;
    public Lazy actionElement;
    public Lazy listElement;
    public DriverOrdersRepository screens;
    public int requestCode;
    public ChatPresenter presenter;
    /** What the page shows of the chat's state while it is shown. */
    private final CompositeDisposable shown = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        textElement = LazyKt.lazy(() -> findViewById(R.id.chat_text));
        actionElement = LazyKt.lazy(() -> findViewById(R.id.chat_send));
        listElement = LazyKt.lazy(() -> findViewById(R.id.chat_messages));
        screens = ((AppRoot) getApplication()).sessionContext.cacheHolder.orders;
        requestCode = getIntent().getIntExtra(ActivityRouter.EXTRA_REQUEST_CODE, -1);
        presenter = (ChatPresenter) screens.screenFor(requestCode);
        if (presenter == null) {
            // Its flow has ended already.
            finish();
            return;
        }
        ChatState state = (ChatState) presenter.model;
        // The state's views, as its widgets pick them from this page (ChatFactory 17-19): the typed
        // text goes to the input's state and back, its error shows on the input.
        EditText input = (EditText) state.session.widget.apply(this);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                state.session.setValue(text.toString());
            }
        });
        shown.add(state.session.inputValue.subscribe(text -> {
            if (!text.equals(input.getText().toString())) {
                input.setText((String) text);
            }
        }));
        shown.add(state.errorLabel.text.subscribe(text -> input.setError(text.orElse(null))));
        ((View) state.entry.widget.apply(this)).setOnClickListener(v -> state.entry.subject.onNext(ChannelsLoad.INSTANCE));
        // The newest message comes first and shows at the bottom, where a scroll to it goes.
        LinearLayout list = (LinearLayout) state.queue.widget.apply(this);
        state.queue.view = (ListContainer) position -> ((ScrollView) list.getParent()).fullScroll(View.FOCUS_DOWN);
        state.queue.onChange = this::render;
        presenter.start();
    }

    private void render() {
        LinearLayout list = (LinearLayout) listElement.getValue();
        list.removeAllViews();
        for (Object listed : ((ChatState) presenter.model).queue.items) {
            MessageDiffItem item = (MessageDiffItem) listed;
            TextView row = new TextView(this);
            if (!item.mine) {
                row.setText(item.text);
            } else {
                MessageItem message = presenter.states.get(item);
                int state = message.failed ? R.string.chat_message_failed
                        : message.delivered ? R.string.chat_message_delivered : R.string.chat_message_pending;
                row.setText(getString(R.string.chat_own_message, item.text, getString(state)));
            }
            list.addView(row, 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            shown.clear();
            ((ChatState) presenter.model).queue.onChange = null;
            ((ChatState) presenter.model).queue.view = null;
            presenter.stop();
            if (isFinishing()) {
                screens.cancel(requestCode);
            }
        }
        super.onDestroy();
    }
}
