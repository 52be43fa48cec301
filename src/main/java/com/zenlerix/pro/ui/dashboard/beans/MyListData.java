/*
 * Holds the data for one list entry: a description, an image id, a list of AssignBean items and
 * two visibility flags. The constructor sets all five at once, and the setters change single
 * values afterwards.
 */
package com.zenlerix.pro.ui.dashboard.beans;

import java.util.ArrayList;

public class MyListData {
    private String description;
    private int imgId;
    private ArrayList<AssignBean> assignBean;
    private boolean isAssignVisible;
    private boolean isDetailVisible;

    /**
     * Stores the given list by reference, not as a copy. Later changes the caller makes to that
     * list show through getAssignBean(), and a null argument is kept as null.
     */
    public MyListData(String description, int imgId, ArrayList<AssignBean> assignBean, boolean isAssignVisible, boolean isDetailVisible) {
        this.description = description;
        this.imgId = imgId;
        this.assignBean = assignBean;
        this.isAssignVisible = isAssignVisible;
        this.isDetailVisible = isDetailVisible;
    }

    public boolean isAssignVisible() {
        return isAssignVisible;
    }

    /**
     * The setter names drop the is prefix: setAssignVisible writes isAssignVisible, which
     * isAssignVisible() then returns.
     */
    public void setAssignVisible(boolean assignVisible) {
        isAssignVisible = assignVisible;
    }

    public boolean isDetailVisible() {
        return isDetailVisible;
    }

    public void setDetailVisible(boolean detailVisible) {
        isDetailVisible = detailVisible;
    }

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public int getImgId() {
        return imgId;
    }
    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public ArrayList<AssignBean> getAssignBean() {
        return assignBean;
    }

    public void setAssignBean(ArrayList<AssignBean> assignBean) {
        this.assignBean = assignBean;
    }
}
