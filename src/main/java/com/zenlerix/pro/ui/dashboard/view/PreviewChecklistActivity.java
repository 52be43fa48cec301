/*
 * Shows a checklist screen whose RecyclerView onCreate sets up with a vertical linear layout
 * manager and opens at the top.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

public class PreviewChecklistActivity extends AppCompatActivity {
    Context mContext ;
    RecyclerView checklistRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the activity itself as the context for the layout manager.
        mContext = this;
        setContentView(R.layout.activity_preview_checklist);
        checklistRecyclerview = findViewById(R.id.checklistRecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        checklistRecyclerview.setLayoutManager(layoutManager);
        // Position 0 makes the list start at its first row.
        checklistRecyclerview.scrollToPosition(0);
    }
}
