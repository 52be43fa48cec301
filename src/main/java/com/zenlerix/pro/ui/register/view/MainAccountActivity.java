/*
 * Hosts the multi-step registration flow, showing one of three form fragments in the frAccount
 * container and moving a toolbar progress bar and title as the step changes. onCreate copies the
 * launching intent's extras into a Bundle, and "goToScreen" picks which step is shown first,
 * always without a back-stack entry. After that, fragments move forward by calling callFragment,
 * which adds steps 2 and 3 to the back stack with slide animations. Back navigation pops that
 * stack until it is empty and then finishes the activity. The three fragment fields cache
 * instances between calls.
 */
package com.zenlerix.pro.ui.register.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.ActivityMainAccountBinding;
import com.zenlerix.pro.ui.account.presenter.CallFragmentListner;
import com.zenlerix.pro.ui.base.presenter.BasicMethods;
import com.zenlerix.pro.ui.base.view.BaseActivity;

public class MainAccountActivity extends BaseActivity implements BasicMethods, CallFragmentListner, View.OnClickListener {

    /**
     * Set in onCreate before any other method reads it, because setTitleAndProgress and
     * setToolBarAndProgress dereference it without a null check.
     */
    private ActivityMainAccountBinding activityMainAccountBinding;

    /**
     * Created on first use and reused afterwards, so re-showing a step replaces the same instance
     * with new arguments.
     */
    private RegistrationFormOne application1Fragment;
    private RegistrationFormTwo application2Fragment;
    private RegistrationFormThree application3Fragment;
    /**
     * Defaults to true when the intent lacks the extra, and is always written into the bundle
     * handed to the first fragment.
     */
    private boolean isNeedToStartIdentityVerification = true;
    /**
     * Only 1, 2 and 3 select a fragment in onCreate.
     */
    private int goToScreen = 1;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMainAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_account);
        activityMainAccountBinding.imgBack.setOnClickListener(this);
        // Progress 0 is skipped by setToolBarAndProgress, so this leaves the bar at its layout
        // value.
        setToolBarAndProgress(0);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle intentBundle = new Bundle();
            // Each extra is copied only when present, so a fragment can use containsKey to tell a
            // missing value from a default.
            if (intent.hasExtra("goToScreen"))
                goToScreen = intent.getIntExtra("goToScreen", 1);

            if (intent.hasExtra("id"))
                intentBundle.putLong("id", intent.getLongExtra("id", -1));

            if (intent.hasExtra("name"))
                intentBundle.putString("name", intent.getStringExtra("name"));

            if (intent.hasExtra("email"))
                intentBundle.putString("email", intent.getStringExtra("email"));

            if (intent.hasExtra("experience"))
                intentBundle.putInt("experience", intent.getIntExtra("experience", -1));

            if (intent.hasExtra("country"))
                intentBundle.putString("country", intent.getStringExtra("country"));

            if (intent.hasExtra("city"))
                intentBundle.putString("city", intent.getStringExtra("city"));

            // A Google or Facebook account has no mobile: its extra is there but null.
            if (intent.hasExtra("mobile") && intent.getLongExtra("mobile", -1) != -1)
                intentBundle.putLong("mobile", intent.getLongExtra("mobile", -1));

            if (intent.hasExtra("address"))
                intentBundle.putString("address", intent.getStringExtra("address"));

            if (intent.hasExtra("zipcode"))
                intentBundle.putString("zipcode", intent.getStringExtra("zipcode"));

            if (intent.hasExtra("isNeedToStartIdentityVerification"))
                isNeedToStartIdentityVerification = intent.getBooleanExtra("isNeedToStartIdentityVerification", true);

            if (intent.hasExtra("preApprovalStatus"))
                intentBundle.putInt("preApprovalStatus", intent.getIntExtra("preApprovalStatus", -1));

            // Put unconditionally, so the first fragment always finds the key.
            intentBundle.putBoolean("isNeedToStartIdentityVerification", isNeedToStartIdentityVerification);



            // The first screen never goes on the back stack, so pressing back from it finishes the
            // activity instead of showing an empty container.
            if (goToScreen == 1) {
                if (application1Fragment == null) {
                    application1Fragment = new RegistrationFormOne();
                }
                replaceFragementLocal(application1Fragment, RegistrationFormOne.Tag, intentBundle, false);
            } else if (goToScreen == 2) {
                if (application2Fragment == null)
                    application2Fragment = new RegistrationFormTwo();
                replaceFragementLocal(application2Fragment, "Application2", intentBundle, false);
            }
            if (goToScreen == 3) {
                if (application3Fragment == null) {
                    application3Fragment = new RegistrationFormThree(true);
                }
                replaceFragementLocal(application3Fragment, "Application3", intentBundle, false);
            }

        } else {
            if (application1Fragment == null) {
                application1Fragment = new RegistrationFormOne();
            }
            replaceFragementLocal(application1Fragment, RegistrationFormOne.Tag, null, false);
        }

    }

    @Override
    public void LoadOldData() {
    }

    @Override
    public void initUI() {
        // On API 19 and 20 only, the status bar is made translucent through the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status bar on KitKat
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // From API 19 up, content is laid out behind the status bar. The STABLE flag keeps insets
        // from jumping when system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // From API 21 up, the translucent flag is cleared so the colour set next takes effect, and
        // the bar becomes fully transparent over the content laid out behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Completely transparent status bar for Lollipop and newer
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void registerEvents() {
    }

    @Override
    public void replaceFragement(Fragment fragment, String Tag) {
    }

    /**
     * setArguments runs before the fragment is attached in this transaction. Any exception from it
     * or from commit is logged and the screen stays unchanged. Only steps other than
     * RegistrationFormOne, and only when isAddToBackStack is true, get the slide animations and a
     * back-stack entry named by Tag. The same Tag is the fragment's manager tag.
     */
    private void replaceFragementLocal(Fragment fragment, String Tag, Bundle bundle, boolean isAddToBackStack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment.setArguments(bundle);
            if (!(fragment instanceof RegistrationFormOne)) {
                if (isAddToBackStack) {
                    transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right);
                    transaction.addToBackStack(Tag);
                }
            }
            transaction.replace(R.id.frAccount, fragment, Tag);
            transaction.commit();
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }


    /**
     * Called by the step fragments to move between steps. Position 1 replaces without a back-stack
     * entry, while 2 and 3 push one, so back returns to the previous step. Positions outside 1 to
     * 3 do nothing.
     */
    @Override
    public void callFragment(int position, Bundle bundle) {
        switch (position) {
            case 1:
                if (application1Fragment == null) {
                    application1Fragment = new RegistrationFormOne();
                }
                replaceFragementLocal(application1Fragment, RegistrationFormOne.Tag, bundle, false);
                break;

            case 2:
                if (application2Fragment == null)
                    application2Fragment = new RegistrationFormTwo();
                replaceFragementLocal(application2Fragment, "Application2", bundle, true);
                break;

            case 3:
                if (application3Fragment == null) {
                    application3Fragment = new RegistrationFormThree(true);
                }
                replaceFragementLocal(application3Fragment, "Application3", bundle, true);
                break;
        }

    }

    /**
     * Called by each step as its view is built. Step 1 hides the bar and the title. Steps 2 and 3
     * show both and set the title text. For example, position 3 animates the bar to 40 and shows
     * the working-experience title.
     */
    public void setTitleAndProgress(int position) {

        if (position == 1) {
            activityMainAccountBinding.progressBar.setVisibility(View.INVISIBLE);
            activityMainAccountBinding.tvTitle.setVisibility(View.GONE);
        } else {
            activityMainAccountBinding.progressBar.setVisibility(View.VISIBLE);
            activityMainAccountBinding.tvTitle.setVisibility(View.VISIBLE);
        }

        switch (position) {

            case 1:
                setToolBarAndProgress(0);

                break;
            case 2:
                setToolBarAndProgress(20);
                activityMainAccountBinding.tvTitle.setText(getResources().getString(R.string.tell_us_about_yourself));
                break;

            case 3:
                setToolBarAndProgress(40);
                activityMainAccountBinding.tvTitle.setText(getResources().getString(R.string.working_expience));

                break;


        }

    }

    /**
     * ObjectAnimator.ofInt with a single value animates from the bar's current progress to the
     * target over 500 ms, slowing toward the end. Below API 19 the value is set directly. A target
     * of 0 changes nothing, so returning to step 1 leaves the old value on the now hidden bar.
     */
    private void setToolBarAndProgress(int progress) {

        if (progress != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ObjectAnimator anim = ObjectAnimator.ofInt(activityMainAccountBinding.progressBar, "progress",
                        progress);
                anim.setDuration(500);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();
            } else {
                activityMainAccountBinding.progressBar.setProgress(progress);
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // When exactly one entry remains, this pop returns to the first screen. Clearing the
        // cached step 2 and 3 fragments means a later callFragment builds new instances rather
        // than reusing ones just removed.
        int count = getSupportFragmentManager().getBackStackEntryCount();  // number of fragments in the back stack
        if (count > 0) {
            if (count == 1) {
                application2Fragment = null;
                application3Fragment = null;
            }
            getSupportFragmentManager().popBackStack();
        } else {
            // With an empty back stack the activity finishes, using the reverse slide so the exit
            // mirrors the forward animation.
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The Facebook login in RegistrationFormOne is started against this activity rather than the
     * fragment. Forwarding the result lets that fragment's callback manager and request-code
     * checks process it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (application1Fragment != null) {
            application1Fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
