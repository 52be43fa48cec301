/*
 * Passes the item position and whether the click was a long click.
 */
package com.zenlerix.pro.listner;

public interface OnItemClickListner {

    void onItemClick(int position, boolean isLongClick);
}
