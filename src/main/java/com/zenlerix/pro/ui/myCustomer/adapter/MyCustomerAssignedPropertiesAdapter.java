/*
 * Shows a customer's assigned properties as RecyclerView rows. Each row gets the address, plural
 * room and bathroom counts, the budget, the amount the cleaner receives and, when present, a
 * pending price-change request with a cancel action. The first property image is read once per
 * bind from Firebase Realtime Database and handed to Glide. The properties list passed in is kept
 * by reference and changed in place by reload, update and remove. Edit and cancel taps go to the
 * listener with the row's position at tap time.
 */
package com.zenlerix.pro.ui.myCustomer.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.dto.GteMyClientAssignedPropertiesCall;
import com.zenlerix.pro.ui.myCustomer.view.MyCustomerAssignedPropertiesListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyCustomerAssignedPropertiesAdapter extends RecyclerView.Adapter<MyCustomerAssignedPropertiesAdapter.ViewHolder> {
    private final Context context;
    private final List<GteMyClientAssignedPropertiesCall.Property> properties;
    private final DatabaseReference databaseReference;
    private final MyCustomerAssignedPropertiesListActivity.OnItemClickListener onItemClickListener;

    public MyCustomerAssignedPropertiesAdapter(Context context, List<GteMyClientAssignedPropertiesCall.Property> properties, Long customerId, MyCustomerAssignedPropertiesListActivity.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.properties = properties;
        this.onItemClickListener = onItemClickListener;
        // Every image read is resolved under this customer's node. For example, customerId 12
        // gives user_details/tidy_id_12/property_info, and a null id becomes tidy_id_null through
        // string concatenation.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("user_details/")
                .child("tidy_id_" + customerId)
                .child("property_info");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_my_customer_assigned_properties, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        GteMyClientAssignedPropertiesCall.Property property = properties.get(position);

        viewHolder.tvAddress.setText(property.getWholeAddress());
        // The count is used twice: intValue chooses the plural form, and the count itself fills
        // the format argument, so 1 and 3 rooms pick different resource strings.
        viewHolder.tvRoom.setText(context.getResources().getQuantityString(R.plurals.room, property.getRoomCount().intValue(), property.getRoomCount()));
        viewHolder.tvBathroom.setText(context.getResources().getQuantityString(R.plurals.bathroom, property.getBathroomCount().intValue(), property.getBathroomCount()));
        viewHolder.ivEdit.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, because
            // earlier removals can shift this row. NO_POSITION means the holder is being removed
            // or is not yet laid out, so the tap is ignored.
            int currentPosition = viewHolder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onEdit(property, currentPosition);
            }
        });

        if (property.getRate() == null) {
            // Without a rate, both strings still get three format arguments: the not-available
            // text and two empty strings for amount and unit.
            viewHolder.tvBudget.setText(context.getResources().getString(R.string.client_budget, context.getResources().getString(R.string.not_available), "", ""));
            viewHolder.tvCleanerReceive.setText(context.getResources().getString(R.string.cleaner_receive, context.getResources().getString(R.string.not_available), "", ""));
        } else {
            viewHolder.tvBudget.setText(context.getResources().getString(R.string.client_budget, property.getCurrencySymbol(),
                    String.format(Locale.getDefault(), "%.2f", property.getRate()),
                    property.getHourly() ? context.getResources().getString(R.string.per_hour) : context.getResources().getString(R.string.per_project)));
            // The cleaner receives the rate minus a 5% fee
            double cleanerReceive = (property.getRate()) - ((property.getRate() * 5) / 100);
            // Worked example: a rate of 40 gives 40 - (40 * 5) / 100 = 38, shown as 38.00 in the
            // device locale with the per-hour or per-project suffix.
            viewHolder.tvCleanerReceive.setText(context.getResources().getString(R.string.cleaner_receive, property.getCurrencySymbol(),
                    String.format(Locale.getDefault(), "%.2f", cleanerReceive),
                    property.getHourly() ? context.getResources().getString(R.string.per_hour) : context.getResources().getString(R.string.per_project)));
        }

        // Visibility is set in both branches because holders are recycled, and a row must not keep
        // the request section from an earlier property.
        if (property.getPriceChangeRequest() == null) {
            viewHolder.dividerNewPriceChangeRequest.setVisibility(View.GONE);
            viewHolder.rlNewRequest.setVisibility(View.GONE);
        } else {
            viewHolder.tvCancel.setOnClickListener(v -> {
                int currentPosition = viewHolder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onCancelPriceRequest(property, currentPosition);
                }
            });
            GteMyClientAssignedPropertiesCall.PriceChangeRequest priceChangeRequest = property.getPriceChangeRequest();
            viewHolder.dividerNewPriceChangeRequest.setVisibility(View.VISIBLE);
            viewHolder.rlNewRequest.setVisibility(View.VISIBLE);
            // The request may have its own hourly flag, so its unit can differ from the current
            // rate's unit.
            viewHolder.tvNewRequestedBudget.setText(context.getResources().getString(R.string.new_requested_budget, property.getCurrencySymbol(),
                    String.format(Locale.getDefault(), "%.2f", priceChangeRequest.getRequestedRate()),
                    priceChangeRequest.getHourly() ? context.getResources().getString(R.string.per_hour) : context.getResources().getString(R.string.per_project)));
        }

        DatabaseReference databaseReferenceImage;

        // Only child "0" under property_images is read, which is the first stored image of this
        // address.
        databaseReferenceImage = databaseReference.child("property_id_" + property.getAddressId()).child("property_images").child("0");
        // The tag holds the bound property so the async callback below can check that this holder
        // still shows the same object. The check compares references, not equality.
        viewHolder.itemView.setTag(property);

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The URL stays empty when the node is missing or has no url key.
                String propertyUrl = "";
                if (dataSnapshot.getValue() != null) {
                    // The node value is expected to be a map of fields, so a non-map value here
                    // would fail the cast.
                    HashMap h1 = (HashMap) dataSnapshot.getValue();
                    if (h1.containsKey("url")) {
                        propertyUrl = h1.get("url").toString();
                        // Stored URLs may be protocol-relative
                        if (!propertyUrl.contains("http://") && !propertyUrl.contains("https://")) {
                            propertyUrl = "https:" + propertyUrl;
                        }
                    }
                }

                // Without this check, a slow read could draw its image into a recycled row that
                // now shows a different property.
                if (viewHolder.itemView.getTag() != property) {
                    // The row was bound to another property before this read finished.
                    Log.d("Image : ", "Row rebound");
                } else if (!((Activity) context).isDestroyed()) {
                    Glide.with(context).load(propertyUrl)
                            .placeholder(CircularProgressBar.getProgressBar(context))
                            .thumbnail(0.5f)
                            .apply(new RequestOptions().centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.property_default)
                            .into(viewHolder.imageViewProfilePic);
                } else {
                    Log.e("Error : ", "Activity destroyed");
                }

                // The listener is detached after the one read has been handled.
                databaseReferenceImage.removeEventListener(this);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A cancelled read only logs, and no image load starts for this bind.
                Log.e("error", databaseError.getMessage());
            }
        };

        // Each bind starts its own single read, so scrolling a row back into view reads the image
        // node again.
        databaseReferenceImage.addListenerForSingleValueEvent(valueEventListener);
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    /**
     * Reports whether the shared list currently holds no properties.
     */
    public boolean isEmpty() {
        return properties.isEmpty();
    }

    /**
     * Replaces the contents of the list given to the constructor in place and redraws every row.
     */
    public void reload(List<GteMyClientAssignedPropertiesCall.Property> list) {
        properties.clear();
        properties.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The position must be a valid index, or List.set throws. Only that row is rebound.
     */
    public void update(int position, GteMyClientAssignedPropertiesCall.Property property) {
        properties.set(position, property);
        notifyItemChanged(position);
    }

    /**
     * The int overload removes by index. notifyItemRemoved shifts later rows, which is why the
     * click handlers read getAdapterPosition.
     */
    public void remove(int position) {
        properties.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up each row's views once per inflated layout, and onBindViewHolder reuses them. Every
     * id must exist in item_my_customer_assigned_properties.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView imageViewProfilePic;
        private final TextView tvAddress, tvRoom, tvBathroom, tvBudget, tvCleanerReceive, tvCancel;
        private final ImageView ivEdit;
        private final TextView tvNewRequestedBudget;
        private View dividerNewPriceChangeRequest;
        private RelativeLayout rlNewRequest;

        ViewHolder(View view) {
            super(view);
            imageViewProfilePic = view.findViewById(R.id.imageViewProfilePic);
            tvAddress = view.findViewById(R.id.tvAddress);
            tvRoom = view.findViewById(R.id.tvRoom);
            tvBathroom = view.findViewById(R.id.tvBathroom);
            tvBudget = view.findViewById(R.id.tvBudget);
            tvCleanerReceive = view.findViewById(R.id.tvCleanerReceive);
            ivEdit = view.findViewById(R.id.ivEdit);
            tvCancel = view.findViewById(R.id.tvCancel);
            tvNewRequestedBudget = view.findViewById(R.id.tvNewRequestedBudget);
            rlNewRequest = view.findViewById(R.id.rlNewRequest);
            dividerNewPriceChangeRequest = view.findViewById(R.id.dividerNewPriceChangeRequest);
        }
    }
}
