/*
 * Drives a contextual action bar for a set of photos. onCreateActionMode inflates the menu,
 * onPrepareActionMode pins the select-all and delete items as always-visible actions, and
 * onActionItemClicked forwards those two items to the PhotoActionModeListener. Ending the mode
 * calls destroy on the same listener, which is the only object these callbacks act through.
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
import com.zenlerix.pro.ui.dashboard.adapter.BeforeafterPhotosBigAdapter;
import com.zenlerix.pro.ui.message.model.Photos;

import java.util.ArrayList;

public class ToolbarActionModeCallback implements ActionMode.Callback {

    private Context context;
    private BeforeafterPhotosBigAdapter beforeafterPhotosBigAdapter;
    private ArrayList<Photos> photos;
    /**
     * Receives every menu action and the end of the mode. It must be non-null, because each
     * callback calls it without a check.
     */
    private PhotoActionModeListener photoActionModeListener;

    public ToolbarActionModeCallback(Context context, BeforeafterPhotosBigAdapter beforeafterPhotosBigAdapter,
                                     ArrayList<Photos> photos, PhotoActionModeListener photoActionModeListener) {
        this.context = context;
        this.beforeafterPhotosBigAdapter = beforeafterPhotosBigAdapter;
        this.photos = photos;
        this.photoActionModeListener = photoActionModeListener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        // Inflate a menu resource providing context menu items
        MenuInflater inflater = actionMode.getMenuInflater();
        // Returning true lets the mode start; returning false would abort it.
        inflater.inflate(R.menu.menu_photo_action_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // Here you can perform updates to the CAB due to
        // an invalidate() request

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // show 1 item
            MenuItem deleteItem = menu.findItem(R.id.action_select_all);
            // Below API 11 the platform MenuItem has no setShowAsAction, so the compat helper is
            // used. Both branches need these ids in the inflated menu, because findItem returns
            // null for a missing id.
            MenuItemCompat.setShowAsAction(deleteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

            // show 2 items
            MenuItem favoriteItem = menu.findItem(R.id.action_delete);
            MenuItemCompat.setShowAsAction(favoriteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        } else {
            menu.findItem(R.id.action_select_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(R.id.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true tells the framework that the menu was updated.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Any other item id matches no case and does nothing.
        switch (menuItem.getItemId()) {
            case R.id.action_select_all:
                photoActionModeListener.selectAll();
                break;

            case R.id.action_delete:
                photoActionModeListener.delete();
                break;
        }
        // Returns false for every item, including the two it dispatches, so the click is always
        // reported as not handled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs once the mode ends for any reason, so this is the listener's single signal that the
        // action bar is gone.
        photoActionModeListener.destroy();
    }
}
