package app.screens;

/**
 * One formatted row of the transactions list.
 */
public final class TransactionRow {
    public final String time;
    public final String title;
    public final String balance;

    public TransactionRow(String time, String title, String balance) {
        this.time = time;
        this.title = title;
        this.balance = balance;
    }
}
