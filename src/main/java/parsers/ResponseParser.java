package parsers;

import io.reactivex.rxjava3.functions.Function;

import org.json.JSONTokener;

/** Reads a JSON response body; an empty body gives an empty string. */
public final class ResponseParser implements Function<String, Object> {
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(String body) throws Exception {
        return body.isBlank() ? "" : new JSONTokener(body).nextValue();
    }
}
