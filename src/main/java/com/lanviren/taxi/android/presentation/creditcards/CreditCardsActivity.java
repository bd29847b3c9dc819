package com.lanviren.taxi.android.presentation.creditcards;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.SearchPresenter;
import app.credit.CreditCardsPresenter;
import app.routing.ProfileScreenActivity;

import com.lanviren.taxi.R;

import cards.CardInfo;
import creditcards.CreditCardsView;

import java.util.List;

import kotlin.Lazy;

import profile.BasePresenter;

import searchevents.SearchEvent;
import searchevents.SearchEventType;

/**
 * The list of saved credit cards: the card screen filed under its request code, the card search
 * (SearchPresenter) of a credit top-up or the credit cards screen of the amount page. A tap on a
 * card picks it; the add button asks for a new card.
 */
public class CreditCardsActivity extends ProfileScreenActivity<BasePresenter> implements CreditCardsView {
    public Lazy paymentSheet;
    public Lazy itemsPanel;
    public Lazy listWidget;

    @Override
    protected int layout() {
        return R.layout.activity_credit_cards;
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.credit_cards_add).setOnClickListener(v -> {
            if (presenter instanceof SearchPresenter) {
                presenter.handleEvent(new SearchEvent(SearchEventType.ADD_CARD, null));
            } else {
                ((CreditCardsPresenter) presenter).addCard();
            }
        });
    }

    @Override
    protected void render(Object action, Object value) {
        if (action == CreditCardsPresenter.ViewEvent.SHOW_CARDS) {
            LinearLayout list = findViewById(R.id.credit_cards_list);
            list.removeAllViews();
            List cards = (List) value;
            for (int i = 0; i < cards.size(); i++) {
                TextView row = new TextView(this);
                String channel = String.valueOf(((CardInfo) cards.get(i)).source.channel);
                row.setText(channel);
                int index = i;
                row.setOnClickListener(v -> {
                    if (presenter instanceof SearchPresenter) {
                        presenter.handleEvent(new SearchEvent(SearchEventType.SELECT_CARD, channel));
                    } else {
                        ((CreditCardsPresenter) presenter).pick(index);
                    }
                });
                list.addView(row);
            }
        }
    }
}
