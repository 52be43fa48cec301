/*
 * Offers a menu of payout method kinds, and each row opens the activity that adds that kind
 * through a result launcher. Each row passes payoutMethodList.size() as paymentMethodCount. When a
 * launched activity returns RESULT_OK, this activity sets RESULT_OK with an empty intent and
 * finishes. The bank row is shown only for CAD, USD, GBP or an empty currency, with a null
 * currency treated as CAD. The Venmo row is shown and given a click handler only for the two
 * matched country names.
 */
package com.zenlerix.pro.ui.earning.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.databinding.ActivityPayoutMethodBinding;
import com.zenlerix.pro.dto.PayoutMethod;

import java.util.ArrayList;
import java.util.List;

public class PayoutMethodActivity extends AppCompatActivity {
    public static String TAG = "PayoutMethodActivity";
    /**
     * Its size is what every row sends as paymentMethodCount.
     */
    public List<PayoutMethod> payoutMethodList = new ArrayList<>();
    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the activity reaches the STARTED state.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // Passes success up to whoever started this screen, with an empty intent.
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
            });


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_method);
        ActivityPayoutMethodBinding activityPayoutMethodBinding = DataBindingUtil.setContentView(this, R.layout.activity_payout_method);
        String currency = AppConstants.getUserInfo(this).getCurrency();
        // With a null currency counted as CAD, the check below shows the bank row.
        if (currency == null) currency = "CAD";

        if (currency.equalsIgnoreCase("CAD") || currency.equalsIgnoreCase("USD") || currency.equalsIgnoreCase("GBP") || currency.isEmpty()) {
            // bank payouts only for CAD, USD and GBP (or no currency set)
            activityPayoutMethodBinding.rlBank.setVisibility(View.VISIBLE);
        } else {
            activityPayoutMethodBinding.rlBank.setVisibility(View.GONE);
        }

        activityPayoutMethodBinding.ivBack.setOnClickListener(view -> {
            finish();
        });
        activityPayoutMethodBinding.rlInterac.setOnClickListener(view -> {
            Intent intent = new Intent(this, PaypalAndInteracActivity.class);
            // Interac and PayPal share PaypalAndInteracActivity, and the isPaypal extra tells them
            // apart.
            intent.putExtra("isPaypal", false);
            intent.putExtra("paymentMethodCount", payoutMethodList.size());
            intentActivityResultLauncher.launch(intent);
        });
        activityPayoutMethodBinding.rlPaypal.setOnClickListener(view -> {
            Intent intent = new Intent(this, PaypalAndInteracActivity.class);
            intent.putExtra("isPaypal", true);
            intent.putExtra("paymentMethodCount", payoutMethodList.size());
            intentActivityResultLauncher.launch(intent);
        });
        // The country is read once and used by both the bank and the Venmo handlers.
        String country = AppConstants.getUserInfo(this).getCountry();
        activityPayoutMethodBinding.rlBank.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddBankAccountActivity.class);
            intent.putExtra("paymentMethodCount", payoutMethodList.size());
            intent.putExtra("country", country);
            intentActivityResultLauncher.launch(intent);
        });

        // The English and Spanish names of the country both match, and neither check depends on
        // case.
        if(country.equalsIgnoreCase("United States") || country.equalsIgnoreCase("Estados Unidos")) {
            // Venmo is offered only in the United States
            activityPayoutMethodBinding.rlVenmo.setVisibility(View.VISIBLE);
            activityPayoutMethodBinding.rlVenmo.setOnClickListener(view -> {
                Intent intent = new Intent(this, VenmoActivity.class);
                intent.putExtra("paymentMethodCount", payoutMethodList.size());
                intent.putExtra("country", country);
                intentActivityResultLauncher.launch(intent);
            });
        }else {
            activityPayoutMethodBinding.rlVenmo.setVisibility(View.GONE);

        }

    }
}
