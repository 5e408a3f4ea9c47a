// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class AntiViewUtils {

    private static final Pattern PRICE = Pattern.compile("\\d*(\\.\\d{0,2})?");

    private AntiViewUtils() {
    }

    /** Refuses any edit that would leave more than two decimals or anything but a number. */
    public static void setPricePoint(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            return PRICE.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
        });
    }

    /** Drops emoji (symbol characters and their joiners) from what is typed or pasted. */
    public static void setEditUnemojiable(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                int type = Character.getType(codePoint);
                if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                        || codePoint == 0x200D || codePoint == 0xFE0F) {
                    dropped = true;
                } else {
                    kept.appendCodePoint(codePoint);
                }
                i += Character.charCount(codePoint);
            }
            return dropped ? kept : null;
        });
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] more = Arrays.copyOf(filters, filters.length + 1);
        more[filters.length] = filter;
        editText.setFilters(more);
    }
}
