/*
 * Turns the page's input into ContactSearchEvents and shows what the presenter emits through
 * accept. onCreate sends BACK on the back tap and QUERY_CHANGED with the whole text on every edit.
 * accept fills the list for SHOW_RECIPIENTS, with each row sending CONTACT_SELECTED with its
 * recipient, and shows or hides the empty placeholder.
 */
package com.lanviren.taxi.newdriver.view.account.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.routing.ScreenActivity;
import app.sendmoney.ContactSearchPresenter;
import app.sendmoney.events.ContactSearchEvent;
import app.sendmoney.events.ContactSearchEventType;
import app.ui.events.RecipientSearchAction;

import com.lanviren.taxi.R;

import java.util.List;
import java.util.function.BiConsumer;

import kotlin.Lazy;

import ordertracking.RideNotice;

import ui.UiEvent;
import widgets.TextChangeListener;

/**
 * Finds the driver to send credit to: the recipient search screen filed under its request code.
 * The typed number goes to the screen as its query, and a tapped recipient is picked.
 */
public class DriverRecipientSearchActivity extends ScreenActivity<ContactSearchPresenter> implements BiConsumer<Object, Object> {
    public Lazy paymentSheet;
    public Lazy payoutSheet;
    public Lazy paymentMethodSheet;
    public Lazy workProfileSheet;
    public Lazy secondPaymentSheet;
    public Lazy recipientSearchView;

    @Override
    protected int layout() {
        return R.layout.activity_driver_recipient_search;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a presenter, no listener is set and input goes nowhere.
        if (presenter == null) {
            return;
        }
        findViewById(R.id.recipient_back).setOnClickListener(v -> event(ContactSearchEventType.BACK, null));
        ((EditText) findViewById(R.id.recipient_query)).addTextChangedListener((TextChangeListener) s -> {
            // Each change sends the full current text, not just the typed character.
            event(ContactSearchEventType.QUERY_CHANGED, s.toString());
        });
    }

    private void event(ContactSearchEventType type, Object value) {
        presenter.onEvent(new ContactSearchEvent(type, value));
    }

    /** Shows what the screen emits. */
    @Override
    public void accept(Object action, Object event) {
        // Takes the payload out of a UiEvent, or else uses the event as it is.
        Object value = event instanceof UiEvent ? ((UiEvent) event).payload : event;
        if (action == RecipientSearchAction.SHOW_RECIPIENTS) {
            LinearLayout list = findViewById(R.id.recipient_list);
            // Cleared first, so a new result list replaces the old rows.
            list.removeAllViews();
            for (Object item : (List<?>) value) {
                RideNotice recipient = (RideNotice) item;
                TextView row = new TextView(this);
                row.setText(recipient.title);
                // The row keeps its own recipient for the tap.
                row.setOnClickListener(v -> event(ContactSearchEventType.CONTACT_SELECTED, recipient));
                list.addView(row);
            }
        } else if (action == RecipientSearchAction.SHOW_EMPTY_LIST_PLACEHOLDER) {
            // Only Boolean.TRUE shows the placeholder; false, null or any other value hides it.
            findViewById(R.id.recipient_empty).setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        }
    }
}
