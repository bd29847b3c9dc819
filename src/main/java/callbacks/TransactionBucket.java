package callbacks;

import java.util.ArrayList;

/** The transactions of one day, newest first. */
public final class TransactionBucket extends ArrayList {
}
