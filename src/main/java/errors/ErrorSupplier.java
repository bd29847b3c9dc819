package errors;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

/** The error raised when a required value is missing; kind names the value. */
public final class ErrorSupplier implements Supplier<RuntimeException> {
    public final int kind;

    public ErrorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public RuntimeException get() {
        return new NoSuchElementException("Missing value " + kind);
    }
}
