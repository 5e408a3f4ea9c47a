// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.utils;

import java.util.regex.Pattern;

public final class AntiDataUtils {

    private static final Pattern MONEY = Pattern.compile("\\d+(\\.\\d{1,2})?");
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private AntiDataUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Digits with at most two decimals, e.g. "12" or "0.5". */
    public static boolean isMoney(String text) {
        return text != null && MONEY.matcher(text).matches();
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
