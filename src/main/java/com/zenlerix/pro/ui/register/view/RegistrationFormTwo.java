/*
 * Runs one step of a sign-up flow: it collects name, 4-character password, street address and
 * mobile number, then posts them to a sign-up endpoint and hands the new user's id to the next
 * step. Typing an address sends a Volley request to the Places autocomplete web service, and the
 * fragment itself receives the result and fills the suggestion list. Picking a suggestion fetches
 * that place's details through the Places SDK and reverse-geocodes them to fill city, postal code,
 * state and country. All request fields gather in one shared JsonObject. They are sent either
 * straight away with the picked place's coordinates or after the device location is
 * reverse-geocoded and delivered to GeocoderHandler. The country list is loaded from the server
 * and matched against the device's country to preset the dial code and flag.
 */
package com.zenlerix.pro.ui.register.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.helpscout.beacon.Beacon;
import com.zenlerix.pro.Application.MyApplication;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.ForceUpdateChecker;
import com.zenlerix.pro.Utils.GPSTracker;
import com.zenlerix.pro.Utils.LocationAddress;
import com.zenlerix.pro.Utils.LocationTrack;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.data.network.AutoCompleteAdapter;
import com.zenlerix.pro.data.network.PlaceAutoComplete;
import com.zenlerix.pro.data.network.PlacePredictions;
import com.zenlerix.pro.data.network.VolleyJSONRequest;
import com.zenlerix.pro.databinding.FragmentApplication2Binding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CountryNameAndCode;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseFragmentWithPermission;

import io.sentry.Sentry;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Implementing Volley's listener interfaces lets the fragment itself be passed as both callbacks
 * of each autocomplete request built in the address watcher.
 */
public class RegistrationFormTwo extends BaseFragmentWithPermission implements Response.ErrorListener, Response.Listener<String> {

    final static String Tag = "Application2";

    private FragmentApplication2Binding fragmentApplication2Binding;

    /**
     * Filled in stages by signUpStepOne, getLocationAndCountry and GeocoderHandler before call
     * sends it. Because it is a field, properties from an earlier Continue tap stay in it, and
     * addProperty replaces them key by key.
     */
    private final JsonObject reqJsonObject = new JsonObject();
    private FirebaseRemoteConfig remoteConfig;
    private LocationTrack locationTrack;
    /**
     * Defaults to true and may be overridden from the fragment arguments. It is sent inverted as
     * isIdVerificationCompleted and passed on unchanged to step 3.
     */
    private boolean isNeedToStartIdentityVerification = true;

    /**
     * Stays null until initPlacesClient succeeds; getPlaceLatLngFromPlaceId retries the setup when
     * it finds it null.
     */
    private PlacesClient placesClient;
    /**
     * Set only from a picked place's details. When non-null, signUpStepOne sends these coordinates
     * instead of looking up the device location.
     */
    private LatLng latLng;
    private boolean isPermissionGranted = false;
    private VolleyJSONRequest request;
    private PlacePredictions predictions;
    private final String GET_PLACES_HIT = "places_hit";
    private Handler handler;
    private AutoCompleteAdapter mAutoCompleteAdapter;
    /**
     * Kept as strings because they are appended directly into the autocomplete URL as its location
     * bias. A picked place's coordinates replace them, and they are parsed back to doubles for
     * geocoding.
     */
    private String latitude = "45.5017";
    private String longitude = "-73.5673";
    /**
     * Filled only by reverse-geocoding a picked place. If none was picked they stay null, and
     * Gson's addProperty stores them as JSON null in the request.
     */
    private String state = null;
    private String country = null;
    /**
     * One-shot flag: set just before the address field is filled programmatically, then cleared by
     * the very next onTextChanged so that this change starts no new search.
     */
    private boolean isOnClickAction = false;
    /**
     * Holds the English display name of the device's country, because countryNameAndCodeHashMap is
     * keyed by country name rather than by code.
     */
    private String country_code_local = "";
    private String email;

    /**
     * Comes from the country selection screen or from the device's location. It supplies the dial
     * code and flag shown in the form and the mobileCountryCode and mobileCountry request fields.
     */
    private CountryNameAndCode selectedCountryNameAndCode;

