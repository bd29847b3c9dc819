package app.mappers;

import app.phone.CountryPhoneCode;
import io.reactivex.rxjava3.functions.Function;

/** Kind 3 turns the country code picked in the phone code picker into its phone code. */
public final class CodeMapper implements Function<String, CountryPhoneCode> {
    public final int kind;

    public CodeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public CountryPhoneCode apply(String code) {
        return new CountryPhoneCode(code);
    }
}
