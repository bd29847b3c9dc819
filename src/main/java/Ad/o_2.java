package Ad;

import java.util.ArrayDeque;
import java.util.Deque;

/** Connection pool: the open connections. */
public final class o_2 {
    public final Deque<Dd.a_2> d = new ArrayDeque<>();
}
