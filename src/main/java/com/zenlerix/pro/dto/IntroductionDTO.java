/*
 * Fields are final and set only in the constructor, with getters and no setters, so a slide cannot
 * change after it is built.
 */
package com.zenlerix.pro.dto;

/**
 * One intro slide: its texts and two drawable resource ids.
 */
public class IntroductionDTO {
    private final String title;
    private final String body;
    private final int image;
    private final int imageCenter;

    /**
     * Arguments are stored as given, with no checks, so null texts stay null.
     */
    public IntroductionDTO(String title, String body, int image, int imageCenter) {
        this.title = title;
        this.body = body;
        this.image = image;
        this.imageCenter = imageCenter;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getImage() {
        return image;
    }

    public int getImageCenter() {
        return imageCenter;
    }
}
