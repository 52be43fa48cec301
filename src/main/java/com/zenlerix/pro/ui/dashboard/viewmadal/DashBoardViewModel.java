/*
 * Empty lifecycle-aware ViewModel that holds no state and does no work.
 */
package com.zenlerix.pro.ui.dashboard.viewmadal;

import androidx.lifecycle.ViewModel;

public class DashBoardViewModel extends ViewModel {

    public DashBoardViewModel() {
    }
}
