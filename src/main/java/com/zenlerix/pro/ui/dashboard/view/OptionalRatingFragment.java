/*
 * Bottom sheet in which the pro rates the client of the booking passed as the "mDataItem"
 * argument, with a star rating, a required comment and a shortcut to chat. onCreateView binds the
 * views, loads the client's photo and first name, sizes the sheet to the screen height minus 50dp
 * and wires the listeners. The rating bar keeps myrating current, and Done calls setRating only
 * when the comment is non-empty. setRating posts the rating as JSON through Retrofit, opens
 * DashBoradActivity on a 200 response and shows errors through CustomDialog. Once shown, the sheet
 * can't be dismissed by back or by touching outside.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.view.ChatActivity;

import io.sentry.Sentry;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptionalRatingFragment extends BaseBottomSheetDialogFragment {

    /**
     * Set only in the show listener, after the dialog is displayed.
     */
    private BottomSheetDialog mBottomSheetDialog;
    ImageView profileImage;
    RatingBar ratingBar1;
    EditText commentEditttext;
    TextView nameText;
    CardView cardViewDone;
    private LinearLayout bottomSheetView;
    private ImageView imageViewChat;

    private MDataItem mDataItem;
    /**
     * Value sent when the user never moves the rating bar.
     */
    float myrating = 5.0f;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists by this point, so the dialog's enter and exit animation style can be
        // set.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_optional_rating, container, false);
        profileImage = (ImageView) v.findViewById(R.id.profileImage);
        ratingBar1 = (RatingBar) v.findViewById(R.id.ratingBar1);
        commentEditttext = (EditText) v.findViewById(R.id.commentEditttext);
        nameText = (TextView) v.findViewById(R.id.nameText);
        cardViewDone = (CardView) v.findViewById(R.id.cardViewDone);
        bottomSheetView = (LinearLayout) v.findViewById(R.id.bottom_sheet_view);
        imageViewChat = (ImageView) v.findViewById(R.id.imageViewChat);

        // The arguments must carry "mDataItem"; the image, name, chat extras and request body all
        // read from it.
        mDataItem = getArguments().getParcelable("mDataItem");
        CardView cardViewBottom = v.findViewById(R.id.card_bottom);

        // URL is the base URL plus the client's profile path. Disk caching is off, so each opening
        // fetches it again, and the placeholder drawable shows on error.
        Glide.with(getActivity())
                .load(AppConstants.getBaseUrl(getActivity()) + mDataItem.getClientInfo().getProfileUrl())
                .placeholder(CircularProgressBar.getProgressBar(getActivity()))
                .thumbnail(.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.ic_profile_placeholder).into(profileImage);

        nameText.setText(mDataItem.getClientInfo().getFirstName());

        // Sets DashBoardFragment's static flag, and sets it again further down.
        DashBoardFragment.progressStatus = true;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // On a 2000 px tall screen where 50dp comes to 150 px, the sheet is 1850 px tall.
        int height = displayMetrics.heightPixels - (int) Utility.convertDpToPixel(50.0f, getContext());

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height);
        bottomSheetView.setLayoutParams(frameLayoutParams);

        // Runs once the dialog is shown, when the design_bottom_sheet view exists. It turns off
        // cancelling and sets the peek height to the same screen-minus-50dp value, so the sheet
        // opens at its full height rather than partly collapsed.
        getDialog().setOnShowListener(dialog -> {
            mBottomSheetDialog = (BottomSheetDialog) dialog;
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.setCanceledOnTouchOutside(false);
            FrameLayout bottomSheet =  mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            DisplayMetrics displayMetrics1 = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
            int height1 = displayMetrics1.heightPixels - (int) Utility.convertDpToPixel(50.0f, getContext());
            bottomSheetBehavior.setPeekHeight(height1);
            // Requests a new layout so the new peek height takes effect.
            coordinatorLayout.getParent().requestLayout();
        });

        DashBoardFragment.progressStatus = true;

        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                myrating =  rating;
                // Shows the raw float, for example "4.5".
                Toast.makeText(getActivity(),rating+"",Toast.LENGTH_SHORT).show();

            }
        });


        cardViewDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty string blocks the request; text made only of spaces passes.
                if(commentEditttext.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(),getResources().getString(R.string.please_enter_comment_first),Toast.LENGTH_LONG).show();

                }else{
                    setRating();
                }

            }
        });

        imageViewChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat receives the booking id and client id as strings, next to the client's name
                // and profile path.
                startActivity(new Intent(getContext(), ChatActivity.class)
                        .putExtra("name",mDataItem.getClientInfo().getFirstName())
                        .putExtra("profile_url",mDataItem.getClientInfo().getProfileUrl())
                        .putExtra("book_id",""+mDataItem.getId())
                        .putExtra("client_id",""+mDataItem.getClientInfo().getId())
                );
            }
        });

        cardViewBottom.setBackgroundResource(R.drawable.car_corner_top);

        return v;
    }

    /**
     * Builds the JSON body from the current user, client, booking, comment and myrating, and shows
     * the shared AppProgressDialog until either callback dismisses it.
     */
    private void setRating() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        AppProgressDialog.getInstance(getActivity()).show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fromUserid", AppConstants.getUserID(getActivity()));
        jsonObject.addProperty("toUserid", mDataItem.getClientInfo().getId());
        jsonObject.addProperty("bookingId", mDataItem.getId());
        jsonObject.addProperty("comments", commentEditttext.getText().toString());
        jsonObject.addProperty("rating", myrating);
        // Always false when sent from this sheet.
        jsonObject.addProperty("isClient", false);

        Call<CommonCall> load = apiInterface.setRating(jsonObject);
        load.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();

                // Only code 200 counts as success; any other code not listed below gets the
                // generic message.
                if (response.code() == 200) {
                    Toast.makeText(getActivity(),response.body().message,Toast.LENGTH_SHORT).show();

                    try {
                        Intent i = new Intent(getContext(), DashBoradActivity.class);
                        startActivity(i);
                    }catch (Exception e){
                        Sentry.captureException(e);
                    }

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {

                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall errorResponceBean = new AddBanKAccountCall();
                    try {
                        // Parses the error body for its message field. A 401 ignores that message
                        // and shows the unauthorized dialog instead, and a read or parse failure
                        // falls back to the generic message.
                        errorResponceBean = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getActivity(), errorResponceBean != null ? errorResponceBean.message
                                    : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else{
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // Shows the error string followed directly by the throwable's message.
                Toast.makeText(getActivity(),getResources().getString(R.string.error)+t.getMessage(),Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Both permission callbacks are required by the base class and do nothing here.
     */
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {
    }
}
