package app.phone;

import app.phonecodes.PhoneCode;
import app.profile.BaseProfilePresenter;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Parses a national number for the country of its phone code (a number in international form
 * parses without one) with libphonenumber; a number that is not valid there gives null.
 */
public final class PhoneNumberParser implements BaseProfilePresenter.PhoneParser {
    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

    @Override
    public ParsedPhone parse(PhoneCode code, String nationalNumber) {
        if (nationalNumber == null) {
            return null;
        }
        try {
            Phonenumber.PhoneNumber number = util.parse(nationalNumber, code instanceof CountryPhoneCode ? ((CountryPhoneCode) code).code : null);
            return util.isValidNumber(number) ? new ParsedPhone(util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)) : null;
        } catch (NumberParseException e) {
            return null;
        }
    }
}
