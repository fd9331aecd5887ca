// Stand-in for com.luck.picture.lib (PictureSelector), written for this app's calls.
package com.luck.picture.lib.entity;

/** A picked picture: its file, and the cropped and compressed copies when those were asked for (else null). */
public class LocalMedia {
    private final String path, cutPath, compressPath;

    public LocalMedia(String path, String cutPath, String compressPath) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /**
     * Derived from cutPath here; PictureSelector's LocalMedia keeps it as a separate, settable
     * flag.
     */
    public boolean isCut() {
        return cutPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
