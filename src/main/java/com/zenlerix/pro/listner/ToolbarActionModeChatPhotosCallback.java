/*
 * Runs a contextual action bar for chat photos. onCreateActionMode inflates the download variant
 * of the photo menu, onPrepareActionMode keeps select-all and download always visible, and
 * onActionItemClicked routes those items to the matching PhotoActionModeDownloadListener methods.
 * When the mode ends, the listener's destroy is called. Apart from the menu resource and listener
 * type, the flow matches the delete-oriented photo callback.
 */
package com.zenlerix.pro.listner;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.MessagePhoto;
import com.zenlerix.pro.ui.message.adapter.ChatPhotosBigAdapter;

import java.util.ArrayList;

public class ToolbarActionModeChatPhotosCallback implements ActionMode.Callback {

    private Context context;
    private ChatPhotosBigAdapter chatPhotosBigAdapter;
    private ArrayList<MessagePhoto> photos;
    /**
     * All three callbacks call this listener without a null check, so the constructor must be
     * given one.
     */
    private PhotoActionModeDownloadListener photoActionModeDownloadListener;

    public ToolbarActionModeChatPhotosCallback(Context context, ChatPhotosBigAdapter chatPhotosBigAdapter,
                                               ArrayList<MessagePhoto> photos, PhotoActionModeDownloadListener photoActionModeDownloadListener) {
        this.context = context;
        this.chatPhotosBigAdapter = chatPhotosBigAdapter;
        this.photos = photos;
        this.photoActionModeDownloadListener = photoActionModeDownloadListener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        // Inflate a menu resource providing context menu items
        MenuInflater inflater = actionMode.getMenuInflater();
        // Returning true lets the mode start; the ids used below must exist in this menu resource.
        inflater.inflate(R.menu.menu_photo_action_mode_download, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // Here you can perform updates to the CAB due to
        // an invalidate() request

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // show 1 item
            MenuItem deleteItem = menu.findItem(R.id.action_select_all);
            // The compat helper covers platforms below API 11, which lack
            // MenuItem.setShowAsAction. On newer versions the else branch calls it directly.
            MenuItemCompat.setShowAsAction(deleteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);


            // show 2 items
            MenuItem favoriteItem = menu.findItem(R.id.action_download);
            MenuItemCompat.setShowAsAction(favoriteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        } else {
            // findItem returns null if the id is absent, so these ids must stay in
            // menu_photo_action_mode_download.
            menu.findItem(R.id.action_select_all ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(R.id.action_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true reports that the menu changed.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_select_all:
                photoActionModeDownloadListener.selectAll();
                break;

            case R.id.action_download:
                // Selecting download only notifies the listener; which photos to fetch is decided
                // there.
                photoActionModeDownloadListener.download();
                break;

        }
        // Every item returns false here, so no click is reported as handled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Called however the mode ends, giving the listener one place to react to the action bar
        // closing.
        photoActionModeDownloadListener.destroy();
    }
}
