/*
 * Static helpers that reformat partly typed card input: card numbers are grouped in fours, and
 * expiry text is shaped toward a two-digit month, a slash and a year.
 */
package payment.form.validation;

import logging.Logger;

import text.AddressFormatter;

public abstract class CardFormatter {
    public static final int GROUP_OFFSET;

    public static final Logger LOG = Logger.getLogger(CardFormatter.class);

    static {
        GROUP_OFFSET = 1;
    }

    public static String formatCardNumber(String str) {
        String normalized = AddressFormatter.normalize(str);
        // Null and inputs of up to four normalized characters come back unchanged; longer ones
        // lose their spaces and are capped at 19 characters.
        if (normalized == null || normalized.length() <= 4) {
            return normalized;
        }
        String replaceAll = normalized.replaceAll(" ", "");
        if (replaceAll.length() > 19) {
            replaceAll = replaceAll.substring(0, 19);
        }
        StringBuilder sb = new StringBuilder(replaceAll);
        int lenth = sb.length();
        // a space after every group of four digits
        for (int i = 1; i <= (lenth - 1) / 4; i++) {
            // The index 5i-1 counts the spaces already inserted, so 16 digits get spaces at 4, 9
            // and 14, giving "4111 1111 1111 1111"; the loop bound leaves no trailing space.
            sb.insert((i * 4) + i + -1, " ");
        }
        return sb.toString();
    }

    public static String formatExpireDate(String str) {
        int intValue;
        if (str == null) {
            return null;
        }
        int length = str.length();
        try {
            // Traces: "5" becomes "05/", "1" stays as it is, "13" and "00" drop to their first
            // digit, "12/" becomes "12", and "1225" becomes "12/25". Results are capped at 4 +
            // GROUP_OFFSET characters. Unparsable input is logged and returned as it stands.
            if (length != 2) {
                if (length < 2) {
                    return Integer.parseInt(str) > 1 ? "0" + str + "/" : str;
                } else if (length == 3 && str.contains("/")) {
                    return str.substring(0, 2);
                } else {
                    if (!str.contains("/")) {
                        str = str.substring(0, 2) + "/" + str.substring(2, length);
                    }
                    if (str.length() > 4 + GROUP_OFFSET) {
                        return str.substring(0, GROUP_OFFSET + 4);
                    }
                }
            } else if ((intValue = Integer.parseInt(str)) < 1 || intValue > 12) {
                return str.substring(0, 1);
            }
        } catch (NumberFormatException unused) {
            LOG.log("Error on format expire date");
        }
        return str;
    }
}
