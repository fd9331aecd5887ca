// Stand-in for Mob ShareSDK (cn.sharesdk), written for this app's calls. The QQ client and the
// share service can't be had here: share sends nothing and reports an error to the listener.
package cn.sharesdk.framework;

public class Platform {
    private static final int ACTION_SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // Calls onError at once, inside share, while the SDK calls back later from a worker
        // thread.
        if (listener != null) listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " not installed"));
    }

    /** The share payload; nothing reads it, since nothing is sent. */
    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }
    }
}
