package com.zenlerix.pro.ui.base.presenter;

import androidx.fragment.app.Fragment;

/**
 * Common methods used for all screens.
 */
public interface BasicMethods {

    void initUI();

    void registerEvents();

    /**
     * These names are the interface contract, and implementers must override them exactly as
     * spelled.
     */
    void LoadOldData();

    void replaceFragement(Fragment fragment, String tag);

}
