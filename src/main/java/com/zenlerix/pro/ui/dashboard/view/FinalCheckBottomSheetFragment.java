package com.zenlerix.pro.ui.dashboard.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.FinalCheckBottomSheetBinding;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.view.ChatActivity;

public class FinalCheckBottomSheetFragment extends BaseBottomSheetDialogFragment {

    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Set once in onCreate from the arguments. The chat and done click handlers read it later, so
     * it must not be missing from the arguments.
     */
    private MDataItem mDataItem;
    private FinalCheckBottomSheetBinding finalCheckBottomSheetBinding;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog theme has to be set in onCreate, before DialogFragment builds its dialog;
        // setting it later would not restyle an existing dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);


        mDataItem = getArguments().getParcelable("mDataItem");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its attributes can take the animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        finalCheckBottomSheetBinding = DataBindingUtil.inflate(inflater,
                R.layout.final_check_bottom_sheet, container, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The root height is the display height minus 50 dp. For example, if 50 dp converts to 150
        // px on a 2000 px display, the root is 1850 px tall.
        int height = ((displayMetrics.heightPixels) - (int) convertDpToPixel(50, getContext()));
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        finalCheckBottomSheetBinding.llRoot.setLayoutParams(frameLayoutParams);

        // The booking id and client id are appended to "" so ChatActivity receives them as String
        // extras rather than numbers.
        finalCheckBottomSheetBinding.imageViewChat.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), ChatActivity.class)
                        .putExtra("name", mDataItem.getClientInfo().getFirstName())
                        .putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl())
                        .putExtra("book_id", mDataItem.getId() + "")
                        .putExtra("client_id", mDataItem.getClientInfo().getId() + "")));

        //show full screen on drag
        getDialog().setOnShowListener(d -> {
            // setCanceledOnTouchOutside(true) on the platform Dialog also turns cancelable back
            // on, so the order of these two calls decides the final state.
            mBottomSheetDialog = (BottomSheetDialog) d;
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.setCanceledOnTouchOutside(true);
            FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // The peek height is set to the sheet's measured height, so the sheet opens fully
            // shown instead of at the default peek. Requesting layout on the coordinator's parent
            // applies the new peek.
            bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
            coordinatorLayout.getParent().requestLayout();
        });

        finalCheckBottomSheetBinding.btnLetMeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        finalCheckBottomSheetBinding.btnIAmDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CompleteFragment gets the same booking item under the same key. It is shown
                // through the child fragment manager, so it belongs to this sheet.
                CompleteFragment completeFragment = new CompleteFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mDataItem", mDataItem);
                completeFragment.setArguments(bundle);
                completeFragment.show(getChildFragmentManager(),
                        completeFragment.getTag());
            }
        });

        finalCheckBottomSheetBinding.cardBottom.setBackgroundResource(R.drawable.car_corner_top);

        finalCheckBottomSheetBinding.tvUseOurCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectUsingCustomTab("https://docs.example/Pro_Manual_Book_English.pdf");
            }
        });

        return finalCheckBottomSheetBinding.getRoot();
    }

    @Override
    protected void redirectUsingCustomTab(String url) {
        // The toast appears first. The tab is then built with the app's primary and dark primary
        // colors and launched with this fragment's context.
        Toast.makeText(getContext(), "Opening...", Toast.LENGTH_SHORT).show();
        Uri uriUrl = Uri.parse(url);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(getContext(), uriUrl);
    }

    @Override
    public void onStop() {


        super.onStop();
    }

    @Override
    public void onDestroy() {


        super.onDestroy();
    }

    /**
     * Both permission callbacks from the base class are left empty in this sheet.
     */
    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {

    }
}
