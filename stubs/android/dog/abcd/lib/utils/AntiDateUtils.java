// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AntiDateUtils {

    public static final SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat yyyyMMddHHmmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private AntiDateUtils() {
    }

    /** Formats a time in milliseconds. */
    public static String convertToString(long time, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(new Date(time));
        }
    }
}
