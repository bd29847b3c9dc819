package com.lanviren.taxi.newdriver.view.account;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.orders2.TransactionsPresenter;
import app.protobuf.schema.Transaction;
import app.routing.ScreenActivity;
import app.screens.TransactionItemMapper;
import app.screens.TransactionRow;
import app.ui.events.TransactionsAction;

import com.lanviren.taxi.R;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import kotlin.Lazy;

/**
 * The driver's wallet transactions, on the transactions screen filed under its request code: a row
 * for each, newest day first, with its time, description and the balance after it, which a tap opens
 * the details of. The list below
 * is the screen state's own view, which this page does not have; it shows the rows itself.
 */
public class DriverTransactionHistoryActivity extends ScreenActivity<TransactionsPresenter> implements BiConsumer<Object, Object> {
    public Lazy transactionList;

    @Override
    protected int layout() {
        return R.layout.activity_list_page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object action, Object event) {
        if (action != TransactionsAction.SHOW_TRANSACTIONS) {
            return;
        }
        LinearLayout list = findViewById(R.id.screen_items);
        list.removeAllViews();
        TransactionItemMapper rows = new TransactionItemMapper(getStrings(), getDateFormats(), getCurrencyFormatter());
        for (List<Transaction> day : ((Map<Long, List<Transaction>>) ((ui.UiEvent) event).payload).values()) {
            for (Transaction transaction : day) {
                TransactionRow item = rows.apply(transaction);
                TextView row = new TextView(this);
                row.setText(item.time + " " + item.title + " " + item.balance);
                // A tap opens the transaction's details.
                row.setOnClickListener(v -> presenter.onUiEvent(new events.TransactionEvent(events.TransactionEventKind.OPEN_TRANSACTION, transaction)));
                list.addView(row);
            }
        }
    }
}
