/*
 * Shows a list of ContactListBean entries as rows, each with a user name and a selection icon, and
 * marks at most one row as selected. Binding reads the row's name from the list and picks the
 * checked or unchecked drawable by comparing the row position with the stored selection. Tapping
 * the icon stores that position and redraws every row.
 */
package com.zenlerix.pro.ui.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.account.beans.ContactListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.CategoryHolder> {
    /**
     * Kept by reference, not copied, and read on each bind and count, so changes the caller makes
     * to this list show after the next notify call.
     */
    private ArrayList<ContactListBean> contactlist;
    /**
     * Position of the selected row; -1 matches no position, so no row is selected until the first
     * tap.
     */
    private int selectedPostion = -1;


    public ContactListAdapter(ArrayList<ContactListBean> listdata) {
        this.contactlist = listdata;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.contact_list_recyclerview_layout, parent, false);
        return new CategoryHolder(listItem);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.userName.setText(contactlist.get(position).getUserName());
        // Example: after row 2's icon is tapped, selectedPostion is 2, so only the holder bound at
        // position 2 gets ic_select_contact. A recycled holder that showed the check is reset by
        // the else branch.
        if (selectedPostion == position) {
            holder.ivSelectContact.setBackgroundResource(R.drawable.ic_select_contact);

        } else {
            holder.ivSelectContact.setBackgroundResource(R.drawable.ic_radio_button_unchecked);
        }
        // Single selection: remember the tapped row and redraw all rows
        holder.ivSelectContact.setOnClickListener(v -> {
            selectedPostion = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return contactlist.size();
    }


    /**
     * Looks up the name and icon views once per inflated row, so rebinding a recycled row needs no
     * further view lookups.
     */
    class CategoryHolder extends RecyclerView.ViewHolder {
        TextView userName;
        CircleImageView ivSelectContact;


        CategoryHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            ivSelectContact = itemView.findViewById(R.id.ivSelectContact);

        }
    }
}
