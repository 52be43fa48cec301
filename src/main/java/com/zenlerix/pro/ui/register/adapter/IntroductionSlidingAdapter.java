/*
 * Supplies one introduction slide per IntroductionDTO to a ViewPager. instantiateItem inflates the
 * slide layout, fills in the title, body and two drawable resources, adds the view to the
 * container and returns the view itself as the page key. isViewFromObject then matches pages by
 * that view, and destroyItem removes the same view. No paging state is saved or restored.
 */
package com.zenlerix.pro.ui.register.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.IntroductionDTO;

import java.util.List;

public class IntroductionSlidingAdapter extends PagerAdapter {
    private Context context;
    private List<IntroductionDTO> introductionDTOS;
    private LayoutInflater inflater;

    public IntroductionSlidingAdapter(Context context, List<IntroductionDTO> introductionDTOS) {
        this.context = context;
        this.introductionDTOS = introductionDTOS;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return introductionDTOS.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View myImageLayout = inflater
                .inflate(R.layout.item_introduction_slide, view, false);
        IntroductionDTO introductionDTO = introductionDTOS.get(position);
        TextView tvTitle = myImageLayout.findViewById(R.id.tvTitle);
        TextView tvBody = myImageLayout.findViewById(R.id.tvBody);
        ImageView imageViewIntro = myImageLayout.findViewById(R.id.imageViewIntro);
        ImageView imageViewCenter = myImageLayout.findViewById(R.id.imageViewCenter);

        tvTitle.setText(introductionDTO.getTitle());
        tvBody.setText(introductionDTO.getBody());
        imageViewIntro.setImageResource(introductionDTO.getImage());
        imageViewCenter.setImageResource(introductionDTO.getImageCenter());

        view.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state when it is recreated.
        return null;
    }
}
