package app.screens;

import java.util.Date;
import java.util.function.Function;

import app.protobuf.schema.Transaction;
import api.payment.Money;
import app.format.CurrencyFormatter;
import app.format.DateFormatSet;
import app.strings.ResourceStrings;

/**
 * Formats a transaction into a row: its time, description (empty when it has none) and the
 * balance after it.
 */
public final class TransactionItemMapper implements Function<Transaction, TransactionRow> {
    public final DateFormatSet dateFormats;
    public final CurrencyFormatter currencyFormatter;

    public TransactionItemMapper(ResourceStrings strings, DateFormatSet dateFormats, CurrencyFormatter currencyFormatter) {
        this.dateFormats = dateFormats;
        this.currencyFormatter = currencyFormatter;
    }

    @Override
    public TransactionRow apply(Transaction transaction) {
        String time = dateFormats.timeFormat.format(new Date(transaction.time));
        // A transaction without a description has an empty one.
        String description = transaction.description == null ? "" : transaction.description;
        return new TransactionRow(time, description, currencyFormatter.format(new Money(transaction.balance, transaction.currency)));
    }
}
