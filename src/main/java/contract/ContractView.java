package contract;

import callback.ValueListener;

/** A form field a presenter drives. */
public interface ContractView {
    void setValue(Object value);

    void setEnabled(boolean value);

    void setVisible(boolean value);

    void showMessage(ValueListener message);

    void setHint(String hint);
}
