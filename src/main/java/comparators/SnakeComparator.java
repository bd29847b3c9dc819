package comparators;

import app.diff.Snake;

import java.util.Comparator;

/** Orders snakes by where they start in the old list, then in the new one. */
public final class SnakeComparator implements Comparator {
    public final int kind;

    public SnakeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        Snake first = (Snake) a;
        Snake second = (Snake) b;
        int byX = Integer.compare(first.startX, second.startX);
        return byX != 0 ? byX : Integer.compare(first.startY, second.startY);
    }
}
