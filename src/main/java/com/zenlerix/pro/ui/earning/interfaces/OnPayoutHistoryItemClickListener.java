/*
 * Callback interface whose single method receives one MHistoryItem on an item click.
 */
package com.zenlerix.pro.ui.earning.interfaces;

import com.zenlerix.pro.ui.earning.beans.MHistoryItem;

public interface OnPayoutHistoryItemClickListener {

    void onItemClick(MHistoryItem task);
}
