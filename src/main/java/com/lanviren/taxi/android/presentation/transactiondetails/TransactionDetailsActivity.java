package com.lanviren.taxi.android.presentation.transactiondetails;

import android.widget.TextView;

import app.AppRoot;
import app.format.CurrencyFormatter;
import app.routing.DataPageActivity;

import com.lanviren.taxi.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import payments.TransactionData;

/**
 * The details of one wallet transaction, filed under its request code (ActionFunction 28): its kind,
 * its amount and the balance after it. The list of further details has no view here; it starts unset.
 */
public class TransactionDetailsActivity extends DataPageActivity<TransactionData> {
    public Lazy<TextView> statusLabel = LazyKt.lazy(() -> findViewById(R.id.transaction_kind));
    public Lazy<TextView> infoBlock = LazyKt.lazy(() -> findViewById(R.id.transaction_balance));
    public Lazy detailsList;
    public Lazy<TextView> amountLabel = LazyKt.lazy(() -> findViewById(R.id.transaction_amount));

    @Override
    protected int layout() {
        return R.layout.activity_transaction_details;
    }

    @Override
    protected void show(TransactionData transaction) {
        CurrencyFormatter money = ((AppRoot) getApplication()).channels.serviceState.getCurrencyFormatter();
        statusLabel.getValue().setText(getResources().getStringArray(R.array.transaction_kinds)[transaction.kind.ordinal()]);
        amountLabel.getValue().setText(money.format(transaction.amount));
        infoBlock.getValue().setText(getString(R.string.transaction_balance, money.format(transaction.balance)));
    }
}
