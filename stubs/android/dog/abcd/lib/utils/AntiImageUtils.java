// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.utils;

import android.graphics.Bitmap;

public final class AntiImageUtils {
    private AntiImageUtils() {
    }

    /** Scales the bitmap down, keeping its aspect ratio, to fit in maxWidth x maxHeight. */
    public static Bitmap comp(Bitmap image, float maxWidth, float maxHeight) {
        float scale = Math.min(1f, Math.min(maxWidth / image.getWidth(), maxHeight / image.getHeight()));
        if (scale >= 1f) {
            return image;
        }
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
    }
}
