package com.lanviren.taxi.android.presentation.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppRoot;
import app.routing.ActivityRouter;
import app.screens2.DriverOrdersRepository;

import chat.ChatPresenter;

import chatui.MessageItem;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The chat with the passenger or dispatcher: it shows the chat filed under the request code it was
 * started with. Its parts come from its layout: the text input, the send action and the message
 * list, where the driver's own messages show whether they are sending, delivered or not sent.
 */
public class ChatActivity extends Activity {
    public Lazy textElement;
    public Lazy actionElement;
    public Lazy listElement;
    public DriverOrdersRepository screens;
    public int requestCode;
    public ChatPresenter presenter;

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
        ((View) actionElement.getValue()).setOnClickListener(v -> {
            EditText input = (EditText) textElement.getValue();
            presenter.send(input.getText().toString());
            input.setText(null);
        });
        presenter.onStart();
        // What the start has listed is drawn once; each later change redraws.
        render();
        presenter.onChange = this::render;
    }

    private void render() {
        LinearLayout list = (LinearLayout) listElement.getValue();
        list.removeAllViews();
        for (Object message : presenter.messages) {
            MessageItem item = (MessageItem) message;
            TextView row = new TextView(this);
            // The driver's own messages carry a local id; the passenger's have none.
            if (item.internalId == 0) {
                row.setText(item.content);
            } else {
                int state = item.failed ? R.string.chat_message_failed
                        : item.delivered ? R.string.chat_message_delivered : R.string.chat_message_pending;
                row.setText(getString(R.string.chat_own_message, item.content, getString(state)));
            }
            list.addView(row);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onChange = null;
            presenter.onStop();
            if (isFinishing()) {
                screens.cancel(requestCode);
            }
        }
        super.onDestroy();
    }
}
