package callbacks;

import java.util.ArrayList;

/** The transactions of one day, newest first. */
public class TransactionBucket extends ArrayList {
}
