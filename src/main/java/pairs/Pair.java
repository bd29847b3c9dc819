package pairs;

/** Two values kept together (util.Pair under the name its users know). */
public final class Pair extends util.Pair {

    public Pair(Object first, Object second) {
        super(first, second);
    }
}
