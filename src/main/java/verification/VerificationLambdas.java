package verification;

import fieldspecs.FieldSpec;

import java.util.function.Function;

/** 25, 26 and 27 pick the verification screen's counter, code field and verify button from its host view. */
public final class VerificationLambdas implements Function<Object, Object> {
    public final int kind;

    public VerificationLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object host) {
        return ((FieldSpec.Host) host).field(kind);
    }
}
