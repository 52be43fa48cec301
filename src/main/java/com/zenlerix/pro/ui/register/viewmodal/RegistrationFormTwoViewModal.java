/*
 * Holds nothing but the Application reference that AndroidViewModel keeps, adding no state or
 * behaviour of its own.
 */
package com.zenlerix.pro.ui.register.viewmodal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class RegistrationFormTwoViewModal extends AndroidViewModel {
    public RegistrationFormTwoViewModal(@NonNull Application application) {
        super(application);
    }
}
