/*
 * Shows one booking parsed from the fragment's JSON argument, pins its location on a map and lets
 * the user claim it. onCreateView reads "ID" and "json" from the arguments, fills the bound views
 * from the parsed MDataItem and asks for the map; onMapReady later reads the same mDataItem, so it
 * depends on that parse having worked. Tapping the claim card checks the stored user's
 * background-check flag. When it is set, the claim dialog opens; otherwise
 * backgroundCheckPaymentDetails first asks the server whether a check is required. The dialog's
 * two choices call claimBookings with IsClaimAll true or false, and a 200 reply ends with a
 * confirmation that replaces this screen with Schedule0Fragment.
 */
package com.zenlerix.pro.ui.schedule.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.FragmentSchedule2Binding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.BackgroundCheckRequiredCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.ui.dashboard.view.CompleteProfileFragment;
import com.zenlerix.pro.ui.popup.BookingClaimedDialog;
import com.zenlerix.pro.ui.schedule.model.BookingExtra;
import com.zenlerix.pro.ui.schedule.model.MDataItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class Schedule2Fragment extends Fragment implements OnMapReadyCallback {

    /**
     * Pattern of the booking date string as it arrives; onCreateView parses with it and then
     * reformats the Date for display.
     */
    private final SimpleDateFormat dateFormatYYMMDD =
            new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
    /**
     * One Retrofit service per fragment instance, shared by the claim request and the
     * background-check request.
     */
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
    /**
     * Display form of the booking date; it stays empty when the date string is empty or parsing
     * throws.
     */
    private String strDate = "";
    /**
     * Booking parsed in onCreateView and read later by the click handlers, the claim success path
     * and onMapReady; it stays null if the parse fails.
     */
    private MDataItem mDataItem;
    /**
     * Booking id from the "ID" argument, sent by claimBookings; the background-check request sends
     * mDataItem.getId() instead.
     */
    private int id;

    public Schedule2Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSchedule2Binding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule2, container, false);

        // Needs a non-null arguments bundle; a missing "ID" key gives 0 through Bundle.getInt.
        id = getArguments().getInt("ID");
        String itemList = getArguments().getString("json");
        Gson gson = new Gson();
        Type type = new TypeToken<MDataItem>() {
        }.getType();

        // Any exception from parsing, date handling or a null getter lands in the catch below and
        // only logs, leaving views after the failing step unfilled; the map and click listeners
        // are still wired afterwards.
        try {
            mDataItem = gson.fromJson(itemList, type);

            if (mDataItem != null) {

                binding.tvPetsStatus.setText(mDataItem.getPets());
                binding.tvSuppliesStatus.setText(mDataItem.getIsExtraSupplies() ? getResources().getString(R.string.yes) : getResources().getString(R.string.no));

                Date date = null;
                // An empty date string skips parsing and leaves tvDate untouched; a ParseException
                // falls into the catch.
                if (!mDataItem.getBookingDate().equals("")) {
                    date = dateFormatYYMMDD.parse(mDataItem.getBookingDate());
                }
                if (date != null) {
                    // "E, MMM d" gives the abbreviated weekday, abbreviated month and day of
                    // month, with no year or time, in the device locale.
                    SimpleDateFormat MonthDate = new SimpleDateFormat("E, MMM d", Locale.getDefault());

                    strDate = MonthDate.format(date);
                    binding.tvDate.setText(strDate);

                }
                // intValue drops any fraction, so a total of 49.99 with symbol "$" is shown as "$
                // 49".
                int intValue = mDataItem.getTotalAmount().intValue();
                // Start "9:00" and end "11:00" produce "9:00 - 11:00".
                String time = mDataItem.getStartTime() + " " + "-" + " " + mDataItem.getEndTime();
                binding.tvTime.setText(time);
                binding.tvLocation.setText(mDataItem.getCity());
                binding.tvAmt.setText((mDataItem.getCurrencySymbol() + " " + intValue));
                binding.tvJobName.setText(mDataItem.getPlanName());

                if (getActivity() != null) {
                    // The image URL is the base URL followed by the profile path; disk caching is
                    // off, and a failed load shows the profile placeholder.
                    Glide.with(getActivity())
                            .load(AppConstants.getBaseUrl(getActivity()) + mDataItem.getProfileUrl())
                            .placeholder(CircularProgressBar.getProgressBar(getActivity()))
                            .thumbnail(0.5f)
                            .apply(new RequestOptions().centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.ic_profile_placeholder)
                            .into(binding.profileImage);
                }

                List<BookingExtra> bookingExtras = mDataItem.getBookingExtras();
                // The extras list must be non-null, or the exception is caught above; extras named
                // "Oven" and "Fridge" give the text "-Oven\n-Fridge\n".
                if (!bookingExtras.isEmpty()) {

                    StringBuilder finalName = new StringBuilder();
                    for (int i = 0; i < bookingExtras.size(); i++) {
                        finalName.append("-").append(bookingExtras.get(i).getName()).append("\n");
                    }
                    binding.tvInterior.setText(finalName);

                }

            }
        } catch (Exception e) {
            Log.e("Exception ", " : " + e.getLocalizedMessage());
        }

        // The map is a child fragment declared in the layout; getMapAsync calls onMapReady later,
        // after mDataItem has been set above.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }

        binding.cardViewClaimBooking.setOnClickListener(view -> {
            // Reads the stored user info on each tap, so a check completed after the view was
            // built is picked up.
            boolean isBackgroundChecked = AppConstants.getUserInfo(getContext()).isBackgroundCheckCompleted();
            if (isBackgroundChecked) {
                showClaimAllJobDialog(id);
            } else {
                // The server decides whether this booking needs a background check before the
                // claim dialog can open.
                backgroundCheckPaymentDetails(mDataItem);
            }
        });
        binding.imgBack.setOnClickListener(view -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });

        binding.tvSupplies.setOnClickListener(view -> {
            if (getActivity() != null) {
                // A tooltip with the supplies text, anchored to tvSupplies with the arrow on its
                // bottom edge at 60% of its width, fading in.
                new Balloon.Builder(requireActivity())
                        .setArrowSize(10)
                        .setArrowOrientation(ArrowOrientation.BOTTOM)
                        .setArrowVisible(true)
                        .setArrowColor(ContextCompat.getColor(getActivity(), R.color.black_0e131b))
                        .setTextSize(15f)
                        .setCornerRadius(4f)
                        .setArrowPosition(0.6f)
                        .setAlpha(0.9f)
                        .setMargin(10)
                        .setPadding(10)
                        .setText(getResources().getString(R.string.supplies_include))
                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.black_0e131b))
                        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white))
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .build()
                        .show(binding.tvSupplies);
            }
        });

        return binding.getRoot();
    }

    /**
     * Full-screen dialog with two claim choices and a cancel image; claim all sends IsClaimAll
     * true, this job sends false, and both dismiss the dialog before the request. Cancel, or back
     * because the dialog is cancelable, sends nothing.
     */
    public void showClaimAllJobDialog(int bookingId) {

        if (getActivity() != null) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_claim_jobs);
            TextView tvClaimAll = dialog.findViewById(R.id.tvClaimAll);

            tvClaimAll.setOnClickListener(view -> {
                dialog.dismiss();
                claimBookings(bookingId, true);
            });

            CardView tvBookingThis = dialog.findViewById(R.id.tvThisJobCardview);
            ImageView cancelImage = dialog.findViewById(R.id.cancelImage);

            cancelImage.setOnClickListener(view -> dialog.dismiss());

            tvBookingThis.setOnClickListener(v -> {
                dialog.dismiss();
                claimBookings(bookingId, false);
            });

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                // Clears the dim flag so the window shows only its own black_overlay background
                // set below.
                params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }
            dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
            dialog.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Posts userId, bookingId and IsClaimAll; the progress dialog shown here is dismissed first in
     * both callbacks.
     */
    private void claimBookings(int id, boolean isAllClaim) {
        AppProgressDialog.getInstance(getActivity()).show();
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", AppConstants.getUserID(getContext()));
        body.put("bookingId", id);
        body.put("IsClaimAll", isAllClaim);

        apiInterface.setClaim(body).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // Every later step needs an attached activity, so a reply arriving after the
                // fragment detached only hides the progress dialog.
                if (getActivity() == null) {
                    return;
                }
                // On 200 the server's message is toasted, then the claimed dialog gets the booking
                // date and total hours, and its callback swaps the dashboard container to
                // Schedule0Fragment.
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();

                    BookingClaimedDialog.showClaimJobDialog(getContext(), mDataItem.getBookingDateAsDate(),mDataItem.getTotalHours(), () -> {
                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.dashborad_Container, new Schedule0Fragment()).commit();
                        }
                    });
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // For 400, 401 and 403 the error body is parsed for its message; 401 shows the
                    // unauthorized dialog instead of that message.
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        // The error body can be read only once. An IOException while reading it
                        // or a parse failure falls back to the generic message.
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
                    // Any other code, such as 500, gets only the generic message.
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                // A transport failure shows the error string followed by the throwable's message.
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Uses the coordinates of the booking parsed in onCreateView for both the marker and the
        // camera.
        LatLng latLng = new LatLng(mDataItem.getLatitude(), mDataItem.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(latLng).title("Marker Booking"));
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(true);
        // Zoom gestures and buttons are off, so the camera settings here fix the view: it jumps to
        // zoom 12 and then animates to 15 on the pin.
        googleMap.setMaxZoomPreference(300.0f);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        if (getContext() != null) {
            // The raw map style is applied only while a context is attached.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
        }
    }


    /**
     * Sends userId and the booking's own id. A 200 reply with a body opens CompleteProfileFragment
     * as a child dialog when a check is required, or the claim dialog for id when it is not. Other
     * codes and failures only hide the progress dialog.
     */
    private void backgroundCheckPaymentDetails(MDataItem mDataItem) {
        AppProgressDialog.getInstance(getActivity()).show();
        JsonObject body = new JsonObject();
        body.addProperty("userId", AppConstants.getUserID(getContext()));
        body.addProperty("bookingId", mDataItem.getId());
        apiInterface.isBackgroundCheckRequired(body).enqueue(new Callback<BackgroundCheckRequiredCall>() {
            @Override
            public void onResponse(Call<BackgroundCheckRequiredCall> call, Response<BackgroundCheckRequiredCall> response) {

                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().isBackgroundCheckRequired) {
                        CompleteProfileFragment warningDialog = new CompleteProfileFragment();
                        warningDialog.show(getChildFragmentManager(), warningDialog.getTag());
                    } else {
                        showClaimAllJobDialog(id);
                    }
                }
            }

            @Override
            public void onFailure(Call<BackgroundCheckRequiredCall> call, Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
            }
        });
    }
}
