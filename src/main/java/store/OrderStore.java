package store;

/** The robot order source's store; state holds the orders' current state. */
public final class OrderStore {
    public final State state = new State();

    /** The current value and how to change it. */
    public static final class State {
        private Object value;

        public Object current() {
            return value;
        }

        public void set(Object value) {
            this.value = value;
        }
    }
}
