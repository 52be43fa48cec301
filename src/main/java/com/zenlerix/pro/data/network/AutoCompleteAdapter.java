/*
 * Feeds a list of place suggestions to an autocomplete view, filling each autocomplete_row with a
 * place's main text and secondary text. Rows are recycled through a ViewHolder stored as the row
 * view's tag.
 */
package com.zenlerix.pro.data.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlerix.pro.R;

import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<PlaceAutoComplete> {

    private Context context;
    private List<PlaceAutoComplete> Places;

    public AutoCompleteAdapter(Context context, List<PlaceAutoComplete> objects) {
        super(context, R.layout.autocomplete_row, objects);
        this.context = context;
        this.Places = objects;
    }

    /**
     * Caches the two row TextViews so a recycled row skips findViewById; Place holds the item most
     * recently bound to the row.
     */
    class ViewHolder {
        PlaceAutoComplete Place;
        TextView name;
        TextView location;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no row is free for reuse, so one is inflated and its holder
        // stored as the tag; otherwise that stored holder is read back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.autocomplete_row, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.place_name);
            holder.location = (TextView) convertView.findViewById(R.id.place_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Place = Places.get(position);
        // Each place must return non-null structured formatting, or this line throws.
        holder.name.setText(holder.Place.getStructured_formatting().main_text);
        holder.location.setText(holder.Place.getStructured_formatting().secondary_text);
        return convertView;
    }

    @Override
    public int getCount() {
        // The count comes from the list given to the constructor, the same list getView indexes
        // into.
        return Places.size();
    }
}
