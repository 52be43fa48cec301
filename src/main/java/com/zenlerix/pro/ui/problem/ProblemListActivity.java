/*
 * Shows the problems reported for one property and keeps the list in step with Firebase Realtime
 * Database. onCreate needs a PropertyDetails extra and builds the database path from its user id
 * and property id. A child listener adds each stored problem to the adapter. The adapter gets a
 * callback that writes a whole list back to the same node. When the create screen returns
 * RESULT_OK, the listener is detached, the adapter is cleared and the listener is attached again,
 * which rebuilds the list from the database.
 */
package com.zenlerix.pro.ui.problem;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.ActivityProblemListBinding;
import com.zenlerix.pro.dto.Problems;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.problem.adapter.ProblemsAdapter;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

public class ProblemListActivity extends BaseActivity {

    public static final int PROBLEM_LIST_REQUEST_CODE = 1277;
    /**
     * The backing list is handed to the adapter when the adapter is built.
     */
    private final List<Problems> problems = new ArrayList<>();
    private ActivityProblemListBinding activityProblemListBinding;
    private ProblemsAdapter problemsAdapter;
    /**
     * Non-null only while attached to databaseReference; it is nulled on every detach so that
     * onDestroy and a reload never remove it twice.
     */
    private ChildEventListener childEventListener;
    private DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activityProblemListBinding = DataBindingUtil.setContentView(this, R.layout.activity_problem_list);
        setSupportActionBar(activityProblemListBinding.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // Without the extra the screen closes before the reference, adapter or listener exist, so
        // onDestroy then sees a null listener and does nothing.
        PropertyDetails propertyDetails = getIntent().getParcelableExtra("propertyDetails");
        if (propertyDetails == null) {
            finish();
            return;
        }

        // For user id 7 and property id 42 this builds the child chain "user_details/",
        // "tidy_id_7", "property_problems", "property_id_42", "problems".
        databaseReference = FirebaseDatabase.getInstance().getReference().child("user_details/").
                child("tidy_id_" + propertyDetails.getUserId()).
                child("property_problems").
                child("property_id_" + propertyDetails.getId()).
                child("problems");

        // For street "Main St", city "Paris" and country "France" the label reads "Main St, Paris
        // , France".
        String street = propertyDetails.getStreet() + ", ";
        String cityCountry = propertyDetails.getCity() + " , " + propertyDetails.getCountry();
        String address = street + cityCountry;
        activityProblemListBinding.tvAddress.setText(address);


        problemsAdapter = new ProblemsAdapter(this, problems, 1,
                this, databaseReference, propertyDetails, new ProblemsAdapter.UpdateFirebase() {
            @Override
            public void updateFirebase(List<Problems> problems) {
                // setValue replaces the whole problems node with this list, so entries missing
                // from the list disappear from the database.
                databaseReference.setValue(problems);
            }
        });

        activityProblemListBinding.recyclerViewPropertyProblems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activityProblemListBinding.recyclerViewPropertyProblems.setAdapter(problemsAdapter);

        // The listener is attached only after the adapter exists, because onChildAdded writes into
        // it.
        loadListFromFirebase();

        activityProblemListBinding.cardViewAddProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProblemListActivity.this, CreateNewProblemActivity.class);
                intent.putExtra("propertyDetails", propertyDetails);
                // This code must match the request code checked in onActivityResult. It differs from
                // PROBLEM_LIST_REQUEST_CODE.
                startActivityForResult(intent, CreateNewProblemActivity.CREATE_NEW_PROBLEM_REQUEST_CODE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so both ways out set the same result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The caller always gets RESULT_OK, whether or not anything changed here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is null if onCreate finished early or a reload already removed it.
        if (childEventListener != null) {
            databaseReference.removeEventListener(childEventListener);
            childEventListener = null;
        }
        super.onDestroy();
    }

    private void loadListFromFirebase() {

        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                // A child that cannot be converted to Problems is reported to Sentry and skipped,
                // and the rest of the children still load.
                if (snapshot.exists()) {
                    try {
                        Problems problems = snapshot.getValue(Problems.class);
                        problemsAdapter.addItem(problems);
                    } catch (Exception exception) {
                        Sentry.captureException(exception);
                    }
                }
            }

            // Only additions reach the adapter; changes, removals and moves made elsewhere show up
            // only after a reload.
            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        databaseReference.addChildEventListener(childEventListener);
    }

    public void showHideNoDataAvailable(boolean show) {
        // GONE also removes the empty-state layout from the layout pass, not just from view.
        activityProblemListBinding.rlNoBookingHere.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the create screen triggers a reload; any other code or result
        // leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == CreateNewProblemActivity.CREATE_NEW_PROBLEM_REQUEST_CODE) {
                // Attaching a listener makes Firebase send onChildAdded for every existing child,
                // so the adapter is cleared first or each problem would appear twice.
                if (childEventListener != null) {
                    databaseReference.removeEventListener(childEventListener);
                    childEventListener = null;
                }
                problemsAdapter.clear();
                loadListFromFirebase();
            }
        }

    }
}
