/*
 * Holds the display name for one contact row; the constructor argument becomes that name.
 */
package com.zenlerix.pro.ui.account.beans;

public class ContactListBean {
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public ContactListBean(String categoryName) {
        this.UserName = categoryName;
    }
}
