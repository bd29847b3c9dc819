package callback;

import java.util.function.Consumer;

/** Receives the messages a form field shows. */
public interface ValueListener extends Consumer {
}
