package com.zenlerix.pro.ui.dashboard.beans;

/**
 * One choice in a row's assign strip: an icon, its label and whether it is selected.
 */
public class AssignBean {
    private final int img;
    private final String title;
    private final boolean selection;

    public AssignBean(int img, String title, boolean selection) {
        this.img = img;
        this.title = title;
        this.selection = selection;
    }

    /**
     * A drawable resource id.
     */
    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelection() {
        return selection;
    }
}
