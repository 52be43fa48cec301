package com.zenlerix.pro.ui.message.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import java.lang.reflect.Field;

import io.sentry.Sentry;

public class CaldroidSampleCustomFragmentNew  extends CaldroidFragment {

    private ChatActivity chatActivity;

    public CaldroidSampleCustomFragmentNew(ChatActivity chatActivity){
        this.chatActivity=chatActivity;
    }

    /**
     * Caldroid calls this for each month page, so each page has its own adapter and its own
     * highlighted cell.
     */
    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CaldroidSampleCustomAdapterNew(getActivity(), month, year,
                getCaldroidData(), extraData, chatActivity);
    }

    /**
     * CaldroidFragment.onDetach clears the child fragment manager by reflection, a workaround from
     * the support library; androidx's fragment still reads it right after onDetach, so it is put back.
     */
    @Override
    public void onDetach() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, childFragmentManager);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Sentry.captureException(e);
        }
    }
}
