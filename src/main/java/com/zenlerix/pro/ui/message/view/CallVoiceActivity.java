package com.zenlerix.pro.ui.message.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.base.view.BaseActivity;

/**
 * Stand-in for the voice-call service that calls the client: the app names no such service
 * and no number to call, so this screen places no call. Opened from
 * StartWorkingFragment with the client's first name (extra name), it shows the name and "Calling…"
 * until the end button closes it.
 */
public class CallVoiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_voice);
        TextView tvName = findViewById(R.id.tvName);
        ImageView ivEndCall = findViewById(R.id.ivEndCall);
        tvName.setText(getIntent().getStringExtra("name"));
        ivEndCall.setOnClickListener(v -> finish());
    }
}
