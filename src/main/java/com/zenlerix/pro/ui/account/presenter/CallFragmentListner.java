/*
 * Callback for asking a host to show a fragment chosen by position, with arguments.
 */
package com.zenlerix.pro.ui.account.presenter;

import android.os.Bundle;

public interface CallFragmentListner {
    void callFragment(int position, Bundle arguments);
}
