/*
 * Implements ContractView with setters that drop their input; only showMessage keeps something,
 * storing the listener in presenter. setValue still casts, so any non-String argument throws
 * ClassCastException.
 */
package app.auth.form;

import contract.ContractView;

import java.util.function.Consumer;

import callback.ValueListener;

public final class NoOpFormField implements ContractView {
    public Consumer presenter;

    @Override
    public final void setValue(Object value) {
        String stringValue = (String) value;
    }

    @Override
    public final void setEnabled(boolean value) {
    }

    @Override
    public final void setVisible(boolean value) {
    }

    @Override
    public final void showMessage(ValueListener message) {
        presenter = message;
    }

    @Override
    public final void setHint(String hint) {
    }
}