    /**
     * As a field initializer this runs when the fragment is constructed, which meets the Activity
     * Result API rule that launchers be registered before the fragment is created. A cancelled
     * result, or one without data, leaves the current selection as it is.
     */
    ActivityResultLauncher<Intent> activityCountrySelectionResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        // Reads back the same extra key that callCountrySelectionScreen uses to
                        // send the current selection.
                        CountryNameAndCode selectedCountryNameAndCode = result.getData().getParcelableExtra("selectedCountryNameAndCode");
                        this.selectedCountryNameAndCode = selectedCountryNameAndCode;
                        setCountryData();
                    }
                }
            });


    /**
     * Filled in server order by loadCountries and handed whole to the selection screen.
     */
    ArrayList<CountryNameAndCode> countryNameAndCodes = new ArrayList<>();
    /**
     * Keyed by country name, so when two entries share a name the later one wins.
     */
    private final HashMap<String, CountryNameAndCode> countryNameAndCodeHashMap = new HashMap<>();


    public RegistrationFormTwo() { }

    /**
     * Produces a readable device label; startsWith is case-sensitive. For example, manufacturer
     * "abc" with model "Z9" gives "Abc Z9", and model "abc 5" gives "Abc 5" without repeating the
     * maker.
     */
    private String getCurrentDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uses requireActivity, so it throws if the fragment is not attached; it is only reached from
     * a Continue tap.
     */
    private String getCurrentDeviceId() {
        return Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Only the first character is changed. Null or empty input gives "", and a string that already
     * starts with a capital is returned as is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Failure is not fatal: an empty remote key, a missing context or an exception (reported to
     * Sentry) all leave placesClient null. Autocomplete suggestions still work, because they use
     * the web service URL instead of the SDK.
     */
    private void initPlacesClient() {
        try {
            String apiKey = remoteConfig.getString(ForceUpdateChecker.GOOGLE_PLACE_AUTO_COMPLETE_API_KEY);
            if (!apiKey.isEmpty() && getContext() != null) {
                Places.initialize(getContext(), apiKey);
                placesClient = Places.createClient(getContext());
            }
        } catch (Exception exception) {
            Sentry.captureException(exception);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentApplication2Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_application2, container, false);
        requestLocationPermission();
        // remoteConfig must be assigned before initPlacesClient, and before any text change calls
        // getPlaceAutoCompleteUrl, because both read the API key from it.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        initPlacesClient();
        // Asynchronous; its success callback either presets the country from the device location
        // or asks for permission again.
        loadCountries();

        ((MainAccountActivity) requireActivity()).setTitleAndProgress(2);

        fragmentApplication2Binding.nestedScrollView.setNestedScrollingEnabled(false);
        fragmentApplication2Binding.llCountrySelect.setOnClickListener(v -> callCountrySelectionScreen());

        // Prefills the form from the previous step. Each key is optional, so missing values leave
        // the field empty and email stays null.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("name")) {
                String name = getArguments().getString(
                        "name", "");
                fragmentApplication2Binding.etFName.setText(name);
            }
            if (bundle.containsKey("email")) {
                email = getArguments().getString("email", "");
            }
            if (bundle.containsKey("mobile")) {
                // Stored as a long, so it is shown through String.valueOf: for example 5551234567
                // becomes "5551234567".
                fragmentApplication2Binding.tvMobile.setText(String.valueOf(bundle.getLong("mobile")));
            }

            if (bundle.containsKey("city")) {
                fragmentApplication2Binding.etCity.setText(bundle.getString("city"));
            }

            if (bundle.containsKey("address")) {
                fragmentApplication2Binding.etStreetAddress.setText(bundle.getString("address"));
            }

            if (bundle.containsKey("zipcode")) {
                fragmentApplication2Binding.etPostalCode.setText(bundle.getString("zipcode"));
            }

            if (bundle.containsKey("isNeedToStartIdentityVerification")) {
                isNeedToStartIdentityVerification = bundle.getBoolean("isNeedToStartIdentityVerification", true);
            }
        }



        // Without location permission, the tap asks for it again instead of submitting. onGranted
        // only sets the flag, so the user must tap Continue once more.
        fragmentApplication2Binding.cardViewContinue.setOnClickListener(v -> {
            if (isPermissionGranted)
                signUpStepOne();
            else
                requestLocationPermission();
        });

        fragmentApplication2Binding.etStreetAddress.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text set programmatically after picking a suggestion must not trigger a new search
                if (!isOnClickAction) {
                    // Any non-empty text shows the list and starts a lookup; clearing the field
                    // hides the list.
                    if (fragmentApplication2Binding.etStreetAddress.getText().length() >= 1) {
                        fragmentApplication2Binding.searchResultLV.setVisibility(View.VISIBLE);
                        final String mQuery = fragmentApplication2Binding.etStreetAddress.getText().toString();
                        // Cancels any queued request with the shared tag before adding the new
                        // one, so only the latest query's predictions should reach onResponse.
                        final Runnable r = () -> {
                            MyApplication.volleyQueueInstance.cancelRequestInQueue(GET_PLACES_HIT);
                            request = new VolleyJSONRequest(Request.Method.GET, getPlaceAutoCompleteUrl(mQuery), null, null, RegistrationFormTwo.this, RegistrationFormTwo.this);
                            request.setTag(GET_PLACES_HIT);
                            MyApplication.volleyQueueInstance.cancelRequestInQueue(GET_PLACES_HIT);
                            MyApplication.volleyQueueInstance.addToRequestQueue(request);
                        };
                        // Removing pending callbacks drops a lookup that has not run yet. The
                        // handler is created lazily on the UI thread's looper, since text
                        // callbacks arrive there.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        } else {
                            handler = new Handler();
                        }
                        // With a 1 ms delay, almost every keystroke produces a request; only the
                        // cancel-by-tag above limits overlap.
                        handler.postDelayed(r, 1);
                    } else {
                        fragmentApplication2Binding.searchResultLV.setVisibility(View.GONE);
                    }
                } else {
                    isOnClickAction = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Picks a city-like term from the prediction's terms. For example, terms ["12 Main St",
        // "Springfield", "IL", "USA"] have count 4, so index 1 gives "Springfield". With fewer
        // than 3 terms, the first term is used.
        fragmentApplication2Binding.searchResultLV.setOnItemClickListener((parent, view, position, id) -> {
            hideKeyboard();
            // The position indexes the most recent predictions, which is the same list that
            // onResponse put into the adapter.
            PlaceAutoComplete place = predictions.getPlaces().get(position);
            List<PlaceAutoComplete.Terms> terms = place.getTerms();
            int count = terms.size();
            String area = terms.get(0).getValue();
            if (count >= 3) {
                area = terms.get(count - 3).getValue();
            }
            getPlaceLatLngFromPlaceId(place.getPlaceID(), area);
            // Must be set before setText, because setText fires onTextChanged synchronously and
            // the flag is what stops it from searching for the chosen description.
            isOnClickAction = true;
            fragmentApplication2Binding.etStreetAddress.setText(place.getPlaceDesc());
            fragmentApplication2Binding.searchResultLV.setVisibility(View.GONE);
        });
        requestLocationPermission();
        return fragmentApplication2Binding.getRoot();

    }

    /**
     * Builds a GET URL biased to the current latitude and longitude within 500 metres, with
     * English results. For example, input "12 Main" is encoded as "12+Main". If encoding fails,
     * the input is left out of the URL.
     */
    public String getPlaceAutoCompleteUrl(String input) {
        String key = remoteConfig.getString(ForceUpdateChecker.GOOGLE_PLACE_AUTO_COMPLETE_API_KEY);
        StringBuilder urlString = new StringBuilder();
        urlString.append(getString(R.string.places_base_url)).append("maps/api/place/autocomplete/json");
        urlString.append("?input=");
        try {
            urlString.append(URLEncoder.encode(input, "utf8"));
        } catch (UnsupportedEncodingException e) {
            Sentry.captureException(e);
        }
        urlString.append("&location=");
        urlString.append(latitude).append(",").append(longitude);
        urlString.append("&radius=").append(500);
        urlString.append("&language=en");
        urlString.append("&key=").append(key);
        return urlString.toString();
    }

    /**
     * The fetch is asynchronous. On success it stores the coordinates, reverse-geocodes them to a
     * single Address and fills the form. Failures are only reported to Sentry, and the form keeps
     * its previous values.
     */
    private void getPlaceLatLngFromPlaceId(String placeId, String addressArea) {
        final List<Place.Field> placeFields = Arrays.asList(
                Place.Field.ID
                , Place.Field.NAME
                , Place.Field.LAT_LNG
                , Place.Field.ADDRESS
                , Place.Field.ADDRESS_COMPONENTS);
        // Construct a request object, passing the place ID and fields array.
        final FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

        // placesClient stays null when the remote key was empty or setup threw, so setup is tried
        // again here; without a client the place's details are not fetched.
        if (placesClient == null) {
            initPlacesClient();
            if (placesClient == null)
                return;
        }
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();

            latLng = place.getLatLng();
            // When the place has no coordinates, latitude and longitude keep their previous
            // values, and the geocoding below uses those.
            if (latLng != null) {
                latitude = String.valueOf(latLng.latitude);
                longitude = String.valueOf(latLng.longitude);
            }

            // Task success listeners run on the main thread by default, so this geocoder lookup
            // runs there too. The getActivity check skips it once the fragment is detached.
            if (getActivity() != null) {
                Geocoder geocoder = new Geocoder(getActivity(), Locale.ENGLISH);
                try {
                    List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        // The city comes from the chosen prediction's term, not from the geocoder;
                        // postal code, state and country come from the geocoder's first result.
                        fragmentApplication2Binding.etCity.setText(addressArea);

                        fragmentApplication2Binding.etPostalCode.setText(address.getPostalCode());
                        state = address.getAdminArea();
                        country = address.getCountryName();
                        fragmentApplication2Binding.etState.setText(state);
                        fragmentApplication2Binding.etCountry.setText(country);
                    }
                } catch (IOException e) {
                    Sentry.captureException(e);
                }
            }
        }).addOnFailureListener((exception) -> Sentry.captureException(exception));
    }

    /**
     * When nothing has focus, a new unattached View is used so that there is still a view to take
     * a window token from.
     */
    public void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view == null) {
                view = new View(getActivity());
            }
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
     * Validates the fields in a fixed order and shows a toast for the first failure only.
     * Apartment is the one optional field. Password must be exactly 4 characters after trimming.
     * On success the progress dialog is shown here, and it is dismissed by call's callbacks or by
     * getLocationAndCountry when no location is available.
     */
    private void signUpStepOne() {
        String fname = fragmentApplication2Binding.etFName.getText().toString().trim();
        if (fname.isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
            return;
        }
        String lname = fragmentApplication2Binding.etLName.getText().toString().trim();
        if (lname.isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();
            return;
        }
        String password = fragmentApplication2Binding.tvPassword.getText().toString().trim();
        String address = fragmentApplication2Binding.etStreetAddress.getText().toString().trim();
        String apt = fragmentApplication2Binding.etApartment.getText().toString().trim();
        String zipCode = fragmentApplication2Binding.etPostalCode.getText().toString().trim();
        String city = fragmentApplication2Binding.etCity.getText().toString().trim();
        String mobile = fragmentApplication2Binding.tvMobile.getText().toString().trim();
        String mobileCountryCode;
        String mobileCountry;
        // From here on the checks form a single chain, so each Continue tap shows at most one
        // message and nothing is sent until every field passes.
        if (password.isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_enter_the_password), Toast.LENGTH_SHORT).show();
        } else if (password.length() != 4) {
            Toast.makeText(getContext(), getResources().getString(R.string.password_must_be_4_digit), Toast.LENGTH_SHORT).show();
        } else if (address.isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_enter_the_address), Toast.LENGTH_SHORT).show();
        } else if (zipCode.isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_enter_the_zip_code), Toast.LENGTH_SHORT).show();
        } else if (city.isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_enter_the_city), Toast.LENGTH_SHORT).show();
        } else if (mobile.isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_enter_the_mobile_number), Toast.LENGTH_SHORT).show();
        } else {
            AppProgressDialog.getInstance(getActivity()).show();
            // email comes only from the fragment arguments, and trim is called on it directly.
            reqJsonObject.addProperty("email", email.trim());
            reqJsonObject.addProperty("firstName", fname);
            reqJsonObject.addProperty("lastName", lname);
            reqJsonObject.addProperty("password", password);
            reqJsonObject.addProperty("address", address);
            reqJsonObject.addProperty("apt", apt);
            reqJsonObject.addProperty("zipCode", zipCode);
            reqJsonObject.addProperty("cityName", city);
            reqJsonObject.addProperty("mobile", mobile);
            if (selectedCountryNameAndCode != null) {
                // Strips the plus sign, so a dial code of "+1" is sent as "1". When no country has
                // been selected, both mobile country fields are left out or keep earlier values.
                mobileCountryCode = selectedCountryNameAndCode.getcCode().replace("+", "");
                mobileCountry = selectedCountryNameAndCode.getcShortName();
                reqJsonObject.addProperty("mobileCountryCode", mobileCountryCode);
                reqJsonObject.addProperty("mobileCountry", mobileCountry);
            }
            reqJsonObject.addProperty("deviceId", getCurrentDeviceId());
            reqJsonObject.addProperty("deviceName", getCurrentDeviceName());
            reqJsonObject.addProperty("country", country);
            reqJsonObject.addProperty("state", state);
            reqJsonObject.addProperty("isIdVerificationCompleted", !isNeedToStartIdentityVerification);

            // A picked place's coordinates are sent at once. Otherwise the device location is
            // looked up first, and the geocoded country and state then replace the ones added
            // above.
            if (latLng != null) {
                reqJsonObject.addProperty("latitude", latLng.latitude);
                reqJsonObject.addProperty("longitude", latLng.longitude);
                call(reqJsonObject, country);
            } else {
                getLocationAndCountry(true);
            }
        }

    }

    /**
     * Needs locationTrack, which is created in onGranted. That is safe here because Continue only
     * submits when isPermissionGranted is true, and onGranted sets it in the same step. When no
     * location is available, the progress dialog is dismissed and nothing is sent.
     */
    private void getLocationAndCountry(boolean isCurrentLocation) {
        LatLng latLng = getLocation();
        if (latLng == null) {
            AppProgressDialog.getInstance(getActivity()).dismiss();
            return;
        }
        reqJsonObject.addProperty("latitude", latLng.latitude);
        reqJsonObject.addProperty("longitude", latLng.longitude);
        // The result comes back as a message on GeocoderHandler on the main looper, which sends
        // the request for any message with code 1, whichever caller started the lookup.
        LocationAddress.getAddressFromLocation(latLng.latitude, latLng.longitude,
                getContext(), new GeocoderHandler(Looper.getMainLooper()), isCurrentLocation);
    }

    /**
     * A failed autocomplete request changes nothing, so the list keeps its previous suggestions.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    /**
     * The first response creates the adapter and attaches it; later ones replace its contents. An
     * empty result hides the list only on those later responses.
     */
    @Override
    public void onResponse(String response) {
        Gson gson = new Gson();
        predictions = gson.fromJson(response, PlacePredictions.class);

        if (mAutoCompleteAdapter == null) {
            mAutoCompleteAdapter = new AutoCompleteAdapter(getActivity(), predictions.getPlaces());
            fragmentApplication2Binding.searchResultLV.setAdapter(mAutoCompleteAdapter);
        } else {
            mAutoCompleteAdapter.clear();
            mAutoCompleteAdapter.addAll(predictions.getPlaces());
            mAutoCompleteAdapter.notifyDataSetChanged();
            if (predictions.getPlaces().isEmpty()) {
                fragmentApplication2Binding.searchResultLV.setVisibility(View.GONE);
            }
            fragmentApplication2Binding.searchResultLV.invalidate();
        }
    }

    /**
     * Reads the user info that call's success path has just committed to shared preferences, so it
     * must run after that commit.
     */
    private void initBeacon() {
        UserDTO userDTO = AppConstants.getUserInfo(getActivity());

        Beacon.identify(userDTO.getEmail(),
                (userDTO.getFirstName() + " " + userDTO.getLastName()),
                "TIDY", "Cleaner", userDTO.getProfilepicurl());
        Beacon.addAttributeWithKey("userId",
                AppConstants.getUserID(getActivity()).toString());

    }

    /**
     * Retrofit delivers these callbacks on the main thread, so they can update the UI directly.
     * Any outcome except a network failure dismisses the progress dialog first.
     */
    @SuppressLint("CheckResult")
    private void call(JsonObject signUpJson, final String countryName) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<LoginCall> loginCallCall = apiInterface.cleanerSignUpStepOne(signUpJson);
        loginCallCall.enqueue(new retrofit2.Callback<LoginCall>() {
            @Override
            public void onResponse(@NonNull Call<LoginCall> call, @NonNull retrofit2.Response<LoginCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // On success, commit writes the preferences synchronously before initBeacon reads
                // them. The flow then moves to step 3 with the new id, the country name and the
                // verification flag.
                if (response.code() == 200) {
                    Bundle data = new Bundle();
                    // The 200 branch reads the body without a null check, so it expects the server
                    // to return a body with data.
                    UserDTO userInfo = response.body().data;
                    String valueJson = new Gson().toJson(userInfo);
                    AppSharedPreferences.getSharedPreferencesEditor(getActivity())
                            .putString("userInfo", valueJson)
                            .putString("country", userInfo.getCountry())
                            .putLong("userid", userInfo.getId())
                            .putString("FirstName", userInfo.getFirstName())
                            .putString("LastName", userInfo.getLastName())
                            .putString("Email", userInfo.getEmail())
                            .putInt("Gender", userInfo.getGender())
                            .putBoolean("isRegistered", false)
                            .putInt("experience", userInfo.getExperience())
                            .putFloat("perHourRate", userInfo.getPerHourRate().floatValue())
                            .putString("currencySymbol", userInfo.getCurrencySymbol())
                            .putString("image_base_url", response.body().imagebaseurl)
                            .putInt("isActive", userInfo.getIsActive())
                            .putBoolean("bank", userInfo.isBankAccountAvailable())
                            .putInt("doc", userInfo.getIdDocument())
                            .putInt("experienc", userInfo.getIsActive())
                            .putString("profilepicurl", userInfo.getProfilepicurl())
                            .commit();
                    initBeacon();
                    data.putLong("id", response.body().data.getId());
                    data.putString("country", countryName);
                    data.putBoolean("isNeedToStartIdentityVerification", isNeedToStartIdentityVerification);
                    ((MainAccountActivity) requireActivity()).callFragment(3, data);

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    LoginCall loginCall;
                    try {
                        loginCall = gson.fromJson(response.errorBody().string(),
                                LoginCall.class);
                        if (loginCall != null && loginCall.data != null) {
                            if (loginCall.data.getExperience() == -1) {
                                Bundle data = new Bundle();
                                data.putLong("id", loginCall.data.getId());
                                ((MainAccountActivity) requireActivity()).callFragment(3, data);
                            }
                        } else {
                            CustomDialog.apiMessage(getContext(), loginCall != null ? loginCall.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }
                    } catch (IOException | JsonParseException ignored) {
                        // An unreadable or non-JSON error body falls back to the generic message.
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });

                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong),
                            () -> {
                            });

                }
            }


            @Override
            public void onFailure(@NonNull Call<LoginCall> call, Throwable t) {
                // The message is appended straight after the error string, so any separator must
                // be part of that resource.
                Toast.makeText(getContext(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                AppProgressDialog.getInstance(getActivity()).dismiss();
            }
        });
    }


    /**
     * Bound to the main looper, so it can call call() directly. Message code 1 carries country and
     * provinceState in its data; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private class GeocoderHandler extends Handler {
        GeocoderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("country");
                    reqJsonObject.addProperty("country", locationAddress);
                    reqJsonObject.addProperty("state", bundle.getString("provinceState"));
                    // Set again here so the request built on the device-location path carries the
                    // current verification flag.
                    reqJsonObject.addProperty("isIdVerificationCompleted", !isNeedToStartIdentityVerification);
                    call(reqJsonObject, locationAddress);
                    break;
            }
        }
    }

    /**
     * Order matters: the flag and locationTrack must exist before getLocationAndCountry uses them.
     * setCurrentLocation then presets the country, which only finds a match once loadCountries has
     * filled the map.
     */
    @Override
    public void onGranted() {
        isPermissionGranted = true;
        turnOnLocation(getActivity());
        locationTrack = new LocationTrack(getContext());
        getLocationAndCountry(false);
        setCurrentLocation();
    }

    @Override
    public void onDenied() {
        isPermissionGranted = false;
    }

    /**
     * Returns null whenever LocationTrack reports it cannot get a location; callers treat null as
     * no location.
     */
    private LatLng getLocation() {
        if (locationTrack.canGetLocation()) {
            double longitude = locationTrack.getLongitude();
            double latitude = locationTrack.getLatitude();

            return new LatLng(latitude, longitude);
        } else {
            return null;
        }
    }


    /**
     * Passes the current selection and the full list, so the selection screen does not need to
     * load countries itself.
     */
    private void callCountrySelectionScreen() {
        Intent intent = new Intent(getActivity(), ActivityCountrySelection.class);
        intent.putExtra("selectedCountryNameAndCode", selectedCountryNameAndCode);
        intent.putExtra("countryNameAndCodes", countryNameAndCodes);
        activityCountrySelectionResultLauncher.launch(intent);
    }


    /**
     * Only runs when a context exists and the network is available. Reverse-geocodes the GPS
     * position to an ISO country code and turns it into an English name, for example "CA" gives
     * "Canada", which is then looked up in the map. An empty geocoder result returns early and
     * keeps the current selection.
     */
    private void setCurrentLocation() {
        if (getContext() != null) {
            GPSTracker gpsTracker = new GPSTracker(getContext());
            LatLng latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            boolean isOnline = isNetworkAvailable(getActivity());
            if (isOnline) {
                String country_code = null;
                try {
                    Geocoder geocoder = new Geocoder(getContext(), Locale.ENGLISH);
                    List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        country_code = address.getCountryCode();
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    Sentry.captureException(e);
                }
                if (country_code != null) {
                    String locale = Locale.ENGLISH.getLanguage();
                    Locale loc = new Locale(locale, country_code);
                    country_code_local = loc.getDisplayCountry(Locale.ENGLISH);
                }
                // Replaces any existing selection, including one chosen on the selection screen,
                // and sets it to null when the name is not in the map.
                selectedCountryNameAndCode = countryNameAndCodeHashMap.get(country_code_local);
                setCountryData();
            }
        }
    }

    /**
     * A null selection or a detached fragment leaves the dial code and flag untouched. The flag
     * image is loaded without disk caching, and any exception is reported to Sentry.
     */
    private void setCountryData() {
        try {
            if (selectedCountryNameAndCode != null && getActivity() != null) {
                fragmentApplication2Binding.tvCountryCode.setText(selectedCountryNameAndCode.getcCode());
                Glide.with(getActivity())
                        .load(selectedCountryNameAndCode.getcImage())
                        .thumbnail(0.5f)
                        .apply(new RequestOptions().centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(fragmentApplication2Binding.imageContryFlag);
            }
        } catch (Exception e) {
            Sentry.captureException(e);
        }
    }

    /**
     * Loads the country list from the server. Each entry must have countryName, countryCode,
     * alpha2CountryCode and flag as strings, and each one is appended to both the list and the
     * name map.
     */
    public void loadCountries() {
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<JsonObject> countryListCall = apiInterface.getCountryList(new JsonObject());
        countryListCall.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull retrofit2.Response<JsonObject> response) {
                hideProgressDialog();
                if (response.code() == 200 && response.body() != null) {
                    JsonArray responseJsonArray = response.body().getAsJsonArray("data");
                    for (int i = 0; i < responseJsonArray.size(); i++) {
                        JsonObject jsonObject = responseJsonArray.get(i).getAsJsonObject();
                        CountryNameAndCode countryNameAndCode = new CountryNameAndCode(jsonObject.get("countryName").getAsString(),
                                jsonObject.get("countryCode").getAsString(), jsonObject.get("alpha2CountryCode").getAsString(), jsonObject.get("flag").getAsString());
                        countryNameAndCodes.add(countryNameAndCode);
                        countryNameAndCodeHashMap.put(countryNameAndCode.getcName(), countryNameAndCode);
                    }
                    // The list is only available here, so the country preset is triggered from
                    // this callback once permission is granted. Otherwise permission is requested
                    // again.
                    if (isPermissionGranted)
                        setCurrentLocation();
                    else {
                        requestLocationPermission();
                    }
                } else {
                    if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                        if (response.errorBody() != null) {
                            Gson gson = new GsonBuilder().create();
                            AddBanKAccountCall loginCall;
                            try {
                                loginCall = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                                // A 401 shows the unauthorized dialog; 400 and 403 show the server
                                // message. Any of these with no error body shows nothing.
                                if (response.code() == 401) {
                                    CustomDialog.unauthorizedShow(getActivity());
                                } else
                                    CustomDialog.apiMessage(getContext(), loginCall != null ? loginCall.message : getResources().getString(R.string.something_went_wrong), () -> {
                                    });
                            } catch (IOException | JsonParseException ignored) {
                                CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                                });
                            }
                        }
                    } else {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong),
                                () -> {
                                });
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                // A network failure only hides the progress dialog, leaving the list empty and the
                // country unset.
                hideProgressDialog();
            }
        });

    }


}
