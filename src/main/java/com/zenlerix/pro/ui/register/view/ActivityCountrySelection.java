/*
 * Screen for picking a country. The caller passes the full list and the current selection as
 * intent extras, and the list is shown through CountryNameCodeMobileAdapter with a side letter
 * selector. Every edit to the search box filters the list. A row at the top shows the current
 * selection; tapping it returns that selection with RESULT_OK, while tapping a list row returns
 * that row through the adapter. The close icon and the home button go back without setting a
 * result here.
 */
package com.zenlerix.pro.ui.register.view;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.CountryNameAndCode;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.register.adapter.CountryNameCodeMobileAdapter;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityCountrySelection extends BaseActivity implements View.OnClickListener {

    private ListView mListviewCountryCode;
    private EditText mEditTextSearchCountryName;
    private ImageView mImageViewCloseCountry;
    private ImageView mCountryImageLocation;
    private LinearLayout mLinearLayoutLocation;
    private TextView mTextViewCountryNameLocation;
    /**
     * Code of the country shown in the top row, set by setCurrentCountry.
     */
    private String mStrCurrentCountryCode = "";
    private CountryNameCodeMobileAdapter mAdapter;
    private CountryNameAndCode selectedCountryNameAndCode;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Looks up every view the screen uses and then registers the click handlers. It has to run
     * after setContentView, because findViewById searches the inflated layout.
     */
    protected void init() {
        mListviewCountryCode = findViewById(R.id.listview_countrycode);
        mEditTextSearchCountryName = findViewById(R.id.editText_search_countryname);
        mImageViewCloseCountry = findViewById(R.id.imageView_close_country);
        mCountryImageLocation = findViewById(R.id.country_img_location);
        mLinearLayoutLocation = findViewById(R.id.linearlayout_location);
        mTextViewCountryNameLocation = findViewById(R.id.textView_country_name_location);
        try {
            mLinearLayoutLocation = findViewById(R.id.linearlayout_location);
        } catch (Exception e) {
            Sentry.captureException(e);
            mLinearLayoutLocation.setVisibility(View.GONE);
        }
        registerListeners();
    }

    protected void registerListeners() {
        // Both views are assigned in init, so this must not run before it.
        mLinearLayoutLocation.setOnClickListener(this);
        mImageViewCloseCountry.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, which is why this comes
        // before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countrycodeandname);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        init();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            selectedCountryNameAndCode = mIntent.getParcelableExtra("selectedCountryNameAndCode");
            // The adapter works on this list directly, and filter later clears and refills it.
            ArrayList<CountryNameAndCode> countryNameAndCodes = mIntent.getParcelableArrayListExtra("countryNameAndCodes");
            mAdapter = new CountryNameCodeMobileAdapter(this, countryNameAndCodes);
            mListviewCountryCode.setAdapter(mAdapter);
            mListviewCountryCode.setSmoothScrollbarEnabled(true);
            SideSelector sideSelector = findViewById(R.id.side_selector);
            // Connects the side letter strip to the list so it can scroll by letter through the
            // adapter's section index.
            sideSelector.setListView(mListviewCountryCode);
            setCurrentCountry(selectedCountryNameAndCode);
        }
        mEditTextSearchCountryName.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // Filters after every edit; an empty box restores the whole list.
                String text = mEditTextSearchCountryName.getText().toString().toLowerCase(Locale.getDefault());

                mAdapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }
        });

    }

    /**
     * Returns true only when an active network exists and is connected; a null active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the top row with the given country's name and flag. With no country the name text
     * stays empty and the row is hidden. Any exception here is printed, sent to Sentry, and also
     * hides the row.
     */
    private void setCurrentCountry(CountryNameAndCode selectedCountryNameAndCode) {
        try {
            if (selectedCountryNameAndCode != null) {
                mTextViewCountryNameLocation.setText(selectedCountryNameAndCode.getcName());
                mStrCurrentCountryCode = selectedCountryNameAndCode.getcCode();
                Glide.with(this)
                        .load(selectedCountryNameAndCode.getcImage())
                        .thumbnail(0.5f)
                        .apply(new RequestOptions().centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(mCountryImageLocation);
            }
            if (mTextViewCountryNameLocation.getText().toString().matches("")) {
                mLinearLayoutLocation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            mLinearLayoutLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back key, and the superclass still receives the
        // event afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns the selection that came in with the intent, not one picked from the list,
            // with RESULT_OK.
            case R.id.linearlayout_location:
                Intent data = new Intent();
                data.putExtra("selectedCountryNameAndCode", selectedCountryNameAndCode);
                setResult(RESULT_OK, data);
                finish();
                break;

            case R.id.imageView_close_country:
                onBackPressed();
                break;

        }
    }
}
