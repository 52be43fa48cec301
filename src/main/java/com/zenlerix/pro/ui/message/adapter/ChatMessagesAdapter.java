/*
 * Binds a list of chat messages into RecyclerView rows, where each row holds two mirrored layouts
 * and only one is shown: one when the sender id equals "P" plus the stored user id, the other for
 * every other message. Within the shown side, the row shows images, video, audio or text, checked
 * in that order. All audio rows share one MediaPlayer. The adapter remembers which row owns the
 * player and keeps that row's timer, seek bar and button, so a tap on another row can stop
 * playback and reset those views. A Handler-driven runnable advances those views while audio
 * plays. Translation is switched on through translate(), which fills each message's translated
 * text asynchronously and refreshes rows as results arrive.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.MLTranslation;
import com.zenlerix.pro.ui.dashboard.view.VideoPlayerActivity;
import com.zenlerix.pro.ui.message.model.ObjectModle;
import com.zenlerix.pro.ui.message.view.MessagePhotosListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.sentry.Sentry;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holders are recycled, so binding resets the visibility and click listeners of shared views
 * instead of relying on layout defaults.
 */
public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.ViewHolder> {

    private Context context;
    private final List<ObjectModle> messages;
    private final String bookId;
    private final RecyclerView recyclerView;
    private final String profileUrl;
    private final String profilePicturePro;
    /**
     * Timestamps come in one of two text forms, tried in this order. Only the hour, minute and
     * AM/PM part is shown through HH_MM. Locale.ENGLISH keeps month and AM/PM names parseable
     * whatever the device locale is.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    private final SimpleDateFormat simpleDateFormatDiff = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
    private final SimpleDateFormat HH_MM = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    /**
     * A single player serves the whole list and is null when nothing is loaded. It is built on the
     * first play of a row, and it is released and nulled on completion or when another row's
     * button is tapped.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * This flag is cleared the first time the day label is shown and is never set back. The label
     * can therefore appear on at most one bind during the adapter's life.
     */
    private boolean firstTime = true;
    /**
     * The handler uses the looper of the thread that builds the adapter. UpdateSongTime runs on it
     * and writes to views.
     */
    private final Handler myHandler = new Handler();
    /**
     * This seek bar belongs to the row that owns mediaPlayer. It is written by UpdateSongTime and
     * reset to 0 when another row takes over.
     */
    private SeekBar currentSeekBar;
    private ImageView currentImageViewPlayAudio = null;
    /**
     * Holds the playback position in milliseconds, saved on pause and passed to seekTo on resume.
     */
    private int currentPlayerTime = 0;
    /**
     * Index of the row that owns mediaPlayer, or -1 before any audio tap. Completion does not
     * clear it, so the same row's next tap skips the switch-over reset.
     */
    private int currentPlayerPostion = -1;
    private boolean isPlaying = false;
    /**
     * Pads minutes and seconds to two digits, so 5 becomes "05" and 12 stays "12".
     */
    private final DecimalFormat formatter = new DecimalFormat("00");
    private TextView tvCurrentTimer;
    /**
     * True when the playing row is on the Pro side. A later switch uses it to restore that row's
     * play icon, white ic_play rather than ic_play_black.
     */
    private boolean isProAudio = false;
    private final MLTranslation mlTranslation;
    /**
     * When true, Pro-side rows show translated text, and binding starts a translation for any row
     * that lacks one.
     */
    private Boolean isTranslate = false;

    /**
     * The progress bar is not kept by the adapter and is only handed to the MLTranslation
     * instance. The user's own picture URL is read once here.
     */
    public ChatMessagesAdapter(Context context, List<ObjectModle> messages, String bookId, String profileUrl, ProgressBar progressBar, RecyclerView recyclerView) {
        this.context = context;
        this.profilePicturePro = AppConstants.getUserInfo(context).getProfilepicurl();
        this.messages = messages;
        this.bookId = bookId;
        this.profileUrl = profileUrl;
        this.recyclerView = recyclerView;
        mlTranslation = MLTranslation.getInstance(progressBar);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same item layout whatever the viewType, and binding decides which
        // parts are visible.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ObjectModle objectModle = messages.get(position);
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String today = dateFormat.format(date.getDate());
        String messageDate = objectModle.getTimestamp();
        int imagesCount = 0;

        // The day label shows only while firstTime is still set and today matches the message
        // timestamp string. If a recycled holder rebinds that row later, the label is hidden
        // again.
        if (firstTime && today.equals(messageDate)) {
            firstTime = false;
            holder.tvShowDay.setVisibility(View.VISIBLE);
        } else {
            holder.tvShowDay.setVisibility(View.GONE);
        }

        // A null image list counts as zero images, so such a row falls through to the video, audio
        // and text checks.
        if (objectModle.getImageUrls() != null) {
            imagesCount = objectModle.getImageUrls().size();
        }

        // A row counts as the user's own message when its sender id is "P" plus the stored user
        // id. For example, sender "P42" with user id 42 takes this branch and shows llRootClient.
        if (objectModle.getSenderId().equals("P" + AppConstants.getUserID(context))){
            // The date line is hidden when the next message comes from the same user, so only the
            // last message in a run shows it. For the final row in the list the visibility is not
            // set here.
            if (position + 1 < messages.size()) {
                if (messages.get(position + 1).getSenderId().equals("P" + AppConstants.getUserID(context)))
                    holder.textDateTime.setVisibility(View.GONE);
                else
                    holder.textDateTime.setVisibility(View.VISIBLE);
            }
            holder.llRootClient.setVisibility(View.VISIBLE);
            holder.llRootPro.setVisibility(View.GONE);
            // A recycled holder may still carry an earlier row's photo listener, so it is removed
            // first. Only the image case sets a new one.
            holder.llRootClientMessage.setOnClickListener(null);

            if (imagesCount > 0) {
                holder.llRootClientMessage.setOnClickListener(view -> {
                    Intent intent = new Intent(context, MessagePhotosListActivity.class);
                    intent.putExtra("isViewOnly", false);
                    intent.putParcelableArrayListExtra("photos", objectModle.getImageUrls());
                    intent.putExtra("bookingId", bookId);
                    context.startActivity(intent);
                });
                // The read or unread tick here uses the dark variant because the bubble background
                // is the light reciver_chat_tv.
                if (objectModle.getRead()) {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_read);
                } else {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_unread_black);
                }
                holder.llRootClientMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textTime.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.textViewMessage.setVisibility(View.GONE);
                holder.rlVideoThumb.setVisibility(View.GONE);

                ChatPhotosAdapter photosAdapter = new ChatPhotosAdapter(objectModle.getImageUrls(), context, null);
                holder.recyclerViewImages.setVisibility(View.VISIBLE);
                // The grid has at most two columns: one image gives 1 column, and three images
                // give 2 columns laid out over two rows.
                holder.recyclerViewImages.setLayoutManager(new GridLayoutManager(context, Math.min(objectModle.getImageUrls().size(), 2), LinearLayoutManager.VERTICAL, false));
                holder.recyclerViewImages.setAdapter(photosAdapter);
                holder.llRootAudioPro.setVisibility(View.GONE);
            }
            else if (!objectModle.getVideoUrls().isEmpty()) {
                if (objectModle.getRead()) {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_read);
                } else {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_unread_black);
                }
                holder.textTime.setTextColor(context.getResources().getColor(R.color.dark_gray));

                holder.llRootClientMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textViewMessage.setVisibility(View.GONE);
                holder.rlVideoThumb.setVisibility(View.VISIBLE);
                holder.recyclerViewImages.setVisibility(View.GONE);

                // Without a stored thumbnail, the video source itself is handed to Glide for the
                // preview frame. The 0.1 thumbnail loads a tenth-size version first.
                if(objectModle.getVideo_thumb().isEmpty()){
                    Glide.with(context).load(objectModle.getVideoUrls()).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageViewVideoThumb);
                } else {
                    Glide.with(context).load(objectModle.getVideo_thumb()).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageViewVideoThumb);
                }

                holder.rlVideoThumb.setOnClickListener(view -> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", objectModle.getVideoUrls());
                    context.startActivity(intent);
                });

                holder.llRootAudioPro.setVisibility(View.GONE);
            }
            else if (objectModle.getSound_url() != null) {
                holder.textViewMessage.setVisibility(View.GONE);
                holder.rlVideoThumb.setVisibility(View.GONE);
                holder.llRootAudioPro.setVisibility(View.VISIBLE);
                holder.recyclerViewImages.setVisibility(View.GONE);
                holder.llRootClientMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.chat_item_tv_bg, null));

                // The stored duration is in seconds. For example, 125 gives 2 minutes and 125 -
                // 120 = 5 seconds, shown as "02:05".
                long totalDuration = objectModle.getDuration();
                holder.tvAudioPlayerTimerPro.setText(String.format("%s:%s",
                        formatter.format((TimeUnit.SECONDS.toMinutes(totalDuration))),
                        formatter.format(TimeUnit.SECONDS.toSeconds(totalDuration) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalDuration)))));

                // Every touch is consumed, so the seek bar only displays progress and cannot be
                // dragged to seek.
                holder.seekBarPro.setOnTouchListener((view, motionEvent) -> true);

                // One button acts as play, pause and resume for this row, and it first takes the
                // shared player away from any other row.
                holder.imageViewPlayAudioPro.setOnClickListener((l) -> {
                    // A tap on a different row stops and releases the old player, stops the ticks,
                    // and puts the old row's bar, icon and timer back to their idle state.
                    if (currentPlayerPostion != position) {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            myHandler.removeCallbacks(UpdateSongTime);
                            currentSeekBar.setProgress(0);
                            // The old row's timer is reset to that row's own full duration, looked
                            // up by its saved index.
                            long totalDuration2 = messages.get(currentPlayerPostion).getDuration();
                            currentImageViewPlayAudio.setImageResource(isProAudio ? R.drawable.ic_play : R.drawable.ic_play_black);
                            tvCurrentTimer.setText(String.format("%s:%s",
                                    formatter.format((TimeUnit.SECONDS.toMinutes(totalDuration2))),
                                    formatter.format(TimeUnit.SECONDS.toSeconds(totalDuration2) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalDuration2)))));
                        }
                        mediaPlayer = null;
                        isPlaying = false;
                    }

                    // These values are recorded before branching, so any later switch knows which
                    // row and which side to reset.
                    isProAudio = true;
                    currentPlayerPostion = position;

                    // This pause keeps the player and its position, so the next tap on the same
                    // row resumes with seekTo instead of reloading.
                    if (isPlaying) {
                        mediaPlayer.pause();
                        currentPlayerTime = mediaPlayer.getCurrentPosition();
                        isPlaying = false;
                        holder.imageViewPlayAudioPro.setImageResource(R.drawable.ic_play);
                    } else {
                        // With no player, build and start one for this row's sound URL. An existing
                        // player resumes from the position saved on pause.
                        if (mediaPlayer == null) {
                            // MediaPlayer.create prepares the player before it returns, so start()
                            // can follow at once, and the bar's maximum is the duration in
                            // milliseconds.
                            mediaPlayer = MediaPlayer.create(context, Uri.parse(objectModle.getSound_url()));
                            mediaPlayer.start();
                            tvCurrentTimer = holder.tvAudioPlayerTimerPro;
                            currentSeekBar = holder.seekBarPro;
                            currentImageViewPlayAudio = holder.imageViewPlayAudioPro;
                            holder.seekBarPro.setMax(mediaPlayer.getDuration());
                            isPlaying = true;
                        } else {
                            mediaPlayer.seekTo(currentPlayerTime);
                            mediaPlayer.start();
                            isPlaying = true;
                        }
                        mediaPlayer.setOnPreparedListener((player) -> {
                            this.mediaPlayer.start();

                            // The row's views are cached on a fresh start. UpdateSongTime and
                            // the reset on switching rows write to them, so they must point at
                            // the row that owns the player.
                            tvCurrentTimer = holder.tvAudioPlayerTimerPro;
                            currentSeekBar = holder.seekBarPro;
                            currentImageViewPlayAudio = holder.imageViewPlayAudioPro;
                            holder.seekBarPro.setMax(this.mediaPlayer.getDuration());
                            isPlaying = true;
                        });

                        // When playback ends, the row goes back to idle: the full-length timer,
                        // the play icon and an empty bar are restored, and the ticks stop.
                        mediaPlayer.setOnCompletionListener((player) -> {
                            holder.tvAudioPlayerTimerPro.setText(String.format("%s:%s",
                                    formatter.format((TimeUnit.SECONDS.toMinutes(totalDuration))),
                                    formatter.format(TimeUnit.SECONDS.toSeconds(totalDuration) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalDuration)))));

                            holder.imageViewPlayAudioPro.setImageResource(R.drawable.ic_play);
                            holder.seekBarPro.setProgress(0);
                            isPlaying = false;
                            myHandler.removeCallbacks(UpdateSongTime);
                            // Releasing and dropping the player makes the next tap build a new one.
                            // currentPlayerPostion still names this row, so that tap skips the
                            // reset.
                            player.release();
                            this.mediaPlayer = null;
                        });

                        // The bar gets the current position straight away. The first
                        // UpdateSongTime tick follows after 100 ms, and later ticks come every
                        // second.
                        int time = mediaPlayer.getCurrentPosition();
                        holder.seekBarPro.setProgress(time);
                        holder.imageViewPlayAudioPro.setImageResource(R.drawable.ic_pause_white);
                        myHandler.postDelayed(UpdateSongTime, 100);
                    }
                });

                // The user's own picture is loaded with no disk cache, so each bind fetches it
                // again rather than reusing a stored copy.
                Glide.with(context).load(profilePicturePro).placeholder(CircularProgressBar.getProgressBar(context)).thumbnail(0.5f).apply(new RequestOptions().centerCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageViewAudioProfilePicPro);
            }
            else {
                // For plain text the bubble uses chat_item_tv_bg, and the time and unread tick use
                // the white or light variants.
                if (objectModle.getRead()) {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_read);
                } else {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_unread);
                }
                holder.textTime.setTextColor(context.getResources().getColor(R.color.white));
                holder.llRootClientMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.chat_item_tv_bg, null));
                holder.rlVideoThumb.setVisibility(View.GONE);
                holder.textViewMessage.setVisibility(View.VISIBLE);
                holder.llRootAudioPro.setVisibility(View.GONE);
                holder.recyclerViewImages.setVisibility(View.GONE);
            }

            // The text is set for every kind of message, but the view is visible only in the text
            // case.
            holder.textViewMessage.setText(objectModle.getMessageText());
            // The timestamp is parsed with the comma pattern first, then the dashed one. A null
            // timestamp or both failures (sent to Sentry) leave the time text as it was.
            try {
                if (objectModle.getTimestamp() != null)
                    holder.textTime.setText(HH_MM.format(simpleDateFormat.parse(objectModle.getTimestamp())));
            } catch (ParseException e) {
                Sentry.captureException(e);
                try {
                    holder.textTime.setText(HH_MM.format(simpleDateFormatDiff.parse(objectModle.getTimestamp())));
                } catch (ParseException err) {
                    Sentry.captureException(err);
                }
            }
            // The date line shows the raw timestamp string as received, unparsed.
            holder.textDateTime.setText(objectModle.getTimestamp());
        } else {
            // On this side the date line is hidden when the next message is addressed to "P" plus
            // the user's id. As on the other side, the last row is left unchanged.
            if (position + 1 < messages.size()) {
                if (messages.get(position + 1).getReciverId().equals("P" + AppConstants.getUserID(context)))
                    holder.textDateTimePro.setVisibility(View.GONE);
                else
                    holder.textDateTimePro.setVisibility(View.VISIBLE);
            }

            holder.llRootClient.setVisibility(View.GONE);
            holder.llRootPro.setVisibility(View.VISIBLE);
            // The click listener is cleared for the same recycling reason as on the other side,
            // and only the image case sets a new one.
            holder.llRootProMessage.setOnClickListener(null);

            if (imagesCount > 0) {
                holder.llRootProMessage.setOnClickListener(view -> {
                    Intent intent = new Intent(context, MessagePhotosListActivity.class);
                    intent.putExtra("isViewOnly", false);
                    intent.putParcelableArrayListExtra("photos", objectModle.getImageUrls());
                    context.startActivity(intent);
                });
                holder.llRootProMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
                ChatPhotosAdapter photosAdapter = new ChatPhotosAdapter(objectModle.getImageUrls(), context, null);
                holder.recyclerViewImagesPro.setVisibility(View.VISIBLE);
                holder.recyclerViewImagesPro.setLayoutManager(new GridLayoutManager(context, Math.min(objectModle.getImageUrls().size(), 2), LinearLayoutManager.VERTICAL, false));
                holder.recyclerViewImagesPro.setAdapter(photosAdapter);

                holder.textViewMessagePro.setVisibility(View.GONE);
                holder.rlVideoThumbPro.setVisibility(View.GONE);

                holder.llRootAudioClient.setVisibility(View.GONE);
            }
            else if (!objectModle.getVideoUrls().isEmpty()) {
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.llRootProMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textViewMessagePro.setVisibility(View.GONE);
                holder.rlVideoThumbPro.setVisibility(View.VISIBLE);

                holder.llRootAudioClient.setVisibility(View.GONE);
                holder.recyclerViewImagesPro.setVisibility(View.GONE);

                // This thumbnail fallback works the same way as on the other side but draws into
                // the Pro-side preview view.
                if(objectModle.getVideo_thumb().isEmpty()){
                    Glide.with(context).load(objectModle.getVideoUrls()).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageViewVideoThumbPro);
                } else {
                    Glide.with(context).load(objectModle.getVideo_thumb()).thumbnail(0.1f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageViewVideoThumbPro);
                }

                holder.rlVideoThumbPro.setOnClickListener(view-> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", objectModle.getVideoUrls());
                    context.startActivity(intent);
                });
            }
            else if (objectModle.getSound_url() != null) {
                holder.textViewMessagePro.setVisibility(View.GONE);
                holder.rlVideoThumbPro.setVisibility(View.GONE);
                holder.llRootAudioClient.setVisibility(View.VISIBLE);
                holder.recyclerViewImagesPro.setVisibility(View.GONE);

                long totalDuration = objectModle.getDuration();
                holder.tvAudioPlayerTimerClient.setText(String.format("%s:%s",
                        formatter.format((TimeUnit.SECONDS.toMinutes(totalDuration))),
                        formatter.format(TimeUnit.SECONDS.toSeconds(totalDuration) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalDuration)))));

                // The touch is consumed so the bar is display-only. The handler below mirrors the
                // Pro-side audio flow but uses this side's views and the black icons.
                holder.seekBarClient.setOnTouchListener((view, motionEvent) -> true);

                holder.imageViewPlayAudioClient.setOnClickListener((l) -> {
                    if (currentPlayerPostion != position) {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            myHandler.removeCallbacks(UpdateSongTime);
                            currentSeekBar.setProgress(0);

                            long totalDuration2 = messages.get(currentPlayerPostion).getDuration();
                            currentImageViewPlayAudio.setImageResource(isProAudio ? R.drawable.ic_play : R.drawable.ic_play_black);
                            tvCurrentTimer.setText(String.format("%s:%s",
                                    formatter.format((TimeUnit.SECONDS.toMinutes(totalDuration2))),
                                    formatter.format(TimeUnit.SECONDS.toSeconds(totalDuration2) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalDuration2)))));
                        }
                        mediaPlayer = null;
                        isPlaying = false;
                    }

                    // isProAudio = false tells a later switch to restore ic_play_black on this
                    // row.
                    isProAudio = false;
                    currentPlayerPostion = position;

                    if (isPlaying) {
                        mediaPlayer.pause();
                        currentPlayerTime = mediaPlayer.getCurrentPosition();
                        isPlaying = false;
                        holder.imageViewPlayAudioClient.setImageResource(R.drawable.ic_play_black);
                    }
                    else {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(context, Uri.parse(objectModle.getSound_url()));
                            mediaPlayer.start();
                            tvCurrentTimer = holder.tvAudioPlayerTimerClient;
                            currentSeekBar = holder.seekBarClient;
                            currentImageViewPlayAudio = holder.imageViewPlayAudioClient;
                            holder.seekBarClient.setMax(mediaPlayer.getDuration());
                            isPlaying = true;
                        } else {
                            mediaPlayer.seekTo(currentPlayerTime);
                            mediaPlayer.start();
                            isPlaying = true;
                        }

                        mediaPlayer.setOnPreparedListener(player -> {
                            this.mediaPlayer.start();

                            tvCurrentTimer = holder.tvAudioPlayerTimerClient;
                            currentSeekBar = holder.seekBarClient;
                            currentImageViewPlayAudio = holder.imageViewPlayAudioClient;
                            holder.seekBarClient.setMax(this.mediaPlayer.getDuration());
                            isPlaying = true;
                        });

                        mediaPlayer.setOnCompletionListener((player) -> {
                            holder.tvAudioPlayerTimerClient.setText(String.format("%s:%s",
                                    formatter.format((TimeUnit.SECONDS.toMinutes(totalDuration))),
                                    formatter.format(TimeUnit.SECONDS.toSeconds(totalDuration) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(totalDuration)))));

                            holder.imageViewPlayAudioClient.setImageResource(R.drawable.ic_play_black);
                            holder.seekBarClient.setProgress(0);
                            isPlaying = false;
                            myHandler.removeCallbacks(UpdateSongTime);
                            player.release();
                            this.mediaPlayer = null;
                        });

                        int time = mediaPlayer.getCurrentPosition();
                        holder.seekBarClient.setProgress(time);
                        holder.imageViewPlayAudioClient.setImageResource(R.drawable.ic_pause_black);
                        myHandler.postDelayed( UpdateSongTime, 100);
                    }
                });

                // Audio rows on this side show the other party's picture from profileUrl, which is
                // also not disk-cached.
                Glide.with(context).load(profileUrl).placeholder(CircularProgressBar.getProgressBar(context)).thumbnail(0.5f).apply(new RequestOptions().centerCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageViewAudioProfilePicClient);
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
            }
            else {
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.llRootProMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.rlVideoThumbPro.setVisibility(View.GONE);
                holder.textViewMessagePro.setVisibility(View.VISIBLE);
                holder.llRootAudioClient.setVisibility(View.GONE);
                holder.recyclerViewImagesPro.setVisibility(View.GONE);
            }

            // Translation applies only to this side's text. A row without a translation shows the
            // original text at once and is refreshed when the async result arrives.
            if (isTranslate) {
                if (objectModle.getTranslatedText() == null) {
                    holder.textViewMessagePro.setText(objectModle.getMessageText());
                    translateText(objectModle, position);
                } else {
                    holder.textViewMessagePro.setText(objectModle.getTranslatedText());
                }
            } else {
                holder.textViewMessagePro.setText(objectModle.getMessageText());
            }

            // The same two-pattern timestamp parse is used as on the other side. The first
            // failure's stack trace is also printed.
            try {
                if (objectModle.getTimestamp() != null)
                    holder.textTimePro.setText(HH_MM.format(simpleDateFormat.parse(objectModle.getTimestamp())));
            } catch (ParseException e) {
                Sentry.captureException(e);
                try {
                    holder.textTimePro.setText(HH_MM.format(simpleDateFormatDiff.parse(objectModle.getTimestamp())));
                } catch (ParseException err) {
                    Sentry.captureException(err);
                }
                e.printStackTrace();
            }
            holder.textDateTimePro.setText(objectModle.getTimestamp());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Turning translation on runs the batch pass only if some message still needs it, and
     * otherwise just redraws. Turning it off redraws the original texts, and translations already
     * stored are kept.
     */
    public void translate(boolean isTranslate) {
        this.isTranslate = isTranslate;
        if (isTranslate) {
            if (isNeedToTranslate()) {
                translationProcess();
            } else {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as it finds a row whose sender id starts with "C", whose text is
     * non-empty and which has no translation yet. It uses the same test as translationProcess.
     */
    private boolean isNeedToTranslate() {
        for (ObjectModle row : messages) {
            if (!row.getSenderId().startsWith("C")) continue;

            String msg = row.getMessageText();
            if (msg != null && !msg.isEmpty() && row.getTranslatedText() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Translates a single row found during binding. A null result stores the original text, so
     * binding does not request it again, and the row is then redrawn and scrolled back into view.
     */
    private void translateText(ObjectModle item, int position) {
        if (item.getMessageText() == null) return;
        mlTranslation.translate(item.getMessageText(), translatedText -> {
            if (translatedText == null) {
                item.setTranslatedText(item.getMessageText());
            } else {
                item.setTranslatedText(translatedText);
            }
            notifyItemChanged(position);
            // The scroll is posted so it runs after the item change has been processed by the
            // RecyclerView.
            recyclerView.post(() -> recyclerView.scrollToPosition(position));
        });
    }

    /**
     * Caches the views of the shared item layout once per holder, so binding only toggles
     * visibility and content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvShowDay;
        private final TextView textViewMessage;
        private final TextView textTime;
        private final TextView textDateTime;
        private final TextView textViewMessagePro;
        private final TextView textTimePro;
        private final TextView textDateTimePro;
        private final ImageView imageViewReadUnread;
        private final LinearLayout llRootPro;
        private final LinearLayout llRootClient;
        private final ImageView imageViewVideoThumb, imageViewVideoThumbPro;
        private final RelativeLayout rlVideoThumb;
        private final RelativeLayout rlVideoThumbPro;
        private final LinearLayout llRootClientMessage;
        private final LinearLayout llRootProMessage;
        private final RecyclerView recyclerViewImages;
        private final RecyclerView recyclerViewImagesPro;
        private final LinearLayout llRootAudioPro;
        private final ImageView imageViewPlayAudioPro;
        private final CircleImageView imageViewAudioProfilePicPro;
        private final SeekBar seekBarPro;
        private final TextView tvAudioPlayerTimerPro;
        private final LinearLayout llRootAudioClient;
        private final ImageView imageViewPlayAudioClient;
        private final SeekBar seekBarClient;
        private final TextView tvAudioPlayerTimerClient;
        private final CircleImageView imageViewAudioProfilePicClient;

        public ViewHolder(View itemView) {
            super(itemView);
            tvShowDay = itemView.findViewById(R.id.tvShowDay);
            textViewMessage = itemView.findViewById(R.id.textViewMessage);
            textTime = itemView.findViewById(R.id.textTime);
            textDateTime = itemView.findViewById(R.id.textDateTime);
            textViewMessagePro = itemView.findViewById(R.id.textViewMessagePro);
            textTimePro = itemView.findViewById(R.id.textTimePro);
            textDateTimePro = itemView.findViewById(R.id.textDateTimePro);
            imageViewReadUnread = itemView.findViewById(R.id.imageViewReadUnread);
            llRootPro = itemView.findViewById(R.id.llRootPro);
            llRootClient = itemView.findViewById(R.id.llRootClient);
            imageViewVideoThumb = itemView.findViewById(R.id.imageViewVideoThumb);
            imageViewVideoThumbPro = itemView.findViewById(R.id.imageViewVideoThumbPro);
            rlVideoThumb = itemView.findViewById(R.id.rlVideoThumb);
            rlVideoThumbPro = itemView.findViewById(R.id.rlVideoThumbPro);
            llRootClientMessage = itemView.findViewById(R.id.llRootClientMessage);
            llRootProMessage = itemView.findViewById(R.id.llRootProMessage);
            recyclerViewImages = itemView.findViewById(R.id.recyclerViewImages);
            recyclerViewImagesPro = itemView.findViewById(R.id.recyclerViewImagesPro);
            llRootAudioPro = itemView.findViewById(R.id.llRootAudioPro);
            imageViewPlayAudioPro = itemView.findViewById(R.id.imageViewPlayAudioPro);
            imageViewAudioProfilePicPro = itemView.findViewById(R.id.imageViewAudioProfilePicPro);
            seekBarPro = itemView.findViewById(R.id.seekBarPro);
            tvAudioPlayerTimerPro = itemView.findViewById(R.id.tvAudioPlayerTimerPro);
            llRootAudioClient = itemView.findViewById(R.id.llRootAudioClient);
            imageViewPlayAudioClient = itemView.findViewById(R.id.imageViewPlayAudioClient);
            seekBarClient = itemView.findViewById(R.id.seekBarClient);
            tvAudioPlayerTimerClient = itemView.findViewById(R.id.tvAudioPlayerTimerClient);
            imageViewAudioProfilePicClient = itemView.findViewById(R.id.imageViewAudioProfilePicClient);
        }
    }

    /**
     * Starts one async translation for each row that passes the isNeedToTranslate test. The
     * pending list holds the indices still waiting, and the whole list is redrawn once, when the
     * last result arrives.
     */
    private void translationProcess() {
        List<String> translateList = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            ObjectModle row = messages.get(i);
            if (!row.getSenderId().startsWith("C")) continue;

            String msg = row.getMessageText();
            if (msg == null || msg.isEmpty() || row.getTranslatedText() != null) continue;

            // Indices are stored as strings so that remove() later matches by value rather than by
            // position. For example, index 3 is stored as "3" and removed as "3".
            translateList.add(String.valueOf(i));
            int finalI = i;
            mlTranslation.translate(msg, translatedText -> {
                if (translatedText == null) {
                    //failed to translate the text
                    messages.get(finalI).setTranslatedText(msg);
                } else {
                    messages.get(finalI).setTranslatedText(translatedText);
                }

                // Each result removes its own index. Only the callback that empties the list
                // triggers the full refresh.
                translateList.remove(String.valueOf(finalI));
                if (translateList.isEmpty()) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Mirrors the shared player's position onto the owning row's timer and bar. It reads
     * mediaPlayer directly, so every release path removes these callbacks before the player is
     * nulled.
     */
    private final Runnable UpdateSongTime = new Runnable() {
        public void run() {
            int currentDuration = mediaPlayer.getCurrentPosition();
            // The position is in milliseconds. For example, 65000 ms gives 1 minute and 65 - 60 =
            // 5 seconds, shown as "01:05".
            tvCurrentTimer.setText(String.format("%s:%s",
                    formatter.format((TimeUnit.MILLISECONDS.toMinutes((long) currentDuration))),
                    formatter.format(TimeUnit.MILLISECONDS.toSeconds((long) currentDuration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentDuration)))));
            currentSeekBar.setProgress(currentDuration);
            // The runnable reschedules itself every second until removeCallbacks stops it.
            myHandler.postDelayed(this, 1000);
        }
    };
}
