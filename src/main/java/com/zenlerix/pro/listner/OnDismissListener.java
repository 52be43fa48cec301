/*
 * Declares a single no-argument onDismiss callback.
 */
package com.zenlerix.pro.listner;

public interface OnDismissListener {

    void onDismiss();
}
