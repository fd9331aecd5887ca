// Stand-in for com.luck.picture.lib (PictureSelector), written for this app's calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Selection modes: SINGLE (1) or MULTIPLE. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** The request code the app's pickers use. */
    public static final int CHOOSE_REQUEST = 188;
}
