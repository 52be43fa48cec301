/*
 * Lists smart lock devices in a RecyclerView and turns taps on a row into calls on the activity's
 * OnDeviceActionListener. onBindViewHolder reads each device's name and locked state and picks the
 * label, text colour and icon from that state. The listener performs the lock, unlock or
 * access-code action, so the adapter keeps no device state of its own.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.GetSmartLockDeviceByAddressCall;
import com.zenlerix.pro.ui.dashboard.view.SmartLockDevicesActivity;

import java.util.List;

public class SmartLockAdapter extends RecyclerView.Adapter<SmartLockAdapter.DeviceHolder> {

    private final Context context;
    /**
     * Read directly on every bind, so the owner must notify the adapter after changing this list
     * or the lock state of any device in it.
     */
    private final List<GetSmartLockDeviceByAddressCall.Data> deviceList;
    private final SmartLockDevicesActivity.OnDeviceActionListener onDeviceActionListener;

    public SmartLockAdapter(
            Context context,
            List<GetSmartLockDeviceByAddressCall.Data> deviceList,
            SmartLockDevicesActivity.OnDeviceActionListener onDeviceActionListener) {

        this.context = context;
        this.deviceList = deviceList;
        this.onDeviceActionListener = onDeviceActionListener;
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.item_smart_device, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {

        GetSmartLockDeviceByAddressCall.Data device = deviceList.get(position);

        holder.tvDeviceName.setText(device.getDisplayName());

        String lockDevice = context.getResources().getString(R.string.lock_door);

        // The label names the action a tap will perform, not the current state. A locked device
        // shows the unlock text in red with the red lock icon, and an unlocked one shows the lock
        // text in green with the green icon.
        holder.tvLockUnlock.setText(context.getResources().getString((device.isLocked() ? R.string.unlock_door : R.string.lock_door)));
        holder.tvLockUnlock.setTextColor(context.getResources().getColor((device.isLocked() ? R.color.red : R.color.colorgreen)));
        holder.ivLockUnlock.setImageDrawable(AppCompatResources.getDrawable(context, (device.isLocked() ? R.drawable.ic_lock_red : R.drawable.ic_lock_green)));

        holder.llLockUnlock.setOnClickListener(view -> {
            // The lock area hands over both the device and its bound position, while the
            // access-code text passes only the device.
            onDeviceActionListener.onLockUnlockDevice(device, position);
        });

        holder.tvAccessCode.setOnClickListener(view -> {
            onDeviceActionListener.onGetAccessCode(device);
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * A static class keeps holders from referring to the adapter. The child views are looked up
     * once for each inflated row and reused on every bind.
     */
    public static class DeviceHolder extends RecyclerView.ViewHolder {

        TextView tvDeviceName;
        TextView tvAccessCode, tvLockUnlock;
        ImageView ivLockUnlock;
        LinearLayout llLockUnlock;

        public DeviceHolder(View view) {
            super(view);

            tvDeviceName = view.findViewById(R.id.tvDeviceName);

            tvAccessCode = view.findViewById(R.id.tvAccessCode);

            tvLockUnlock = view.findViewById(R.id.tvLockUnlock);
            ivLockUnlock = view.findViewById(R.id.ivLockUnlock);
            llLockUnlock = view.findViewById(R.id.llLockUnlock);
        }
    }
}
