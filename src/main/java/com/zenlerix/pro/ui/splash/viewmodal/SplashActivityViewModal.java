/*
 * AndroidViewModel that only passes the Application to its superclass and adds nothing else.
 */
package com.zenlerix.pro.ui.splash.viewmodal;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class SplashActivityViewModal extends AndroidViewModel {

    public SplashActivityViewModal(Application application) {
        super(application);
    }

}
