/*
 * Declares onLoaded, which receives the position as a String.
 */
package com.zenlerix.pro.listner;

public interface OnItemInitiate {

    void onLoaded(String position);
}
