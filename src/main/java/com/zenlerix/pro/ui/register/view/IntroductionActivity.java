/*
 * Shows a three-slide introduction in a ViewPager with a dot indicator. The Continue button and
 * swipes share currentPossition: the button advances it and moves the pager, and the page-selected
 * callback writes it back, so the two stay in step. Pressing Continue on the last slide, or
 * tapping the back icon, records through AppConstants that the introduction is done and leaves the
 * screen.
 */
package com.zenlerix.pro.ui.register.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.dto.IntroductionDTO;
import com.zenlerix.pro.ui.register.adapter.IntroductionSlidingAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends AppCompatActivity {

    private ViewPager mPager;
    private CirclePageIndicator indicator;
    private ImageView imageViewBack;
    private TextView tvBtnContinue;
    private CardView btnContinue;
    /**
     * Index of the slide on screen, written by both the button and onPageSelected.
     */
    private int currentPossition = 0;
    List<IntroductionDTO> introductionDTOS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        mPager = findViewById(R.id.pager);

        indicator = findViewById(R.id.indicator);
        tvBtnContinue = findViewById(R.id.tvBtnContinue);
        imageViewBack = findViewById(R.id.imageViewBack);
        btnContinue = findViewById(R.id.btnContinue);

        // Leaving through the back icon also counts as finishing the introduction.
        imageViewBack.setOnClickListener(view -> {
            AppConstants.setIsIntroductionDone(this,true);
            onBackPressed();
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int itemSize = introductionDTOS.size(); // 3
                // For example, on the last slide (index 2) the increment gives 3, which is not
                // below the size 3. The introduction is then marked done and the screen closes
                // instead of paging.
                currentPossition++;
                if (currentPossition < itemSize) {
                    mPager.setCurrentItem(currentPossition, true);
                } else {
                    AppConstants.setIsIntroductionDone(IntroductionActivity.this,true);
                    onBackPressed();
                }
            }
        });

        initIntroductionList();

    }


    /**
     * This method is used to initialize introduction list.
     *
     */
    private void initIntroductionList() {
        // Clearing first stops repeated calls from adding the slides twice.
        introductionDTOS.clear();
        Resources resources = getResources();

        introductionDTOS.add(new IntroductionDTO(resources.getString(R.string.intro_schedule_job),
                resources.getString(R.string.intro_schedule_job_body),
                R.drawable.ic_intro_schedule, R.drawable.ic_intro_schedule_center));

        introductionDTOS.add(new IntroductionDTO(resources.getString(R.string.intro_begin_working),
                resources.getString(R.string.intro_begin_working_body),
                R.drawable.ic_intro_start_work, R.drawable.ic_intro_start_work_center));
        introductionDTOS.add(new IntroductionDTO(resources.getString(R.string.intro_success),
                resources.getString(R.string.intro_success_body),
                R.drawable.ic_intro_success, R.drawable.ic_intro_success_center));

        //Set Adapter to view pager
        mPager.setAdapter(new IntroductionSlidingAdapter(this, introductionDTOS));
        // The indicator takes the pager's page-change callbacks and forwards them, so the listener
        // below is registered on the indicator rather than on the pager.
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // Converts four density-independent pixels to pixels for the dot radius.
        indicator.setRadius(4 * density);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                String str = "";
                // The label depends on the page being scrolled from: the first two slides use
                // str_continue and any later one uses str_start_now, which fits the three slides
                // added above.
                if (position == 0 || position == 1) {
                    str = resources.getString(R.string.str_continue);
                } else {
                    str = resources.getString(R.string.str_start_now);
                }
                tvBtnContinue.setText(str);
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the button's counter in step after a swipe, so the next press moves on
                // from the slide actually showing.
                currentPossition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
