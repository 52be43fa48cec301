/*
 * Plays one video passed in the videoUrl extra, either a web address or the name of a raw
 * resource, in a VideoView with standard media controls. Playback is built in onStart and torn
 * down in onStop. The position is carried across in mCurrentPosition and the saved-instance
 * bundle, so rotation or backgrounding resumes where playback left off. A buffering listener,
 * added once the media is prepared, shows a loading percentage and restarts playback when enough
 * has buffered.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.base.view.BaseActivity;

/**  <h1>Video Player Activity</h1>*/
public class VideoPlayerActivity extends BaseActivity {

    private static final String PLAYBACK_TIME = "play_time";

    private TextView mBufferingTextView;

    private VideoView mVideoView;
    /**
     * Playback position in milliseconds, restored in onCreate, captured in onStop and used as the
     * seek target in onPrepared.
     */
    private int mCurrentPosition = 0;
    /**
     * Guards the buffered start so it happens once per initializePlayer call.
     */
    private boolean mBufferStartDone = false;
    private ImageView imageViewBack;
    private String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        mVideoView = (VideoView) findViewById(R.id.videoview);
        mBufferingTextView = (TextView) findViewById(R.id.buffering_textview);

        imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (savedInstanceState != null)
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        videoUrl = getIntent().getStringExtra("videoUrl");

    }

    @Override
    protected void onStart() {
        super.onStart();

        initializePlayer(videoUrl);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // From Android N an activity can be paused while still visible in multi-window mode, so on
        // those versions playback continues until onStop. Older versions pause here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            mVideoView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The position is read before stopPlayback releases the player.
        mCurrentPosition = mVideoView.getCurrentPosition();
        releasePlayer();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Prefers the live position. When the view reports 0, as it may after onStop has stopped
        // playback, the value captured in onStop is saved instead.
        outState.putInt(PLAYBACK_TIME, mVideoView.getCurrentPosition() > 0 ? mVideoView.getCurrentPosition() : mCurrentPosition);

    }

    private void initializePlayer(String videoUrl) {

        mBufferingTextView.setVisibility(VideoView.VISIBLE);
        mBufferStartDone = false;

        Uri videoUri = getMedia(videoUrl);
        mVideoView.setVideoURI(videoUri);
        mVideoView.start();

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {

                        // Playback resumes once at least 20 percent is buffered. start() is called
                        // only once per preparation.
                        if (percent >= 20 && !mBufferStartDone) {
                            mBufferStartDone = true;
                            mVideoView.start();
                        }

                        // The label is hidden only at exactly 100 percent. For example, an update
                        // of 35 starts playback if that has not happened yet and shows
                        // Loading[35].
                        if (percent == 100) {
                            mBufferingTextView.setVisibility(VideoView.INVISIBLE);
                        } else {
                            mBufferingTextView.setVisibility(VideoView.VISIBLE);
                        }

                        mBufferingTextView.setText("Loading[" + percent + "]");
                    }
                });

                // Resumes at the saved position; otherwise a fresh start seeks to 1 ms rather than
                // 0.
                if (mCurrentPosition > 0) {
                    mVideoView.seekTo(mCurrentPosition);
                } else {
                    mVideoView.seekTo(1);
                }
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Rewinds without restarting, so a replay starts from the controller.
                mVideoView.seekTo(0);
            }
        });
    }

    private void releasePlayer() {
        mVideoView.stopPlayback();
    }

    private Uri getMedia(String mediaName) {

        if (URLUtil.isValidUrl(mediaName)) {
            return Uri.parse(mediaName);
        } else {
            return Uri.parse("android.resource://" + getPackageName() + "/raw/" + mediaName);
        }
    }

}
