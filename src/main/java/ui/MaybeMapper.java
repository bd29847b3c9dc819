package ui;

import deletion.DeleteProfileUseCase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 26 maps the server's answer to a profile delete: an empty answer completes empty, a refusal
 * reason becomes the DeleteProfileError the use case's message mapper makes.
 */
public final class MaybeMapper implements Function<Object, MaybeSource<Object>> {
    public final Object owner;
    public final int kind;

    public MaybeMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object reason) {
        if (reason == null || "".equals(reason)) {
            return Maybe.empty();
        }
        return Maybe.just(((DeleteProfileUseCase) owner).message.apply(reason));
    }
}
