package app.driver.screen;

import io.reactivex.rxjava3.functions.Function;

/** What the order payment screen shows: its texts, buttons and the list of payment actions. */
public final class PaymentViewModel {
    public final Field title = new Field();
    public final Field confirmButton = new Field();
    public final Field totalLabel = new Field();
    public final Field extraLabel = new Field();
    public final Field discountLabel = new Field();
    public final Field backButton = new Field();
    public final Field helpButton = new Field();
    public final Field menuButton = new Field();
    public final ActionList actionList = new ActionList();

    /** A shown value (a text or an icon) and whether it is visible. */
    public static final class Field {
        public Object value;
        public boolean visible = true;

        public void setValue(Object value) {
            this.value = value;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /** The list of payment actions; handler makes what a clicked item stands for. */
    public static final class ActionList {
        public Function<Object, Object> handler;

        public void setHandler(Function<Object, Object> handler) {
            this.handler = handler;
        }
    }
}
