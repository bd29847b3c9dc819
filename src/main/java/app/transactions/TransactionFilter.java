package app.transactions;

import callbacks.TransactionBucket;

/** The bucket of one day's transactions that ValueExtractor(9) makes. */
public final class TransactionFilter extends TransactionBucket {
}
