/*
 * Backs a searchable, alphabet-indexed country list in which each row shows a country's name, code
 * and flag image, with a letter header above the first row of each initial. The adapter uses the
 * caller's list as the visible list and keeps a private copy of its starting contents. filter
 * rebuilds the visible list from that copy and notifies the view. Tapping a row hands the chosen
 * entry back to the hosting activity as its result and closes it. Section indexing maps
 * fast-scroll letters to rows by proportion rather than by looking names up.
 */
package com.zenlerix.pro.ui.register.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.CountryNameAndCode;
import com.zenlerix.pro.ui.register.view.SideSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryNameCodeMobileAdapter extends BaseAdapter implements SectionIndexer {

    private final Activity activity;
    /**
     * First letter of the row above the one being bound. getView overwrites it on every call, and
     * "A" stands in for row 0 so that a leading A name still gets a header.
     */
    String last_item = "A";
    private final List<CountryNameAndCode> countryNameAndCodes;
    /**
     * Snapshot of the starting list, taken once. filter always rebuilds from it, so entries hidden
     * by a search come back when the query is cleared.
     */
    private final ArrayList<CountryNameAndCode> countryNameAndCodesBackup;
    private final LayoutInflater inflater;

    public CountryNameCodeMobileAdapter(Activity activity, List<CountryNameAndCode> countryNameAndCodes) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.countryNameAndCodes = countryNameAndCodes;
        this.countryNameAndCodesBackup = new ArrayList<>();
        this.countryNameAndCodesBackup.addAll(countryNameAndCodes);
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[SideSelector.ALPHABET.length];
        for (int i = 0; i < SideSelector.ALPHABET.length; i++)
            sections[i] = String.valueOf(SideSelector.ALPHABET[i]);
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scales the section index to the row count instead of finding the first name with that
        // letter; for example, 200 rows and 20 sections put section 5 at row 200 * 5 / 20 = 50.
        return (int) ((getCount()) * ((float) sectionIndex / getSections().length));
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        return countryNameAndCodes.size();
    }

    @Override
    public CountryNameAndCode getItem(int i) {
        return countryNameAndCodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // A ListView refuses fewer than one view type, which an empty list would give.
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled row is only reused for the same
        // position and another row's header or image does not carry over.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View v = convertView;
        CountryNameAndCode mCountryNameAndCode = getItem(i);
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.country_name_code, null);
            holder.linearHeaderCountry = v.findViewById(R.id.linear_header_country);
            holder.textViewHeaderCountry = v.findViewById(R.id.textView_header_country);
            holder.countryName = v.findViewById(R.id.textView_country_name);
            holder.countryCode = v.findViewById(R.id.textView_country_code);
            holder.countryImgList = v.findViewById(R.id.country_img_list);
            holder.linearlayoutSubcat = v.findViewById(R.id.linearlayout_subcat);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.textViewHeaderCountry = v.findViewById(R.id.textView_header_country);
        CountryNameAndCode mHeaderHelpItem = countryNameAndCodes.get(i);

        // Compares the first character of this name with the one above, ignoring case, so names
        // must be non-empty or substring(0, 1) throws. For Chad, Chile, China only Chad gets a "C"
        // header. Row 0 is compared with "A": if it starts with A the else branch still shows "A",
        // otherwise its own letter shows, so row 0 always has a header.
        if (i > 0) {
            CountryNameAndCode countryNameAndCode = countryNameAndCodes.get(i - 1);
            last_item = countryNameAndCode.getcName().substring(0, 1);
        } else last_item = "A";

        // Show a letter header only where the first letter changes
        if (!mHeaderHelpItem.getcName().substring(0, 1).equalsIgnoreCase(last_item)) {
            holder.linearHeaderCountry.setVisibility(View.VISIBLE);
            holder.textViewHeaderCountry.setText(mHeaderHelpItem.getcName().substring(0, 1));
        } else {
            if (i > 0) {
                holder.linearHeaderCountry.setVisibility(View.GONE);
            } else {
                holder.linearHeaderCountry.setVisibility(View.VISIBLE);
                holder.textViewHeaderCountry.setText(last_item);
            }
        }


        // Zero is View.VISIBLE, so this re-applies the visibility chosen above and forces the
        // header to redraw.
        if (holder.linearHeaderCountry.getVisibility() == 0) {

            holder.linearHeaderCountry.setVisibility(View.VISIBLE);
            holder.linearHeaderCountry.invalidate();

        } else {

            holder.linearHeaderCountry.setVisibility(View.GONE);
            holder.linearHeaderCountry.invalidate();
        }

        holder.countryName.setText(mCountryNameAndCode.getcName());
        holder.countryCode.setText(mCountryNameAndCode.getcCode());
        // Loads the flag as a half-size thumbnail first, center-cropped, without storing it in
        // Glide's disk cache.
        Glide.with(activity)
                .load(mCountryNameAndCode.getcImage())
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.countryImgList);
        holder.linearlayoutSubcat.setOnClickListener(v1 -> {

            TextView textView_country_code = v1.findViewById(R.id.textView_country_code);
            TextView textView_country_name = v1.findViewById(R.id.textView_country_name);

            Intent mIntent = new Intent();
            // Reads the entry at this row's position from the visible list at tap time. It stores
            // the entry under the same extra key the activity's own location row uses and ends the
            // activity with RESULT_OK.
            mIntent.putExtra("selectedCountryNameAndCode", countryNameAndCodes.get(i));
            activity.setResult(Activity.RESULT_OK, mIntent);
            activity.finish();
            activity.onBackPressed();
        });

        return v;
    }

    public void filter(String charText) {
        // Lower-cases with the default locale so matching ignores case. Clearing the list also
        // clears the caller's list, since both are the same object. Empty input restores every
        // entry; otherwise a name is kept when it contains the text anywhere, so "an" keeps Canada
        // and Japan.
        charText = charText.toLowerCase(Locale.getDefault());
        countryNameAndCodes.clear();
        if (charText.length() == 0) {
            countryNameAndCodes.addAll(countryNameAndCodesBackup);
        } else {
            for (CountryNameAndCode mCountryNameAndCode : countryNameAndCodesBackup) {
                if (mCountryNameAndCode.getcName().toLowerCase(Locale.getDefault()).contains(charText))
                    countryNameAndCodes.add(mCountryNameAndCode);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds a row's child views in the row's tag so that a reused row skips the findViewById
     * lookups.
     */
    public static final class ViewHolder {
        TextView textViewHeaderCountry;
        LinearLayout linearHeaderCountry;
        TextView countryName;
        TextView countryCode;
        LinearLayout linearlayoutSubcat;
        ImageView countryImgList;

    }
}
