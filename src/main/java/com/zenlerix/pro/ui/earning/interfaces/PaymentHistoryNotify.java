/*
 * Callback interface whose single method hands a list of MHistoryItem entries to the implementer.
 */
package com.zenlerix.pro.ui.earning.interfaces;

import com.zenlerix.pro.ui.earning.beans.MHistoryItem;

import java.util.List;

public interface PaymentHistoryNotify {
    void notifyData(List<MHistoryItem> mCategories);
}
