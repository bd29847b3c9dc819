package store;

/** The robot order source's store; state holds the orders' current state. */
public final class OrderStore {
    public final State state = new State();

    /** The current value and how to change it. */
    public static final class State {
        /** Empty until the robot has orders. */
        private Object value = java.util.Optional.empty();

        public Object current() {
            return value;
        }

        public void set(Object value) {
            this.value = value;
        }
    }
}
