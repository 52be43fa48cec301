/*
 * Declares two callbacks, onYes and onNo, each taking no arguments.
 */
package com.zenlerix.pro.listner;

public interface OnAlertDialogListner {

    void onYes();
    void onNo();
}
