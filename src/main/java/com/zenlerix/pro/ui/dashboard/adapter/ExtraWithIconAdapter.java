/*
 * Lists booking extras, each with its name and an icon chosen by matching that name exactly. Only
 * extras whose id is 13 or 14 show an info icon. Tapping that icon builds a tooltip balloon with a
 * fixed string resource and shows it anchored to the icon. Rows themselves get no click handling
 * in this adapter.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.zenlerix.pro.R;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.schedule.model.MBookingExtrasItem;

import java.util.List;
import java.util.Objects;

public class ExtraWithIconAdapter extends RecyclerView.Adapter<ExtraWithIconAdapter.ExtraViewHolder> {

    private LayoutInflater inflater;
    private List<MBookingExtrasItem> mExtraList;
    private Context context;
    private OnItemClickListner onItemClickListner;

    public ExtraWithIconAdapter(Context context, List<MBookingExtrasItem> mExtraList, OnItemClickListner onItemClickListner) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mExtraList = mExtraList;
    }

    @Override
    public ExtraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_extra, parent, false);
        return new ExtraViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ExtraViewHolder extraViewHolder, int i) {

        final MBookingExtrasItem extra = mExtraList.get(i);
        extraViewHolder.tvExtraName.setText(extra.getName());
        // Name lookup happens on every bind, through getImage below.
        extraViewHolder.imageViewIcon.setImageResource(getImage(extra.getName()));

        // Both branches set the visibility, so a recycled holder that showed the info icon hides
        // it for other ids.
        if (extra.getExtraId() == 13 || extra.getExtraId() == 14) {
            extraViewHolder.imageViewIconInfo.setVisibility(View.VISIBLE);
        } else {
            extraViewHolder.imageViewIconInfo.setVisibility(View.GONE);
        }

        // The listener is set on every row but can only be tapped where the icon is visible. Each
        // tap builds a new Balloon. The text is the same resource for every extra.
        extraViewHolder.imageViewIconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // requireNonNull throws NullPointerException immediately if the context is null,
                // instead of failing later inside the builder.
                Balloon balloonTip = new Balloon.Builder(Objects.requireNonNull(context))
                        .setArrowSize(10)
                        .setArrowOrientation(ArrowOrientation.BOTTOM)
                        .setArrowVisible(true)
                        .setArrowColor(ContextCompat.getColor(context, R.color.black_0e131b))
                        .setTextSize(15f)
                        .setCornerRadius(4f)
                        .setAlpha(0.9f)
                        .setMargin(10)
                        .setPadding(10).setArrowPosition(0.4f)
                        .setText(context.getResources().getString(R.string.deep_cleaning_include))
                        .setTextColor(ContextCompat.getColor(context, R.color.black_0e131b))
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .build();
                balloonTip.show(extraViewHolder.imageViewIconInfo);
            }
        });
    }


    /**
     * Matching is exact and case-sensitive. Any name not listed, such as "inside oven", falls
     * through to the microwave icon. A null name makes the string switch throw
     * NullPointerException.
     */
    private int getImage(String name) {

        switch (name) {
            case "Deep Cleaning":
                return R.drawable.ic_cleaning_svg;
            case "Inside Fridge":
                return R.drawable.ic_fridge_svg;
            case "Interior Windows":
                return R.drawable.ic_windows_svg;
            case "Inside Oven":
                return R.drawable.ic_oven_svg;
            case "Inside Cabinet":
                return R.drawable.ic_cabinets_svg;
            case "Laundry Wash & Dry":
                return R.drawable.ic_laundry_svg;

        }
        return R.drawable.ic_microwave_svg;
    }

    @Override
    public int getItemCount() {
        return mExtraList.size();
    }

    class ExtraViewHolder extends RecyclerView.ViewHolder {
        private TextView tvExtraName;
        private ImageView imageViewIcon, imageViewIconInfo;

        ExtraViewHolder(View itemView) {
            super(itemView);

            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageViewIcon);
            tvExtraName = (TextView) itemView.findViewById(R.id.tvExtraName);
            imageViewIconInfo = (ImageView) itemView.findViewById(R.id.imageViewIconInfo);
        }
    }
}
