// Stand-in for BGABanner 2.2.x (not served here): only the members this app calls.
package cn.bingoogolapple.bgabanner;

/** The largest size local banner images are decoded at; the min sizes are not used here. */
public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
