package com.zenlerix.pro.ui.verification;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.ActivityVerificationBinding;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseActivity;

/**
 * Hosts the identity and background check forms in R.id.frVerification. It is opened with the
 * "userDTO" extra, and with "isFromCompleteProfile" when the complete-profile sheet opens it; the
 * flag is handed on to VerificationFormTwo as its argument of the same name.
 */
public class VerificationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVerificationBinding activityVerificationBinding;

    private VerificationFormTwo verificationFormTwo;
    private UserDTO userDTO;
    private boolean isFromCompleteProfile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityVerificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_verification);
        activityVerificationBinding.imgBack.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            userDTO = intent.getParcelableExtra("userDTO");
            isFromCompleteProfile = intent.getBooleanExtra("isFromCompleteProfile", false);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromCompleteProfile", isFromCompleteProfile);
        callFragment(2, bundle, false);
    }

    /**
     * Step 2 shows VerificationFormTwo. Step 4 ends the forms: from the complete-profile sheet the
     * screen just closes; otherwise the user goes on to profile activation with the same user.
     */
    public void callFragment(int position, Bundle bundle, boolean isAddToBackStack) {
        switch (position) {
            case 2:
                if (verificationFormTwo == null)
                    verificationFormTwo = new VerificationFormTwo();
                replaceFragementLocal(verificationFormTwo, VerificationFormTwo.TAG, bundle, isAddToBackStack);
                break;

            case 4:
                if (!isFromCompleteProfile) {
                    startActivity(new Intent(this, ActivateYourProfileActivity.class)
                            .putExtra("userDTO", userDTO));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                finish();
                break;
        }
    }

    private void replaceFragementLocal(Fragment fragment, String Tag, Bundle bundle, boolean isAddToBackStack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment.setArguments(bundle);
            if (isAddToBackStack) {
                transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                transaction.addToBackStack(Tag);
            }
            transaction.replace(R.id.frVerification, fragment, Tag);
            transaction.commit();
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    /**
     * Shows the step title and moves the bar to a quarter per step, so step 2 shows 50.
     */
    public void setTitleAndProgress(int position) {
        activityVerificationBinding.tvTitle.setText(getResources().getString(R.string.id_verification));
        activityVerificationBinding.progressBar.setProgress(position * 25);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_Back) {
            onBackPressed();
        }
    }
}
