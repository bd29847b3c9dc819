package list;

/** The callbacks a row's view reports to. */
public interface ItemCallbacks {
}
