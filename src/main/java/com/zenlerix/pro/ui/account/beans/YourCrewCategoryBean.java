/*
 * Holds one category name, set once in the constructor and read back unchanged through
 * getCategoryName.
 */
package com.zenlerix.pro.ui.account.beans;

public class YourCrewCategoryBean {
    private final String categoryName;

    public YourCrewCategoryBean(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
