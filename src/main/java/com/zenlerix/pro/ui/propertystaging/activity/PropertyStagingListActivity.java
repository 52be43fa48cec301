/*
 * Shows the staging entries stored under one property in the Firebase Realtime Database as a
 * searchable list, and opens a photo screen for the entry the user picks. onCreate reads the
 * property from the intent, wires the search field and toolbar, and builds the database path from
 * the property's user id and id. It then calls setAdapter and loadListFromFirebase in that order,
 * because the child listener adds straight into the adapter. Each edit of the search text, and
 * each entry returned from the photo screen, re-runs the adapter's search with the lowercased
 * text. onDestroy detaches the listener and clears the adapter.
 */
package com.zenlerix.pro.ui.propertystaging.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.ActivityStagingListBinding;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.dto.propertystaging.PropertyStaging;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.propertystaging.adapter.PropertyStagingListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PropertyStagingListActivity extends BaseActivity {
    private ActivityStagingListBinding activityStagingListBinding;
    private PropertyDetails propertyDetails;
    /**
     * Backing list handed to the adapter when it is built; onChildAdded checks whether it is empty
     * to choose between the list and the empty-state view.
     */
    private final List<PropertyStaging> stagingDTOS = new ArrayList<>();
    private PropertyStagingListAdapter stagingListAdapter = null;
    private DatabaseReference databaseReference;
    /**
     * Kept in a field so onDestroy can detach the same listener instance from databaseReference.
     */
    private ChildEventListener childEventListener;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the activity result API requires. It receives the possibly edited entry that
     * PropertyStagingPhotosListActivity returns under "stagingDTO".
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        PropertyStaging stagingDTO = result.getData().getParcelableExtra("stagingDTO");
                        if (stagingDTO != null &&
                                PropertyStagingListActivity.this.stagingListAdapter != null) {
                            // Replaces the entry in the adapter, then re-applies the current
                            // search text so the updated entry is filtered like the rest of the
                            // list.
                            PropertyStagingListActivity.this.stagingListAdapter.updateItem(stagingDTO);
                            String search = activityStagingListBinding.etSearch.getText().toString().toLowerCase();
                            PropertyStagingListActivity.this.stagingListAdapter.search(search);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on open, even though the layout contains a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activityStagingListBinding = DataBindingUtil.setContentView(this, R.layout.activity_staging_list);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The database path needs this property's user id and id, so the screen closes when the
        // extra is missing.
        propertyDetails = intent.getParcelableExtra("propertyDetails");
        if (propertyDetails == null) {
            finish();
            return;
        }

        // Clearing the text triggers afterTextChanged, which re-runs the search with an empty
        // string and hides this close icon.
        activityStagingListBinding.imageViewSearchClose.setOnClickListener(v -> activityStagingListBinding.etSearch.setText(""));
        activityStagingListBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The null check covers text changes that could arrive before setAdapter has run.
                if (stagingListAdapter != null)
                    stagingListAdapter.search(activityStagingListBinding.etSearch.getText().toString().toLowerCase());

                // INVISIBLE rather than GONE, so the close icon keeps its space and the search row
                // does not shift.
                if (activityStagingListBinding.etSearch.getText().toString().isEmpty())
                    activityStagingListBinding.imageViewSearchClose.setVisibility(View.INVISIBLE);
                else
                    activityStagingListBinding.imageViewSearchClose.setVisibility(View.VISIBLE);

            }
        });

        setSupportActionBar(activityStagingListBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // For user id 7 and property id 42, the segments are "user_details/", "tidy_id_7",
        // "property_info", "property_id_42", "property_images_with_info".
        databaseReference = FirebaseDatabase.getInstance().getReference().child("user_details/")
                .child("tidy_id_" + propertyDetails.getUserId())
                .child("property_info")
                .child("property_id_" + propertyDetails.getId())
                .child("property_images_with_info");

        // onChildAdded calls stagingListAdapter.addItem without a null check, so the adapter must
        // exist before the listener is attached.
        setAdapter();
        loadListFromFirebase();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_search) {
            // The item's title doubles as the toggle state: while it reads "search" the search row
            // is hidden, and tapping shows the row and switches the title to "cancel".
            if (item.getTitle() == null)
                return false;
            if (item.getTitle().equals(getResources().getString(R.string.search))) {
                item.setTitle(getResources().getString(R.string.cancel));
                activityStagingListBinding.rlSearch.setVisibility(View.VISIBLE);
            } else {
                item.setTitle(getResources().getString(R.string.search));
                activityStagingListBinding.rlSearch.setVisibility(View.GONE);
            }
        }
        // Reached for the home button too, after onBackPressed has already finished the activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_staging, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Any back or up navigation reports RESULT_OK to the caller, with no data attached.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is never set when the activity finishes early in onCreate
        if (databaseReference != null && childEventListener != null)
            databaseReference.removeEventListener(childEventListener);
        childEventListener = null;
        if (stagingListAdapter != null)
            stagingListAdapter.clear();
    }

    /**
     * Shows progress, then attaches a child listener. The database fires onChildAdded once for
     * each existing child and again for later additions. Every callback hides the progress, and
     * the delayed post at the end hides it when no callback comes, as with an empty node.
     */
    private void loadListFromFirebase() {
        showProgressDialog();
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                hideProgressDialog();
                if (dataSnapshot.exists()) {
                    try {
                        // Maps the snapshot onto PropertyStaging; any exception from mapping or
                        // adding is printed and that child is skipped.
                        PropertyStaging staging = dataSnapshot.getValue(PropertyStaging.class);
                        stagingListAdapter.addItem(staging);
                        if (stagingDTOS.isEmpty()) {
                            activityStagingListBinding.recyclerViewStaging.setVisibility(View.GONE);
                            activityStagingListBinding.rlNothingHere.setVisibility(View.VISIBLE);
                        } else {
                            activityStagingListBinding.recyclerViewStaging.setVisibility(View.VISIBLE);
                            activityStagingListBinding.rlNothingHere.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Changed, removed and moved children only hide the progress; the list itself is not
            // updated for them.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                hideProgressDialog();
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                hideProgressDialog();
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                hideProgressDialog();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read only hides the progress; nothing is shown to the user.
                hideProgressDialog();
            }
        };
        databaseReference.addChildEventListener(childEventListener);

        // Fallback after 1000 ms, so the dialog does not stay up when no child callback ever
        // fires.
        new Handler(Looper.getMainLooper()).postDelayed(this::hideProgressDialog, 1000);
    }

    private void setAdapter() {
        // A tap on an entry opens the photo screen with the entry, its two positions and the
        // property's id and user id, in editable mode. The result comes back through
        // intentActivityResultLauncher.
        stagingListAdapter = new PropertyStagingListAdapter(this, stagingDTOS, propertyDetails, (stagingDTO, position, rootObjectPosition) -> {
            Intent intent = new Intent(PropertyStagingListActivity.this, PropertyStagingPhotosListActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("rootObjectPosition", rootObjectPosition);
            intent.putExtra("stagingDTO", stagingDTO);
            intent.putExtra("isReadOnly", false);
            intent.putExtra("addressId", propertyDetails.getId());
            intent.putExtra("clientId", propertyDetails.getUserId());
            intentActivityResultLauncher.launch(intent);
        });
        activityStagingListBinding.recyclerViewStaging.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activityStagingListBinding.recyclerViewStaging.setAdapter(stagingListAdapter);
    }

    /**
     * Callback the adapter uses to report which entry to open and where it sits.
     */
    public interface OnActionClick {
        void onViewPhotos(PropertyStaging stagingDTO, int stagingPosition, int rootObjectPosition);
    }
}
