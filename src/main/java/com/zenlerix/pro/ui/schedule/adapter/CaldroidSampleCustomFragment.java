/*
 * A CaldroidFragment that gives each month page a CaldroidSampleCustomAdapter, passing on the
 * schedule fragment to notify of taps and the date to mark first. onDetach takes the child
 * fragment manager before the base class clears it and hands it to Utility to put back.
 */
package com.zenlerix.pro.ui.schedule.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.ui.schedule.view.Schedule0Fragment;

import java.util.Date;

public class CaldroidSampleCustomFragment extends CaldroidFragment {

	private Schedule0Fragment schedule0Fragment;
	private Date date;

	public CaldroidSampleCustomFragment() {
	}

	@SuppressLint("ValidFragment")
	public CaldroidSampleCustomFragment(Schedule0Fragment schedule0Fragment, Date date) {
		this.schedule0Fragment = schedule0Fragment;
		this.date = date;
	}


	@Override
	public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
		// The same preselected date and schedule fragment go to every month's adapter, with the
		// host activity as context.
		return new CaldroidSampleCustomAdapter(getActivity(), month, year,
				getCaldroidData(), extraData,schedule0Fragment,date);
	}

	/**
	 * Puts back the child fragment manager that CaldroidFragment.onDetach clears.
	 */
	@Override
	public void onDetach() {
		FragmentManager childFragmentManager = getChildFragmentManager();
		super.onDetach();
		Utility.restoreChildFragmentManager(this, childFragmentManager);
	}
}
