/*
 * Plays the video at the "url" extra in a VideoView with standard media controls, starting
 * playback as soon as the screen is created.
 */
package com.zenlerix.pro.ui.message.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlerix.pro.R;

public class PlayVideoActivity extends AppCompatActivity {

    VideoView video;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        initUis();
    }

    private void initUis() {
        intent=getIntent();
        video=(VideoView)findViewById(R.id.video);

        // The extra string is parsed as a Uri and handed to the VideoView as its source.
        Uri vidUri = Uri.parse(intent.getStringExtra("url"));
        video.setVideoURI(vidUri);
        MediaController  vidControl = new  MediaController(this);
        // Anchoring places the control bar relative to the video view.
        vidControl.setAnchorView(video);
        video.setMediaController(vidControl);
        video.requestFocus();
        video.start();
    }
}
