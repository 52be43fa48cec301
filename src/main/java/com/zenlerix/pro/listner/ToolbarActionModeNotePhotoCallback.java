/*
 * Manages the contextual action bar for note photos. onCreateActionMode inflates the note photo
 * menu, onPrepareActionMode sets its items to show as actions, and onActionItemClicked forwards
 * select-all and download to the NotePhotoActionModeListener. When the mode closes, destroy is
 * called on that listener. Only the listener is read by these callbacks; the other constructor
 * arguments are stored in fields.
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
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.ui.dashboard.adapter.NotePhotosBigAdapter;

import java.util.ArrayList;

public class ToolbarActionModeNotePhotoCallback implements ActionMode.Callback {

    private Context context;
    private NotePhotosBigAdapter notePhotosBigAdapter;
    private ArrayList<NotePhotos> notePhotos;
    /**
     * This listener receives every dispatched action and the final destroy, and it must not be
     * null.
     */
    private NotePhotoActionModeListener notePhotoActionModeListener;

    public ToolbarActionModeNotePhotoCallback(Context context, NotePhotosBigAdapter notePhotosBigAdapter,
                                              ArrayList<NotePhotos> notePhotos, NotePhotoActionModeListener notePhotoActionModeListener) {
        this.context = context;
        this.notePhotosBigAdapter = notePhotosBigAdapter;
        this.notePhotos = notePhotos;
        this.notePhotoActionModeListener = notePhotoActionModeListener;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        // Inflate a menu resource providing context menu items
        MenuInflater inflater = actionMode.getMenuInflater();
        // Returning true allows the mode to start.
        inflater.inflate(R.menu.menu_note_photo_action_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // Here you can perform updates to the CAB due to
        // an invalidate() request

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // show 1 item
            MenuItem deleteItem = menu.findItem(R.id.action_select_all);
            // This branch runs only below API 11, where MenuItem.setShowAsAction is unavailable,
            // so MenuItemCompat is used.
            MenuItemCompat.setShowAsAction(deleteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);


            // show 2 items
            MenuItem favoriteItem = menu.findItem(R.id.action_delete);
            MenuItemCompat.setShowAsAction(favoriteItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        } else {
            // findItem returns null for an id absent from menu_note_photo_action_mode, so both ids
            // must exist there.
            menu.findItem(R.id.action_select_all ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(R.id.action_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true signals that the menu was updated.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Ids outside these two cases match nothing and cause no call.
        switch (menuItem.getItemId()) {
            case R.id.action_select_all:
                notePhotoActionModeListener.selectAll();
                break;
            case R.id.action_download:
                notePhotoActionModeListener.download();
                break;

        }

        // Always false, even for dispatched items, so no click is reported as consumed.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs once on any exit from the mode and hands cleanup to the listener.
        notePhotoActionModeListener.destroy();
    }
}
