// Stand-in for ShareSDK (not served here): only the members this app calls.
package cn.sharesdk.framework;

/**
 * Unlike ShareSDK, where Platform is abstract and is obtained through ShareSDK.getPlatform, here
 * it is a plain class that only holds the name it is built with and has no share or authorise
 * calls.
 */
public class Platform {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** What one share sends. */
    public static class ShareParams {
        private int shareType;
        private int wxMiniProgramType;
        private String wxUserName;
        private String wxPath;
        private String url;
        private String imageUrl;
        private String titleUrl;
        private String title;
        private String text;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getWxMiniProgramType() {
            return wxMiniProgramType;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        public String getWxUserName() {
            return wxUserName;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public String getWxPath() {
            return wxPath;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
