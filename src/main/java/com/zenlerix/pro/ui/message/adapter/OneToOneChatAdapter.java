/*
 * Shows a one-to-one chat in a RecyclerView. Every row uses one layout that holds two bubble
 * trees, and onBindViewHolder shows one of them by comparing the sender id with "P" plus the
 * stored user id. Within a side, a message is drawn as an image grid, a video thumbnail, an audio
 * player or plain text, checked in that order. All audio rows share one MediaPlayer: fields record
 * which row owns it and which of that row's views to update, and the UpdateSongTime runnable
 * refreshes those views once a second. translate(true) fills in missing translations through
 * MLTranslation, in one batch or row by row while binding, and stores them on the message objects
 * so later binds reuse them.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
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
 * Keeps the caller's list reference rather than a copy, so translated text written by
 * translateText and translationProcess is set on the same message objects the caller holds.
 */
public class OneToOneChatAdapter extends RecyclerView.Adapter<OneToOneChatAdapter.ViewHolder> {
    private final List<ObjectModle> messages;
    private final String profilePicturePro;
    private final String profileUrl;
    /**
     * All three formats use Locale.ENGLISH so month names and AM/PM markers read the same on any
     * device locale. simpleDateFormat is tried first and simpleDateFormatDiff is the fallback;
     * HH_MM cuts a parsed value down to a 12-hour time such as "03:15 PM".
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    private final SimpleDateFormat simpleDateFormatDiff = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
    private final SimpleDateFormat HH_MM = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    private Context context;
    private final RecyclerView recyclerView;
    /**
     * One player serves every audio row and is null until a row starts playback, again after
     * completion, and after a switch to another row. The three view fields below point into the
     * row that last created the player, so the switch code and UpdateSongTime can update or reset
     * that row.
     */
    private MediaPlayer mediaPlayer = null;
    private TextView tvCurrentTimer;
    private SeekBar currentSeekBar;
    /**
     * Cleared by the first bind whose timestamp equals today's date. After that every bind hides
     * tvShowDay, including a later rebind of the same row.
     */
    private boolean firstTime = true;
    private final Handler myHandler = new Handler();
    private ImageView currentImageViewPlayAudio = null;
    /**
     * Playback position in milliseconds, saved on pause and passed to seekTo on resume.
     * currentPlayerPostion starts at -1 so the first audio click always counts as a switch to a
     * new row.
     */
    private int currentPlayerTime = 0;
    private int currentPlayerPostion = -1;
    private boolean isPlaying = false;
    /**
     * Pads minute and second counts to two digits, so 5 becomes "05" and 12 stays "12".
     */
    private final DecimalFormat formatter = new DecimalFormat("00");
    /**
     * True when the row that owns the player is an audio row in the current user's tree. The
     * switch code reads it before it is overwritten, to choose ic_play or ic_play_black for the
     * row it resets.
     */
    private boolean isProAudio = false;
    /**
     * Boxed flag unboxed in onBindViewHolder; only translate changes it.
     */
    private Boolean isTranslate = false;
    private final MLTranslation mlTranslation;

