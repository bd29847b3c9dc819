/*
 * Lists the saved cards as plain text rows and routes the two user actions to the search presenter
 * as SearchEvent values. render acts only on SHOW_ITEMS, clearing and refilling the list so
 * repeated events do not stack rows. bindViews sends ADD_CARD with no payload.
 */
package com.lanviren.taxi.android.presentation.creditcards;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.SearchPresenter;
import app.routing.ProfileScreenActivity;
import app.ui.events.ItemsListAction;

import com.lanviren.taxi.R;

import cards.CardInfo;
import creditcards.CreditCardsView;

import java.util.List;

import kotlin.Lazy;

import searchevents.SearchEvent;
import searchevents.SearchEventType;

/**
 * The list of saved credit cards: the card search filed under its request code. A tap on a card
 * picks it; the add button asks for a new card.
 */
public class CreditCardsActivity extends ProfileScreenActivity<SearchPresenter> implements CreditCardsView {
    public Lazy paymentSheet;
    public Lazy itemsPanel;
    public Lazy listWidget;

    @Override
    protected int layout() {
        return R.layout.activity_credit_cards;
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.credit_cards_add).setOnClickListener(v -> presenter.handleEvent(new SearchEvent(SearchEventType.ADD_CARD, null)));
    }

    @Override
    protected void render(Object action, Object value) {
        if (action == ItemsListAction.SHOW_ITEMS) {
            LinearLayout list = findViewById(R.id.credit_cards_list);
            list.removeAllViews();
            for (Object card : (List) value) {
                TextView row = new TextView(this);
                // The row text and the SELECT_CARD payload are the same string: the card source's
                // channel through String.valueOf, so a null channel is shown and sent as "null".
                String channel = String.valueOf(((CardInfo) card).source.channel);
                row.setText(channel);
                row.setOnClickListener(v -> presenter.handleEvent(new SearchEvent(SearchEventType.SELECT_CARD, channel)));
                list.addView(row);
            }
        }
    }
}
