package app.phone;

import app.phonecodes.PhoneCode;

/** The phone code of one country, named by the country code. */
public final class CountryPhoneCode implements PhoneCode {
    public final String code;

    public CountryPhoneCode(String code) {
        this.code = code;
    }
}