    /**
     * progressBar is used only to obtain the MLTranslation instance, and rvMessage is kept so
     * translateText can scroll to a freshly translated row. The current user's picture is read
     * once here from stored user info and shown on that user's audio rows, while profileUrl is
     * shown on the other side's audio rows.
     */
    public OneToOneChatAdapter(Context context, List<ObjectModle> messages, String profileUrl, ProgressBar progressBar, RecyclerView rvMessage) {
        this.context = context;
        this.profilePicturePro = AppConstants.getUserInfo(context).getProfilepicurl();
        this.messages = messages;
        this.profileUrl = profileUrl;
        this.recyclerView = rvMessage;
        mlTranslation = MLTranslation.getInstance(progressBar);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position inflates the same item_message layout and getItemViewType is not
        // overridden, so a view can be recycled for either side. Bind therefore sets each
        // visibility it relies on.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ObjectModle msg = messages.get(position);
        Date today = Calendar.getInstance().getTime();
        // Today's date as "dd-MM-yyyy" is compared with the whole timestamp string, so it matches
        // only a timestamp that is exactly that date text.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(today);
        String timeStamp = msg.getTimestamp();

        if (firstTime && date.equals(timeStamp)) {
            firstTime = false;
            holder.tvShowDay.setVisibility(View.VISIBLE);
        } else {
            holder.tvShowDay.setVisibility(View.GONE);
        }

        // A null image list counts as 0 images. The branches below test images, then videos, then
        // a sound URL, then fall back to text, so a message with both images and a video shows
        // only the images.
        int imageSize = msg.getImageUrls() == null ? 0 : msg.getImageUrls().size();
        // Equality with "P" followed by the user id selects the current user's tree, llRootClient;
        // every other sender id goes to the llRootPro tree in the else branch.
        if (msg.getSenderId().equals("P" + AppConstants.getUserID(context))) {
            // Hides textDateTime when the next message is also from the current user, so the label
            // appears only under the last message of a run. For the last position the check is
            // skipped and the visibility is left unchanged.
            if (position + 1 < messages.size()) {
                if (messages.get(position + 1).getSenderId().equals("P" + AppConstants.getUserID(context))) {
                    holder.textDateTime.setVisibility(View.GONE);
                } else {
                    holder.textDateTime.setVisibility(View.VISIBLE);
                }
            }
            holder.llRootClient.setVisibility(View.VISIBLE);
            holder.llRootPro.setVisibility(View.GONE);
            Log.e("--imageSize", " : " + imageSize);
            // Cleared first because a recycled view that last held an image message would
            // otherwise keep opening the photo list from video, audio or text bubbles.
            holder.llRootClientMessage.setOnClickListener(null);
            if (imageSize > 0) {
                // Opens the photo list with the message's images as a parcelable list, isViewOnly
                // false and bookingId -1.
                holder.llRootClientMessage.setOnClickListener(v -> {
                    Intent intent = new Intent(context, MessagePhotosListActivity.class);
                    intent.putExtra("isViewOnly", false);
                    intent.putParcelableArrayListExtra("photos", msg.getImageUrls());
                    intent.putExtra("bookingId", -1);
                    context.startActivity(intent);
                });

                if (msg.getRead()) {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_read);
                } else {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_unread_black);
                }
                holder.llRootClientMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textTime.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.textViewMessage.setVisibility(View.GONE);
                holder.rlVideoThumb.setVisibility(View.GONE);
                ChatPhotosAdapter adapter = new ChatPhotosAdapter(msg.getImageUrls(), context, null);
                holder.recyclerViewImages.setVisibility(View.VISIBLE);
                // Span count is min(image count, 2): one image fills a single column, and three
                // images lay out in two columns over two rows.
                holder.recyclerViewImages.setLayoutManager(new GridLayoutManager(context, Math.min(msg.getImageUrls().size(), 2), RecyclerView.VERTICAL, false));
                holder.recyclerViewImages.setAdapter(adapter);
                holder.llRootAudioPro.setVisibility(View.GONE);
            } else if (!msg.getVideoUrls().isEmpty()) {
                Log.e("--getVideoUrls", " : " + msg.getVideoUrls());
                if (msg.getRead()) {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_read);
                } else {
                    holder.imageViewReadUnread.setImageResource(R.drawable.check_unread_black);
                }
                holder.textTime.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.llRootClientMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textViewMessage.setVisibility(View.GONE);
                holder.rlVideoThumb.setVisibility(View.VISIBLE);
                holder.recyclerViewImages.setVisibility(View.GONE);
                // With no stored thumbnail, the video URL itself is passed to Glide.
                // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
                // loads.
                if (msg.getVideo_thumb().isEmpty()) {
                    Glide.with(context)
                            .load(msg.getVideoUrls())
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.imageViewVideoThumb);
                } else {
                    Glide.with(context)
                            .load(msg.getVideo_thumb())
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.imageViewVideoThumb);
                }

                // VideoPlayerActivity receives the video URL under the "videoUrl" extra.
                holder.rlVideoThumb.setOnClickListener(v -> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", msg.getVideoUrls());
                    context.startActivity(intent);
                });
                holder.llRootAudioPro.setVisibility(View.GONE);
            } else if (msg.getSound_url() != null) {
                Log.e("--getSound_url", " : " + msg.getSound_url());
                holder.textViewMessage.setVisibility(View.GONE);
                holder.rlVideoThumb.setVisibility(View.GONE);
                holder.llRootAudioPro.setVisibility(View.VISIBLE);
                holder.recyclerViewImages.setVisibility(View.GONE);
                holder.llRootClientMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.chat_item_tv_bg, null));
                // Duration is in seconds: for 125, toMinutes gives 2 and the seconds part is 125 -
                // 120 = 5, shown as "02:05".
                long duration = msg.getDuration();
                holder.tvAudioPlayerTimerPro.setText(String.format("%s:%s", formatter.format(TimeUnit.SECONDS.toMinutes(duration)), formatter.format(TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration)))));
