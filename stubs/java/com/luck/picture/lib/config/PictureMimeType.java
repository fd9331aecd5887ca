// Stand-in for com.luck.picture.lib (PictureSelector), written for this app's calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Suffix for saved camera pictures. */
    public static final String JPEG = ".JPEG";

    public static int ofImage() {
        return 1;
    }
}
