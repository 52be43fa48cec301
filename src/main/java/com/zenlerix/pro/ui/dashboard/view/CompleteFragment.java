/*
 * Shows a completed cleaning booking as a near-full-screen bottom sheet: it fills in times, hours
 * and earnings, and puts a map marker at the booking's location. The sheet is built in
 * onCreateView from the MDataItem passed in the arguments, and that item is shared by the map
 * callback, the chat button and the status request. Tapping the rate-client card sends the
 * booking-completed request. On HTTP 200 it clears the stored booking id, writes the booking's
 * summary to its Firebase node and opens OptionalRatingFragment for the same booking. Error codes
 * lead to dialogs, and parsing or display failures are reported to Sentry.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.ui.account.view.HelpActivity;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.view.ChatActivity;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteFragment extends BaseBottomSheetDialogFragment implements OnMapReadyCallback {
    private List<MDataItem> detailList;
    private TextView tvRateClient;
    private CardView cardBottom;
    private TextView earnings_hours, tipsText, totalText, earningsText;
    private TextView startedTime, endTime, tvDateTime, tvHoursCount;
    private BottomSheetDialog mBottomSheetDialog;
    private DatabaseReference bookingDetailsref;
    private ImageView backImage;
    private SupportMapFragment mapFragment;
    private LinearLayout bottomSheetView;
    private DateFormat outputFormat = new SimpleDateFormat("EEE dd, HH:mm a", Locale.ENGLISH);
    private TextView tvGetHelp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the rounded bottom-sheet theme; setStyle only has effect before the dialog is
        // created, which is why it runs in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);

    }

    @Override
    public void onActivityCreated(Bundle arg1) {
        super.onActivityCreated(arg1);
        // getDialog() is non-null here only because the fragment is shown as a dialog; the
        // animation style is set on the window's attributes so it applies when the sheet enters
        // and leaves.
        Window window = getDialog().getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    private CardView cardViewRateClient;
    private MDataItem mDataItem;
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        tvRateClient = (TextView) view.findViewById(R.id.tvRateClient);
        totalText = (TextView) view.findViewById(R.id.totalText);
        earningsText = (TextView) view.findViewById(R.id.earningsText);
        tipsText = (TextView) view.findViewById(R.id.tipsText);
        tvHoursCount = (TextView) view.findViewById(R.id.tvHoursCount);
        endTime = (TextView) view.findViewById(R.id.endTime);
        startedTime = (TextView) view.findViewById(R.id.startedTime);
        tvDateTime = (TextView) view.findViewById(R.id.tvDateTime);
        tvGetHelp = (TextView) view.findViewById(R.id.tvGetHelp);

        earnings_hours = (TextView) view.findViewById(R.id.earnings_hours);
        bottomSheetView = (LinearLayout) view.findViewById(R.id.bottom_sheet_view);
        cardBottom = (CardView) view.findViewById(R.id.card_bottom);
        cardViewRateClient = (CardView) view.findViewById(R.id.cardViewRateClient);
        ImageView imageViewChat = (ImageView) view.findViewById(R.id.imageViewChat);
        // The caller must supply a Parcelable under "mDataItem"; without arguments or that key,
        // the dereferences below throw and the view is never built.
        mDataItem = (MDataItem) getArguments().getParcelable("mDataItem");
        // Points at the per-booking node, for example booking_details/id_42 for id 42; it is
        // written to only after the server confirms completion.
        bookingDetailsref = FirebaseDatabase.getInstance().getReference("booking_details").child("id_" + mDataItem.getId());
        tvHoursCount.setText(getResources().getString(R.string.hours_count, String.valueOf(mDataItem.getTotalHours())));

        // Sets a static flag on DashBoardFragment that other screens can read; this fragment does
        // not read it.
        DashBoardFragment.progressStatus = true;

        // Sheet height is the screen height minus a 50dp gap at the top
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // For example, if Utility.convertDpToPixel returns 150 for 50dp on a 2000px-tall display,
        // the sheet is 1850px tall.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height =
                displayMetrics.heightPixels - (int) Utility.convertDpToPixel(50, getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height);
        bottomSheetView.setLayoutParams(layoutParams);
        // Runs once the dialog is shown, when the material design_bottom_sheet container exists;
        // looking it up earlier would return null.
        getDialog().setOnShowListener(dialogInterface -> {
            mBottomSheetDialog = (BottomSheetDialog) dialogInterface;

            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.setCanceledOnTouchOutside(true);
            FrameLayout bottomSheet = (FrameLayout)
                    mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            CoordinatorLayout parent = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
            // Recomputes the same height as above so the peek height matches the view height and
            // the sheet opens fully expanded instead of at the default peek.
            int heightt =
                    displayMetrics2.heightPixels - (int) Utility.convertDpToPixel(50, getContext());

            behaviour.setPeekHeight(heightt);
            View parentView = (View) parent.getParent();
            // The coordinator's parent is asked to lay out again so the new peek height takes
            // effect on the sheet already on screen.
            parentView.requestLayout();
        });
        cardBottom.setBackgroundResource(R.drawable.car_corner_top);
        try {
            // Shows the current device time, not the booking's date, in English regardless of the
            // device locale.
            tvDateTime.setText(outputFormat.format(new Date()));
            startedTime.setText(mDataItem.getStart_time());
            endTime.setText(mDataItem.getEnd_time());
            // Earnings are shown only when the logged-in user is the booking's cleaner; any other
            // user sees zero for all three amounts. Tips are zero in both cases.
            if (AppConstants.getUserID(getContext()) == mDataItem.getCleanerId()) {
                earningsText.setText(mDataItem.getCurrencySymbol() + mDataItem.getTotalAmount());
                tipsText.setText(mDataItem.getCurrencySymbol() + "0");
                totalText.setText(mDataItem.getCurrencySymbol() + mDataItem.getTotalAmount());
            } else {
                earningsText.setText(mDataItem.getCurrencySymbol() + "0");
                tipsText.setText(mDataItem.getCurrencySymbol() + "0");
                totalText.setText(mDataItem.getCurrencySymbol() + "0");
            }
        } catch (Exception e) {
            // A failure here is reported and swallowed, so some of the text views may stay empty
            // while the rest of the sheet still works.
            Sentry.captureException(e);
        }
        cardViewRateClient.setOnClickListener(view1 -> {
            // Without a network connection the tap does nothing, so no progress dialog or request
            // is started.
            if (isNetworkAvailable(getActivity())) {
                setOnCompletedStatus();
            }
        });
        tvGetHelp.setOnClickListener(v -> startActivity(new Intent(getContext(), HelpActivity.class)));
        // A fresh map fragment is added to the child manager each time the view is created;
        // onMapReady receives the map once it loads.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this::onMapReady);
        getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
        // The booking and client ids are passed as strings, built with string concatenation, so
        // ChatActivity reads them with getStringExtra.
        imageViewChat.setOnClickListener(v -> startActivity(new Intent(getContext(), ChatActivity.class)
                .putExtra("name", mDataItem.getClientInfo().getFirstName())
                .putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl())
                .putExtra("book_id", "" + mDataItem.getId())
                .putExtra("client_id", "" + mDataItem.getClientInfo().getId())));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Replaces the activity's claim_detail_container with the given fragment and adds it to the
     * back stack so Back returns here. It does nothing once the fragment is detached, because
     * getActivity() is then null.
     */
    private void openFragment(Fragment fragment) {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_from_right,
                            R.anim.slide_to_left,
                            R.anim.slide_from_left,
                            R.anim.slide_to_right
                    )
                    .replace(R.id.claim_detail_container, fragment)
                    .addToBackStack(null)
                    .commit();
    }

    /**
     * Both permission callbacks are required by the base class; this screen takes no action on
     * either result.
     */
    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The marker uses the booking's coordinates; zoom gestures and controls are turned off, so
        // the map acts as a fixed preview.
        LatLng latLng = new LatLng(mDataItem.getLatitude(), mDataItem.getLongitude());
        mMap.addMarker(new MarkerOptions().position(latLng).title("Marker Booking"));
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.setMaxZoomPreference(300);
        // Jumps to zoom 12 first, then animates to 15, so the map visibly zooms in on the booking
        // location.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        // The style JSON is read from res/raw; loading it needs a context, so this expects the
        // fragment to still be attached.
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
    }

    private void setOnCompletedStatus() {
        // The shared progress dialog is dismissed first thing in both callbacks, before the
        // detached check, so it never stays on screen.
        AppProgressDialog.getInstance(getActivity()).show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> param = new HashMap<>();
        // The request body has exactly two keys: the logged-in user id and this booking's id.
        param.put("userId", AppConstants.getUserID(getActivity()));
        param.put("bookingId", mDataItem.getId());
        Call<CommonCall> call = apiInterface.setOncompletedStatus(param);
        call.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // Once the fragment is detached, getResources() and the dialogs would fail, so the
                // response is dropped after the progress dialog is closed.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    // Stores an empty string under booking_id rather than removing the key; commit
                    // writes to disk synchronously.
                    AppSharedPreferences.getSharedPreferencesEditor(getActivity())
                            .putString("booking_id", "").commit();

                    Toast.makeText(getActivity(), getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
                    // Each child is set separately, so listeners on the node can see the fields
                    // arrive one by one; status "3" is the value this screen writes for a
                    // completed booking.
                    bookingDetailsref.child("cleanerId").setValue(AppConstants.getUserID(getActivity()));
                    bookingDetailsref.child("fname").setValue(AppConstants.getFirstName(getActivity()));
                    bookingDetailsref.child("id").setValue(mDataItem.getId());
                    bookingDetailsref.child("latitude").setValue(mDataItem.getLatitude());
                    bookingDetailsref.child("longitude").setValue(mDataItem.getLongitude());
                    bookingDetailsref.child("profile_url").setValue(AppConstants.getUserInfo(getActivity()).getProfilepicurl());
                    bookingDetailsref.child("status").setValue("3");
                    // The rating sheet gets the same booking item and is shown through the child
                    // fragment manager, so it belongs to this fragment.
                    OptionalRatingFragment ratingSheet = new OptionalRatingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("mDataItem", mDataItem);
                    ratingSheet.setArguments(bundle);
                    ratingSheet.show(getChildFragmentManager(), ratingSheet.getTag());
                } else if (response.code() == 400
                        || response.code() == 401
                        || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        // errorBody().string() consumes the body, so it is read only once and
                        // parsed straight into the message holder.
                        AddBanKAccountCall message = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        // A 401 shows the unauthorized dialog and ignores any message in the body;
                        // 400 and 403 show the server's message, or the generic text when parsing
                        // yields null.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), message != null ? message.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }

                    } catch (IOException | JsonParseException e) {
                        // An unreadable or malformed error body falls back to the generic message
                        // after being reported.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }

                } else {
                    // Any other status code, including other 2xx codes, is treated as a generic
                    // failure.
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }

            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                // Called for transport errors such as no connection or timeouts, not for HTTP
                // error codes.
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                // The toast appends the failure's message to the error text.
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
