/*
 * Holds nothing but the Application reference that AndroidViewModel keeps, adding no state or
 * behaviour of its own.
 */
package com.zenlerix.pro.ui.register.viewmodal;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class RegistrationFormThreeViewModal extends AndroidViewModel {
    public RegistrationFormThreeViewModal(@NonNull Application application) {
        super(application);
    }
}
