/*
 * Shows a list of AssignBean rows, each with a profile image, a title and a check mark, nested
 * under one row of an outer list. Tapping a row shows its check mark, adds the row's position to a
 * set, and reports the outer row position, the tapped position and the bean to IAssignOnClick.
 * Binding reads that set, so the check mark survives view recycling. In the shown code, positions
 * are only ever added to the set, never removed.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.dashboard.beans.AssignBean;
import com.zenlerix.pro.ui.dashboard.presenter.IAssignOnClick;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;

public class AssignAdapter extends RecyclerView.Adapter<AssignAdapter.MyViewHolder> {
    View view, sbView;
    Snackbar snackbar;
    private ArrayList<AssignBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    private IAssignOnClick iAssignOnClick;
    /**
     * Fixed at construction and passed back unchanged in every click callback.
     */
    private int parentAdapterPosition;
    /**
     * Positions whose check mark is shown. Because it is a HashSet, tapping the same row twice
     * stores it once.
     */
    private HashSet<Integer> checkedPositions = new HashSet<>();

    public AssignAdapter(final Context context, final ArrayList<AssignBean> dataList, final IAssignOnClick iAssignOnClick, int parentAdapterPosition) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
        this.iAssignOnClick = iAssignOnClick;
        this.parentAdapterPosition = parentAdapterPosition;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img_profile_assign;
        ImageView img_check_assign;
        TextView txt_title_assign;
        RelativeLayout ll_main;

        public MyViewHolder(final View view) {
            super(view);
            img_profile_assign = view.findViewById(R.id.img_profile_assign);
            txt_title_assign = view.findViewById(R.id.txt_title_assign);
            img_check_assign = view.findViewById(R.id.img_check_assign);
            ll_main = view.findViewById(R.id.ll_main);
            // The listener is attached once per holder, so it reads the holder's current position
            // at click time rather than a position captured at creation.
            ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check mark is shown right away on the tapped view. The set update on the
                    // next line keeps it visible after the view is rebound.
                    img_check_assign.setVisibility(View.VISIBLE);
                    checkedPositions.add(getAdapterPosition());
                    iAssignOnClick.assignOnClick(parentAdapterPosition, getAdapterPosition(), dataList.get(getAdapterPosition()));


                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dashboard_adapter_assign, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AssignBean assignBean = dataList.get(position);
        holder.img_profile_assign.setImageResource(assignBean.getImg());
        holder.txt_title_assign.setText(assignBean.getTitle());
        // The visibility must be set both ways, because a recycled holder may still show the check
        // mark from another position. INVISIBLE keeps the icon's space in the layout.
        holder.img_check_assign.setVisibility(checkedPositions.contains(position) ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The context must be a DashBoradActivity, or the cast throws ClassCastException. The result
     * is the default display's full width in pixels.
     */
    private int getWidthOfScreen() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((DashBoradActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        return width;
    }

    //Set width to the view dynamically, a quarter of the given width
    private void setLayoutWidth(RelativeLayout view, int width) {
        // Integer division rounds down. For example, a width of 1080 gives (1080 - 20) / 4 = 265,
        // and 1081 also gives 265.
        int itemWidth = (width - 20) / 4;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
    }


}
