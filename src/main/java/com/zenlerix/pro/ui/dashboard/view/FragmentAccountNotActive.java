package com.zenlerix.pro.ui.dashboard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.FragmentAccountNotActiveBinding;
import com.zenlerix.pro.ui.base.view.BaseFragment;

/**
 * Shown by DashBoradActivity in place of the dashboard, schedule and messages tabs while the saved
 * profile is not active. It only shows the message of its layout.
 */
public class FragmentAccountNotActive extends BaseFragment {

    private FragmentAccountNotActiveBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_not_active, container, false);
        return binding.getRoot();
    }
}
