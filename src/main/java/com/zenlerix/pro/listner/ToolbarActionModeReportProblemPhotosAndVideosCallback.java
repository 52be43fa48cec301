/*
 * Provides a contextual action bar built from the same menu resource as the chat photo callback.
 * Only a PhotoActionModeListener is supplied. onCreateActionMode inflates the menu,
 * onPrepareActionMode marks select-all and download as always shown, and onActionItemClicked
 * forwards the two items to the listener. Closing the mode calls the listener's destroy.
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
import com.zenlerix.pro.dto.ProblemImages;

import java.util.ArrayList;

public class ToolbarActionModeReportProblemPhotosAndVideosCallback implements ActionMode.Callback {

    private Context context;
    private ArrayList<ProblemImages> problemImages;
    private PhotoActionModeListener photoActionModeListener;

    /**
     * The only value assigned here is the listener, which every callback calls without a null
     * check.
     */
    public ToolbarActionModeReportProblemPhotosAndVideosCallback(PhotoActionModeListener photoActionModeListener) {
        this.photoActionModeListener = photoActionModeListener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        // Inflate a menu resource providing context menu items
        MenuInflater inflater = actionMode.getMenuInflater();
        // Returning true lets the mode begin.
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
            // Needed below API 11, where the platform MenuItem lacks setShowAsAction.
            MenuItemCompat.setShowAsAction(deleteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

            // show 2 items
            MenuItem favoriteItem = menu.findItem(R.id.action_download);
            MenuItemCompat.setShowAsAction(favoriteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        } else {
            // findItem returns null for a missing id, so both ids must exist in
            // menu_photo_action_mode_download.
            menu.findItem(R.id.action_select_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(R.id.action_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // Returning true tells the framework the menu was updated.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Unlisted item ids fall through with no call.
        switch (menuItem.getItemId()) {
            case R.id.action_select_all:
                photoActionModeListener.selectAll();
                break;

            case R.id.action_download:
                photoActionModeListener.delete();
                break;
        }
        // Returns false in every case, so no click is reported as handled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Fires on any exit from the mode, so the listener gets one final signal.
        photoActionModeListener.destroy();
    }

}