//Disable touch on SeekBar
                holder.seekBarPro.setOnTouchListener((v, event) -> true);

                // One handler covers three cases: switching from another row, pausing this row
                // while it plays, and starting or resuming this row.
                holder.imageViewPlayAudioPro.setOnClickListener(v -> {

                    // On a switch, the old player is released and the old row's seek bar, icon and
                    // timer are restored. This must run before isProAudio and currentPlayerPostion
                    // are overwritten below, because it reads both. Setting mediaPlayer to null
                    // and isPlaying to false forces a fresh player for this row.
                    if (currentPlayerPostion != position) {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            myHandler.removeCallbacks(UpdateSongTime);
                            currentSeekBar.setProgress(0);
                            // The old row's full duration is read from the list at the index that
                            // still owns the player, then formatted the same way as a freshly
                            // bound row.
                            long duration1 = messages.get(currentPlayerPostion).getDuration();
                            currentImageViewPlayAudio.setImageResource(isProAudio ? R.drawable.ic_play : R.drawable.ic_play_black);
                            tvCurrentTimer.setText(String.format("%s:%s", formatter.format(TimeUnit.SECONDS.toMinutes(duration1)), formatter.format(TimeUnit.SECONDS.toSeconds(duration1) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration1)))));
                        }
                        mediaPlayer = null;
                        isPlaying = false;
                    }

                    isProAudio = true;

                    currentPlayerPostion = position;

                    // Only reachable for the owning row while it plays. It pauses and stores the
                    // millisecond position that the resume path seeks back to.
                    if (isPlaying) {
                        mediaPlayer.pause();
                        currentPlayerTime = mediaPlayer.getCurrentPosition();
                        isPlaying = false;
                        holder.imageViewPlayAudioPro.setImageResource(R.drawable.ic_play);

                    } else {
                        // A null player means this row has no paused session, so a new player is
                        // created from the sound URL. Otherwise playback resumes from
                        // currentPlayerTime.
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(context, Uri.parse(msg.getSound_url()));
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

                        // A fresh start makes this row's timer, seek bar and play icon the ones
                        // UpdateSongTime and the next switch act on. The seek bar max is in
                        // milliseconds, matching getCurrentPosition.
                        mediaPlayer.setOnPreparedListener(mp -> {
                            mediaPlayer.start();
                            tvCurrentTimer = holder.tvAudioPlayerTimerPro;
                            currentSeekBar = holder.seekBarPro;
                            currentImageViewPlayAudio = holder.imageViewPlayAudioPro;
                            holder.seekBarPro.setMax(mediaPlayer.getDuration());
                            isPlaying = true;
                        });

                        // When playback ends, this row's timer returns to the full duration, its
                        // icon and seek bar reset, and updates stop. The player is released and
                        // nulled so the next click on any row builds a new one;
                        // currentPlayerPostion still names this row.
                        mediaPlayer.setOnCompletionListener(mp -> {
                            holder.tvAudioPlayerTimerPro.setText(String.format("%s:%s", formatter.format(TimeUnit.SECONDS.toMinutes(duration)), formatter.format(TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration)))));
                            holder.imageViewPlayAudioPro.setImageResource(R.drawable.ic_play);
                            holder.seekBarPro.setProgress(0);
                            isPlaying = false;
                            myHandler.removeCallbacks(UpdateSongTime);
                            mp.release();
                            mediaPlayer = null;
                        });

                        // Progress is set right away so a resumed row shows its position before
                        // the first UpdateSongTime tick at 100 ms; later ticks come every 1000 ms.
                        int startTime = mediaPlayer.getCurrentPosition();
                        holder.seekBarPro.setProgress(startTime);
                        holder.imageViewPlayAudioPro.setImageResource(R.drawable.ic_pause_white);
                        myHandler.postDelayed(UpdateSongTime, 100);

                    }
                });
                // DiskCacheStrategy.NONE keeps the picture out of Glide's disk cache, and a
                // circular progress placeholder shows while it loads.
                Glide.with(context)
                        .load(profilePicturePro)
                        .placeholder(CircularProgressBar.getProgressBar(context))
                        .thumbnail(0.5f)
                        .apply(new RequestOptions().centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageViewAudioProfilePicPro);
            } else {
                Log.e("--message", " : " + msg);
                // Plain text sits on chat_item_tv_bg with white time text and the plain
                // check_unread icon; image and video bubbles use the receiver background, dark
                // gray time text and check_unread_black.
                if (msg.getRead()) {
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
            // Set in every case, even when the text view is hidden, so a later switch to the text
            // layout on this holder shows this message's text.
            holder.textViewMessage.setText(msg.getMessageText());
            try {
                // A null timestamp skips parsing. If both formats fail, only a log line is written
                // and textTime keeps whatever an earlier bind put there.
                Date dateFormat = msg.getTimestamp() == null ? null : simpleDateFormat.parse(msg.getTimestamp());
                if (dateFormat != null) {
                    holder.textTime.setText(HH_MM.format(dateFormat));
                }
            } catch (ParseException e) {
                try {
                    Date dateFormat = simpleDateFormatDiff.parse(msg.getTimestamp());
                    if (dateFormat != null) {
                        holder.textTime.setText(HH_MM.format(dateFormat));
                    }
                } catch (ParseException ex) {
                    Log.e("ParseException", " : " + ex.getLocalizedMessage());
                }
            }
            // The label under the bubble shows the raw timestamp string, not a reformatted one.
            holder.textDateTime.setText(msg.getTimestamp());
        } else {
            // Hides textDateTimePro when the next message's receiver id equals the current user's
            // "P" id, that is, when it is also addressed to the current user.
            if (position + 1 < messages.size()) {
                if (messages.get(position + 1).getReciverId().equals("P" + AppConstants.getUserID(context))) {
                    holder.textDateTimePro.setVisibility(View.GONE);
                } else {
                    holder.textDateTimePro.setVisibility(View.VISIBLE);
                }
            }
            holder.llRootClient.setVisibility(View.GONE);
            holder.llRootPro.setVisibility(View.VISIBLE);
            holder.llRootProMessage.setOnClickListener(null);
            if (imageSize > 0) {
                // Same photo list launch as the current user's side, but without the bookingId
                // extra.
                holder.llRootProMessage.setOnClickListener(v -> {
                    Intent intent = new Intent(context, MessagePhotosListActivity.class);
                    intent.putExtra("isViewOnly", false);
                    intent.putParcelableArrayListExtra("photos", msg.getImageUrls());
                    context.startActivity(intent);
                });

                holder.llRootProMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
                ChatPhotosAdapter adapter = new ChatPhotosAdapter(msg.getImageUrls(), context, null);
                holder.recyclerViewImagesPro.setVisibility(View.VISIBLE);
                holder.recyclerViewImagesPro.setLayoutManager(new GridLayoutManager(context, Math.min(msg.getImageUrls().size(), 2), RecyclerView.VERTICAL, false));
                holder.recyclerViewImagesPro.setAdapter(adapter);
                holder.textViewMessagePro.setVisibility(View.GONE);
                holder.rlVideoThumbPro.setVisibility(View.GONE);
                holder.llRootAudioClient.setVisibility(View.GONE);
            } else if (!msg.getVideoUrls().isEmpty()) {
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.llRootProMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.textViewMessagePro.setVisibility(View.GONE);
                holder.rlVideoThumbPro.setVisibility(View.VISIBLE);
                holder.llRootAudioClient.setVisibility(View.GONE);
                holder.recyclerViewImagesPro.setVisibility(View.GONE);
                if (msg.getVideo_thumb().isEmpty()) {
                    Glide.with(context)
                            .load(msg.getVideoUrls())
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.imageViewVideoThumbPro);
                } else {
                    Glide.with(context)
                            .load(msg.getVideo_thumb())
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.imageViewVideoThumbPro);
                }

                holder.rlVideoThumbPro.setOnClickListener(v -> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", msg.getVideoUrls());
                    context.startActivity(intent);
                });
            } else if (msg.getSound_url() != null) {
                holder.textViewMessagePro.setVisibility(View.GONE);
                holder.rlVideoThumbPro.setVisibility(View.GONE);
                holder.llRootAudioClient.setVisibility(View.VISIBLE);
                holder.recyclerViewImagesPro.setVisibility(View.GONE);
                long duration = msg.getDuration();

                holder.tvAudioPlayerTimerClient.setText(String.format("%s:%s", formatter.format(TimeUnit.SECONDS.toMinutes(duration)), formatter.format(TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration)))));
