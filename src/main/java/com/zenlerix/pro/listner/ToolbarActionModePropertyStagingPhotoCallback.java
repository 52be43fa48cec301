package com.zenlerix.pro.listner;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.zenlerix.pro.R;

/**
 * Contextual action mode for property staging photos. It forwards select-all and download to
 * StagingPhotoActionModeListener, and tells it when the mode closes.
 */
public class ToolbarActionModePropertyStagingPhotoCallback implements ActionMode.Callback {

    private final StagingPhotoActionModeListener stagingPhotoActionModeListener;

    public ToolbarActionModePropertyStagingPhotoCallback(StagingPhotoActionModeListener stagingPhotoActionModeListener) {
        this.stagingPhotoActionModeListener = stagingPhotoActionModeListener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // The same select-all and download menu as the other photo lists.
        actionMode.getMenuInflater().inflate(R.menu.menu_photo_action_mode_download, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        menu.findItem(R.id.action_select_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_select_all) {
            stagingPhotoActionModeListener.selectAll();
        } else if (itemId == R.id.action_download) {
            stagingPhotoActionModeListener.download();
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Called on every exit from the mode, the back button included, so selection is reset.
        stagingPhotoActionModeListener.destroy();
    }
}
