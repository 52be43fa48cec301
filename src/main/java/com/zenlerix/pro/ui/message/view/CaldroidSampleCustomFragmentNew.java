/*
 * Caldroid month fragment that uses CaldroidSampleCustomAdapterNew for every month page and keeps
 * its child fragment manager across detach.
 */
package com.zenlerix.pro.ui.message.view;

import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.zenlerix.pro.Utils.Utility;


public class CaldroidSampleCustomFragmentNew  extends CaldroidFragment {

    private ChatActivity chatActivity;

    public CaldroidSampleCustomFragmentNew(ChatActivity chatActivity){
        this.chatActivity=chatActivity;
    }

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        // Every new adapter receives the ChatActivity that was passed to this fragment's
        // constructor.
        return new CaldroidSampleCustomAdapterNew(getActivity(), month, year,
                getCaldroidData(), extraData, chatActivity);
    }

    /**
     * Puts back the child fragment manager that CaldroidFragment.onDetach clears.
     */
    @Override
    public void onDetach() {
        // Read before super.onDetach() because that call clears it; reading it afterwards would
        // leave nothing to restore.
        FragmentManager childFragmentManager = getChildFragmentManager();
        super.onDetach();
        Utility.restoreChildFragmentManager(this, childFragmentManager);
    }
}
