package schedule;

/** The items of an offer's timeline. */
public interface Timeline {
    int getCount();
}
