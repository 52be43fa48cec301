/*
 * Loads the user's payout methods from the server into a list and lets the user make one the
 * default or delete it. getPayoutList posts the user ID, replaces the contents of payoutMethodList
 * and refreshes the adapter. It runs when the view is created while the network is up, on every
 * onResume, after a successful default or delete call, and on an OK result for request code 1275.
 * Tapping an item opens showDialog, whose OK button leads to a yes/no confirmation in
 * showWarningDialog, and only its yes button calls setDefault or deleteMethod. Each request shows
 * the shared progress dialog, and all three handle error status codes alike.
 */
package com.zenlerix.pro.ui.earning.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.PayoutMethod;
import com.zenlerix.pro.dto.PayoutMethodCall;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.earning.adapter.PayoutMethodsAdapter;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMetodfragment extends BaseFragment {

    /**
     * The adapter's click callback indexes into this list, so it is updated in place and never
     * reassigned.
     */
    public List<PayoutMethod> payoutMethodList = new ArrayList<>();
    private RecyclerView recyclerView;
    private PayoutMethodsAdapter payoutMethodsAdapter;

    private BottomSheetDialog dialog;
    private BottomSheetDialog dialogPlanSelection;

    public static PaymentMetodfragment newInstance() {
        PaymentMetodfragment fragment = new PaymentMetodfragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_metodfragment, container, false);

        initViews(view);
        if (isNetworkAvailable(getActivity())) {
            getPayoutList();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPayoutList();
    }

    private void initViews(View view) {

        view.findViewById(R.id.txt_add_payput_method).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens with startActivity, not for a result, so the list is refreshed by
                // onResume when the user comes back.
                startActivity(new Intent(getActivity(), PayoutMethodActivity.class));

            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);

        setAdapter();

    }

    /**
     * The first call creates the adapter with a callback that looks up the item at the tapped
     * position and passes it to showDialog. Later calls only notify the adapter that its data
     * changed.
     */
    public void setAdapter() {

        if (payoutMethodsAdapter == null) {
            payoutMethodsAdapter = new PayoutMethodsAdapter(getActivity(), payoutMethodList, position -> {
                showDialog(payoutMethodList.get(position));
            });
            recyclerView.setAdapter(payoutMethodsAdapter);
        } else {
            payoutMethodsAdapter.notifyDataSetChanged();
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1275 with RESULT_OK triggers a reload, and only while the network is
        // available.
        if (resultCode == Activity.RESULT_OK && requestCode == 1275) {
            if (dialogPlanSelection != null)
                dialogPlanSelection.dismiss();
            if (isNetworkAvailable(getActivity())) {
                getPayoutList();
            }
        }
    }

    public void getPayoutList() {
        // The progress dialog is dismissed first in both callbacks, before the activity check, so
        // it is taken down even when the fragment has detached.
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(getActivity()));
        (apiInterface.getPayoutMethods(jsonObject)).enqueue(new Callback<PayoutMethodCall>() {

            @Override
            public void onResponse(Call<PayoutMethodCall> call, Response<PayoutMethodCall> response) {

                AppProgressDialog.getInstance(getActivity()).dismiss();
                // A callback can arrive after the fragment has detached. Returning here keeps the
                // toasts and resource lookups below from running without an activity.
                if (getActivity() == null) {
                    return;
                }

                if (response.code() == 200) {
                    if (response.isSuccessful()) {//200
                        PayoutMethodCall body = response.body();
                        // The contents are replaced in place so the adapter's reference and the
                        // click positions stay in step with the new data.
                        payoutMethodList.clear();
                        payoutMethodList.addAll(body.data);
                        setAdapter();

                    } else {
                        Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    LoginCall mError = new LoginCall();
                    try {
                        // The error body is read as text and parsed as a LoginCall only to get its
                        // message. If reading or parsing fails, the exception goes to Sentry and a generic
                        // message is shown instead.
                        mError = gson.fromJson(response.errorBody().string(), LoginCall.class);

                        // This check runs only after the error body has been read and parsed, so a
                        // 401 whose body fails to parse goes to the catch branch and shows the
                        // generic message.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                    });
                }
            }

            @Override
            public void onFailure(Call<PayoutMethodCall> call, Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }

                // The error string is joined directly to the throwable's message, with no
                // separator.
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * The options layout is inflated without a parent. Default is pre-checked when the method is
     * already the default, so pressing OK without changing the choice still counts as a selection.
     */
    void showDialog(PayoutMethod payoutMethod) {

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_payout_method_more_option, null, false);
        // Find views in the custom layout
        RadioGroup rgOptions = dialogView.findViewById(R.id.rgOptions);
        RadioButton radioButtonDefault = dialogView.findViewById(R.id.radioButtonDefault);
        RadioButton radioButtonDelete = dialogView.findViewById(R.id.radioButtonDelete);
        Button btnOk = dialogView.findViewById(R.id.btnOk);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        if (payoutMethod.getIsdefault() == 1)
            radioButtonDefault.setChecked(true);

        // Create AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();

        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        btnOk.setOnClickListener(v -> {
            int checkedId = rgOptions.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when no option in the group is checked.
            if (checkedId != -1) {
                if (checkedId == R.id.radioButtonDefault) {
                    // Choosing Default on a method that is already the default opens no
                    // confirmation, so OK just closes the options dialog.
                    if (payoutMethod.getIsdefault() == 0)
                        showWarningDialog(getResources().getString(R.string.str_default), alertDialog, payoutMethod);
                } else if (checkedId == R.id.radioButtonDelete) {
                    showWarningDialog(getResources().getString(R.string.action_delete), alertDialog, payoutMethod);
                }
                // The options dialog closes right after the confirmation opens. The confirmation
                // still receives it and cancels it again once yes succeeds.
                alertDialog.dismiss();

            } else {
                // No option selected
                Toast.makeText(getActivity(), getResources().getString(R.string.please_select_option), Toast.LENGTH_SHORT).show();
            }
        });

        alertDialog.show();
    }

    /**
     * msg is both the word shown in the prompt and the key that picks the action. It is compared
     * with the same two string resources, so those two strings must differ for the delete branch
     * to be reachable.
     */
    void showWarningDialog(String msg, AlertDialog alertDialog, PayoutMethod payoutMethod) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.do_you_want_to, msg));
        builder.setCancelable(true);

        builder.setPositiveButton(
                R.string.yes,
                (dialog, id) -> {
                    // When the network is unavailable, yes makes no request.
                    if (isNetworkAvailable(getActivity())) {
                        if (msg.equals(getResources().getString(R.string.str_default))) {
                            setDefault(payoutMethod);
                        }else if (msg.equals(getResources().getString(R.string.action_delete))){
                            deleteMethod(payoutMethod);
                        }
                        alertDialog.cancel();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                R.string.cancel,
                (dialog, id) -> {
                    dialog.cancel();
                });
        final AlertDialog alertDialog1 = builder.create();

        alertDialog1.show();
        // Button lookups are placed after show because AlertDialog creates its buttons only once
        // it is shown.
        alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }


    /**
     * Sends the user ID and the method ID. On a 200 it reloads the whole list from the server
     * instead of changing the default flags locally, and errors are handled as in getPayoutList.
     */
    public void setDefault(PayoutMethod payoutMethod) {
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(getActivity()));
        jsonObject.addProperty("payoutMethodId",payoutMethod.getId() );

        (apiInterface.setDefaultPayoutMethod(jsonObject)).enqueue(new Callback<CommonCall>() {

            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {

                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }

                if (response.code() == 200) {
                    if (response.isSuccessful()) {//200
                        getPayoutList();
                    } else {
                        Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        LoginCall mError = gson.fromJson(response.errorBody().string(), LoginCall.class);

                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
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

                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Besides both IDs, this sends isDefault as false and the number of methods currently in the
     * list. The count is taken when the request is built.
     */
    public void deleteMethod(PayoutMethod payoutMethod) {
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(getActivity()));
        jsonObject.addProperty("payoutMethodId",payoutMethod.getId() );
        jsonObject.addProperty("isDefault",false);
        jsonObject.addProperty("paymentMethodCount",payoutMethodList.size() );

        (apiInterface.deletePayoutMethod(jsonObject)).enqueue(new Callback<CommonCall>() {

            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {

                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }

                if (response.code() == 200) {
                    if (response.isSuccessful()) {//200
                        // A successful delete reloads the list from the server instead of removing
                        // the item locally.
                        getPayoutList();

                    } else {
                        Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        LoginCall mError = gson.fromJson(response.errorBody().string(), LoginCall.class);

                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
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

                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
