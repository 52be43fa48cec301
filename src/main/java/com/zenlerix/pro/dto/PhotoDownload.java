package com.zenlerix.pro.dto;

/**
 * One selected photo or video to download. position names the saved file, and isImage picks its
 * extension (.jpg or .mp4).
 */
public class PhotoDownload {
    private final String url;
    private final int position;
    private final boolean isImage;

    /**
     * For lists that hold only photos.
     */
    public PhotoDownload(String url, int position) {
        this(url, position, true);
    }

    public PhotoDownload(String url, int position, boolean isImage) {
        this.url = url;
        this.position = position;
        this.isImage = isImage;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public boolean isImage() {
        return isImage;
    }
}