//Disable touch on SeekBar
                holder.seekBarClient.setOnTouchListener((v, event) -> true);

                // Same three-case logic as the current user's audio handler, using the client
                // audio views, the ic_play_black and ic_pause_black icons, and isProAudio set to
                // false.
                holder.imageViewPlayAudioClient.setOnClickListener(v -> {
                    if (currentPlayerPostion != position) {

                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            mediaPlayer.release();
                            myHandler.removeCallbacks(UpdateSongTime);
                            currentSeekBar.setProgress(0);
                            // The old row's icon is reset according to the isProAudio value left
                            // by the previous click, which may be the other tree's audio row.
                            long duration1 = messages.get(currentPlayerPostion).getDuration();
                            currentImageViewPlayAudio.setImageResource(isProAudio ? R.drawable.ic_play : R.drawable.ic_play_black);
                            tvCurrentTimer.setText(String.format("%s:%s", formatter.format(TimeUnit.SECONDS.toMinutes(duration1)), formatter.format(TimeUnit.SECONDS.toSeconds(duration1) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration1)))));
                        }
                        mediaPlayer = null;
                        isPlaying = false;
                    }
                    isProAudio = false;

                    currentPlayerPostion = position;

                    if (isPlaying) {
                        mediaPlayer.pause();
                        currentPlayerTime = mediaPlayer.getCurrentPosition();
                        isPlaying = false;
                        holder.imageViewPlayAudioClient.setImageResource(R.drawable.ic_play_black);

                    } else {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(context, Uri.parse(msg.getSound_url()));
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

                        mediaPlayer.setOnPreparedListener(mp -> {
                            mediaPlayer.start();
                            tvCurrentTimer = holder.tvAudioPlayerTimerClient;
                            currentSeekBar = holder.seekBarClient;
                            currentImageViewPlayAudio = holder.imageViewPlayAudioClient;
                            holder.seekBarClient.setMax(mediaPlayer.getDuration());
                            isPlaying = true;
                        });

                        // Resets this row and frees the player just as the other tree's completion
                        // listener does, but with ic_play_black.
                        mediaPlayer.setOnCompletionListener(mp -> {
                            holder.tvAudioPlayerTimerClient.setText(String.format("%s:%s", formatter.format(TimeUnit.SECONDS.toMinutes(duration)), formatter.format(TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration)))));
                            holder.imageViewPlayAudioClient.setImageResource(R.drawable.ic_play_black);
                            holder.seekBarClient.setProgress(0);
                            isPlaying = false;
                            myHandler.removeCallbacks(UpdateSongTime);
                            mp.release();
                            mediaPlayer = null;
                        });

                        int startTime = mediaPlayer.getCurrentPosition();
                        holder.seekBarClient.setProgress(startTime);
                        holder.imageViewPlayAudioClient.setImageResource(R.drawable.ic_pause_black);
                        myHandler.postDelayed(UpdateSongTime, 100);

                    }
                });
                Glide.with(context)
                        .load(profileUrl)
                        .placeholder(CircularProgressBar.getProgressBar(context))
                        .thumbnail(0.5f)
                        .apply(new RequestOptions().centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageViewAudioProfilePicClient);
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
            } else {
                holder.textTimePro.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.llRootProMessage.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.reciver_chat_tv, null));
                holder.rlVideoThumbPro.setVisibility(View.GONE);
                holder.textViewMessagePro.setVisibility(View.VISIBLE);
                holder.llRootAudioClient.setVisibility(View.GONE);
                holder.recyclerViewImagesPro.setVisibility(View.GONE);
            }

            // Only the other party's messages are translated. With no stored translation yet, the
            // original shows now and translateText asks for one; its callback stores a result, so
            // the next bind of this row shows it without asking again.
            if (isTranslate) {
                if (msg.getTranslatedText() == null) {
                    holder.textViewMessagePro.setText(msg.getMessageText());
                    translateText(msg, position);
                } else {
                    holder.textViewMessagePro.setText(msg.getTranslatedText());
                }
            } else {
                holder.textViewMessagePro.setText(msg.getMessageText());
            }

            // A failed parse of the first format is reported to Sentry and retried with
            // simpleDateFormatDiff. A second failure is also reported, and the time view keeps its
            // earlier text.
            try {
                Date dateMessage = null;
                if (msg.getTimestamp() != null) {
                    dateMessage = simpleDateFormat.parse(msg.getTimestamp());
                }
                if (dateMessage != null) {
                    holder.textTimePro.setText(HH_MM.format(dateMessage));
                }
            } catch (ParseException e) {
                Sentry.captureException(e);
                try {
                    Date dateMessage1 = simpleDateFormatDiff.parse(msg.getTimestamp());
                    holder.textTimePro.setText(HH_MM.format(dateMessage1));
                } catch (ParseException parseException) {
                    Sentry.captureException(parseException);
                }
                e.printStackTrace();
            }
            holder.textDateTimePro.setText(msg.getTimestamp());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * With true and at least one message still untranslated, a batch starts and the list is
     * redrawn once when it finishes. Otherwise every row is rebound right away to switch between
     * original and stored text. Stored translations are kept when turning translation off.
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
     * True at the first message whose sender id starts with "C", whose text is non-empty and whose
     * translated text is null; false for an empty list or when none qualify. It uses the same
     * selection rule as translationProcess.
     */
    private boolean isNeedToTranslate() {
        for (ObjectModle ob : messages) {
            if (ob.getSenderId().startsWith("C")) {
                String message = ob.getMessageText();
                if (message != null && !message.isEmpty()) {
                    String translatedMessage = ob.getTranslatedText();
                    if (translatedMessage == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null text returns without a request. A null result stores the original text, so bind stops
     * asking for this row. The scroll is posted so it runs after the change is processed.
     */
    private void translateText(ObjectModle message, int position) {
        if (message.getMessageText() == null) {
            return;
        }
        mlTranslation.translate(message.getMessageText(), translatedText -> {
            if (translatedText == null) {
                message.setTranslatedText(message.getMessageText());
            } else {
                message.setTranslatedText(translatedText);
            }
            notifyItemChanged(position);
            recyclerView.post(() -> recyclerView.scrollToPosition(position));
        });
    }

    /**
     * Queues one translation per qualifying message and tracks the pending indices as strings.
     * List.remove(String) then removes by value rather than by position: with "3" and "7" pending,
     * the callback for 3 leaves ["7"], and the callback for 7 empties the list and triggers a
     * single notifyDataSetChanged.
     */
    private void translationProcess() {

        List<String> list = new ArrayList<>();
        for (int i = 0, messagesSize = messages.size(); i < messagesSize; i++) {
            ObjectModle ob = messages.get(i);
            if (ob.getSenderId().startsWith("C")) {
                String message = ob.getMessageText();
                if (message != null && !message.isEmpty()) {
                    String translatedMessage = ob.getTranslatedText();
                    if (translatedMessage == null) {
                        list.add(String.valueOf(i));
                        // finalI copies the loop index because the lambda can capture only an
                        // effectively final variable.
                        int finalI = i;
                        mlTranslation.translate(message, translatedText -> {
                            if (translatedText == null) {
                                messages.get(finalI).setTranslatedText(message);
                            } else {
                                messages.get(finalI).setTranslatedText(translatedText);
                            }
                            list.remove(String.valueOf(finalI));
                            if (list.isEmpty()) notifyDataSetChanged();
                        });

                    }
                }
            }
        }
    }

    /**
     * Reads the player position in milliseconds and shows it as mm:ss, so 75300 ms gives 1 minute
     * and 75 - 60 = 15 seconds, shown as "01:15". The seek bar max was set from getDuration in the
     * same unit. It reschedules itself every second and stops only through removeCallbacks on a
     * switch or on completion.
     */
    private final Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            int startTime = mediaPlayer.getCurrentPosition();
            tvCurrentTimer.setText(String.format("%s:%s", formatter.format(TimeUnit.MILLISECONDS.toMinutes(startTime)), formatter.format(TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime)))));
            currentSeekBar.setProgress(startTime);
            myHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Looks up both bubble trees once per inflated view. Names don't follow the trees:
     * llRootAudioPro and its controls are shown in the current user's branch next to llRootClient,
     * while llRootAudioClient is shown in the other branch with llRootPro.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewMessage;
        private final TextView textTime;
        private final TextView textDateTime;
        private final TextView textViewMessagePro;
        private final TextView textTimePro;
        private final TextView textDateTimePro;
        private final ImageView imageViewReadUnread;
        private final LinearLayout llRootPro;
        private final LinearLayout llRootClient;
        private final ImageView imageViewVideoThumb;
        private final ImageView imageViewVideoThumbPro;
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
        /**
         * tvShowDay sits outside both trees and is set on every bind by the firstTime check.
         */
        private final TextView tvShowDay;

        public ViewHolder(@NonNull View itemView) {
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
}
