/*
 * Shows one image loaded by Glide from the "image" extra, with the "title" extra as heading when
 * given. The image path doubles as the view's transition name; without a path the placeholder
 * drawable is shown under the name "NotAvailable".
 */
package com.zenlerix.pro.ui.message.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.zenlerix.pro.R;

public class ViewImageActivity extends AppCompatActivity {
    private ImageView imageView;
    private String imgPath;
    private String my_title;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        imageView = findViewById(R.id.imageView);
        title = findViewById(R.id.title);

        // getExtras returns null when the intent carries no extras, so launching without any
        // throws a NullPointerException here.
        imgPath = getIntent().getExtras().getString("image");
        my_title = getIntent().getExtras().getString("title");
        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(my_title)) {
            title.setText(my_title);
        }

        if (!TextUtils.isEmpty(imgPath)) {

            // For a shared-element transition this name must match the one the launching screen
            // gave its view, which is why it is set before loading.
            ViewCompat.setTransitionName(imageView, imgPath);
            // The placeholder shows while loading and again if the load fails.
            Glide.with(this).load(imgPath)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(imageView);

        } else {
            ViewCompat.setTransitionName(imageView, "NotAvailable");
            Glide.with(this).load(R.drawable.ic_profile_placeholder)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(imageView);
        }
    }
}
