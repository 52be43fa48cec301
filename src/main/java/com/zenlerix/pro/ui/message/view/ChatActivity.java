/*
 * Runs the chat screen for one booking. Messages live under Chat/<book_id> in the Firebase
 * Realtime Database: they are read once, then a child listener follows additions and changes, and
 * new text, photo, video and voice messages are pushed to the same node. Media is first uploaded
 * to Firebase Storage, and each download URL goes into a message map along with sender and
 * receiver ids, a read flag, timestamps, and the sender's name and picture. Every send also calls
 * sendChatNotification and sendMessageToSlackChat through the Retrofit APIInterface. Shared fields
 * connect these flows: messages with readUnreadStatusHashMap, loadedMessagesKey, and
 * chatMessageLatestKey, which decides whether new photos extend the last message.
 */
package com.zenlerix.pro.ui.message.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.JsonObject;
import com.roomorama.caldroid.CaldroidFragment;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.DateUtil;
import com.zenlerix.pro.Utils.ImageUtil;
import com.zenlerix.pro.Utils.KeyboardUtils;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.MessagePhoto;
import com.zenlerix.pro.dto.SlackChatMessageRequest;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.message.adapter.ChatMessagesAdapter;
import com.zenlerix.pro.ui.message.adapter.SelectDaysAdapter;
import com.zenlerix.pro.ui.message.adapter.SelectTimeAdapter;
import com.zenlerix.pro.ui.message.model.ObjectModle;
import com.zenlerix.pro.ui.message.model.SelectTimeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import io.sentry.Sentry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivityWithPermission, whose onGranted and onDenied callbacks, overridden below,
 * are the only writers of isPermisionGranted after checkAndRequestPermissions runs.
 */
public class ChatActivity extends BaseActivityWithPermission {

    /**
     * Request code used only for the RECORD_AUDIO request; onRequestPermissionsResult compares
     * against it to keep audio results apart from every other code, which is treated as a camera
     * result.
     */
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1275;
    /**
     * Set during construction, so it is usable as a Context in field initialisers and callbacks
     * before and after onCreate.
     */
    private final Context mContext = ChatActivity.this;
    /**
     * Both are filled from intent extras in onCreate. book_id names the database node, storage
     * paths and API bodies. client_id forms the receiver id and is passed through Long.parseLong
     * on every send, so it must hold digits.
     */
    private String book_id = "", client_id = "";
    /**
     * Created in onCreate after the views are found; addMessages relies on it already existing
     * because it calls notifyDataSetChanged first thing.
     */
    private ChatMessagesAdapter adapter;
    /**
     * List shared with ChatMessagesAdapter. After the clear in addMessages, entries are only
     * appended or replaced in place, which keeps the positions stored in readUnreadStatusHashMap
     * valid.
     */
    private final List<ObjectModle> messages = new ArrayList<>();
    /**
     * Set by onGranted and onDenied. Each media button and every picker option checks it and calls
     * requestPermission instead when it is false.
     */
    private boolean isPermisionGranted = false;
    /**
     * MediaStore row created in TakePhoto for the camera app to write into. It is saved in
     * onSaveInstanceState and read back in onCreate, so the camera result can still find it if the
     * activity is recreated while the camera is open.
     */
    private Uri mCapturedImageURI;
    /**
     * MediaStore row from takeVideoFromCamera, used as the fallback when the camera result intent
     * carries no data URI.
     */
    private Uri mCapturedVideoURI;
    /**
     * Collects one height/imageurl/width map per uploaded photo for the current batch. Each
     * launcher clears it before a batch starts, and uploadImage passes it to storeLink once its
     * URI list is empty.
     */
    private final List<HashMap<String, Object>> photoChatFirebases = new ArrayList<>();
    /**
     * Push key of the newest message when that message is a P-sender message with images,
     * otherwise empty. storeLink extends that message's ImageUrls instead of pushing a new message
     * while this is non-empty.
     */
    private String chatMessageLatestKey = "";
    /**
     * Points at Chat/<book_id>. Message children are push keys, and string status children such as
     * --Pro_status and --Client_status sit beside them, which is why the readers filter by value
     * type.
     */
    private DatabaseReference reference;

    /**
     * Result of the multi-select image picker. Several picks arrive as ClipData, a single pick as
     * getData, and null URIs are skipped, so the list may end up empty.
     */
    ActivityResultLauncher<Intent> resultLauncherSelectGallryPhoto = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<Uri> fileUriList = new ArrayList<>();
                    Intent data = result.getData();
                    if (data != null) {
                        // When ClipData is present, only its items are used and getData is not
                        // read.
                        if (data.getClipData() != null) {
                            ClipData clipData = data.getClipData();
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                Uri uri = item.getUri();
                                if (uri != null)
                                    fileUriList.add(uri);
                            }
                        } else {
                            Uri uri = data.getData();
                            if (uri != null)
                                fileUriList.add(uri);
                        }
                        // The batch buffer is reset here rather than inside uploadImage, because
                        // uploadImage calls itself once per file and must keep what earlier files
                        // added.
                        photoChatFirebases.clear();
                        showProgressDialog();
                        // An empty list still reaches uploadImage, which then calls storeLink with
                        // an empty photo list and hides the dialog.
                        uploadImage(fileUriList);
                    }
                }
            });
    /**
     * Listener created by addUpdateMessageListener, kept so onDestroy can detach it from
     * reference.
     */
    private ChildEventListener childEventListener = null;
    /**
     * Audio output path, chosen once in onCreate, so each new recording in this activity writes to
     * the same file.
     */
    private String mFileName = null;
    /**
     * Non-null only from the delayed start until stop, release or a failed prepare. ACTION_UP uses
     * this null check to decide whether there is anything to stop and upload.
     */
    private MediaRecorder mRecorder;
    /**
     * Set on ACTION_DOWN and cleared by a short tap or onDestroy. The delayed start reads it, so a
     * tap that ends before the delay never starts the recorder.
     */
    private boolean isOnHold = false;
    /**
     * Single video pick from the content picker. The returned URI is passed straight to
     * uploadVideo.
     */
    ActivityResultLauncher<Intent> startForResultSelectVideoGallery = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        uploadVideo(data.getData());
                    }
                }
            });
    ActivityResultLauncher<Intent> startForResultSelectVideoCamera = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Prefers the URI returned in the result intent and falls back to
                    // mCapturedVideoURI, the MediaStore row passed as EXTRA_OUTPUT. Nothing is
                    // uploaded when both are null.
                    Uri videoUri = data != null && data.getData() != null ? data.getData() : mCapturedVideoURI;
                    if (videoUri != null) {
                        uploadVideo(videoUri);
                    }
                }
            });
    /**
     * The camera wrote into mCapturedImageURI, so the result intent is not read. That single URI
     * then goes through the same batch path as gallery picks.
     */
    ActivityResultLauncher<Intent> startForResultSelectPhotoCamera = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ArrayList<Uri> comment_pic_list = new ArrayList<>();
                    comment_pic_list.add(mCapturedImageURI);
                    photoChatFirebases.clear();
                    showProgressDialog();
                    uploadImage(comment_pic_list);
                }
            });
    /**
     * Created during construction on the main thread. UpdateSongTime is posted and removed through
     * this one instance, so removeCallbacks can find the pending run.
     */
    private final Handler myHandler = new Handler();
    private TextView tvAudioRecordingTime;
    /**
     * Whole seconds since recording began. It is reset to zero just before the first timer post
     * and incremented by each UpdateSongTime run.
     */
    private int timerCount = 0;
    /**
     * Pads minutes and seconds to two digits: 7 is shown as 07 and 0 as 00.
     */
    private final DecimalFormat formatter = new DecimalFormat("00");
    private EmojiconEditText editTextMessage;
    private RecyclerView recycler_view;
    private RecyclerView rv_select_time, rv_calender;
    /**
     * Thirty-one day labels in EEE dd MMM yyyy form, with today first. They are built in onCreate
     * before setSelectTimeData hands them to SelectDaysAdapter.
     */
    private String[] days1;
    private SelectTimeAdapter selectTimeAdapter;
    private CaldroidFragment caldroidFragment;
    /**
     * Written by the SelectDaysAdapter callback and then overwritten by the day picker's
     * scroll-stop listener, which stores it as yyyy-MM-dd.
     */
    private String Reschedule_date;
    private RelativeLayout btn_send;
    private UserDTO userDTO = null;
    /**
     * Behavior of the bottom_sheet view. downArrow collapses it, and the callback registered in
     * onCreate does nothing.
     */
    private BottomSheetBehavior behavior;
    private SelectDaysAdapter selectdaysAdapter;
    /**
     * Flipped by the ivTranslate button and passed to adapter.translate each time; it starts
     * false.
     */
    private boolean isTranslate = false;
    private TextView tvOnlineStatus;
    private LinearLayout llCameraAndMic, llAudioRecording, llMessageInput;
    private ImageView imageViewMic;
    /**
     * Wall-clock milliseconds at ACTION_DOWN. ACTION_UP subtracts it to tell a tap from a hold.
     */
    private long startClickTime;
    /**
     * The same 200 ms serves twice: as the delay before recording starts and as the press length
     * below which a release counts as a tap.
     */
    private static final int MAX_CLICK_DURATION = 200;
    /**
     * Last hold_to_record hint. It is closed before a new one is shown and when recording begins,
     * so at most one is open.
     */
    private ViewTooltip.TooltipView viewTooltip;
    /**
     * The --Pro_status child of the chat node. An open keyboard writes typing..., a closed
     * keyboard writes Online, and the back press writes an empty string.
     */
    private DatabaseReference typing_me;
    /**
     * Keys seen by the one-time load. A Firebase child listener fires onChildAdded once for every
     * existing child when attached, and this list stops those from being added twice.
     */
    private final List<String> loadedMessagesKey = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before anything else, so a camera result delivered to a recreated activity
            // still has its target URI.
            mCapturedImageURI = savedInstanceState.getParcelable("capturedImageUri");
        }
        setContentView(R.layout.activity_chat);
        // May be null. Every send path then stores empty SenderName and SenderProfile values
        // instead of reading it.
        userDTO = AppConstants.getUserInfo(mContext);
        rv_select_time = findViewById(R.id.rv_select_time);
        rv_calender = findViewById(R.id.rv_calender);
        ImageView downArrow = findViewById(R.id.downArrow);
        btn_send = findViewById(R.id.btn_send);
        recycler_view = findViewById(R.id.recycler_view);
        tvAudioRecordingTime = findViewById(R.id.tvAudioRecordingTime);
        editTextMessage = findViewById(R.id.editTextMessage);
        ImageView galleryImage = findViewById(R.id.galleryImage);
        ImageView backImage = findViewById(R.id.imageViewBack);
        CircleImageView civProfilePic = findViewById(R.id.civProfilePic);
        TextView tvTitle = findViewById(R.id.textViewTitle);
        tvOnlineStatus = findViewById(R.id.tvOnlineStatus);
        ImageView imageViewCamera = findViewById(R.id.imageViewCamera);
        imageViewMic = findViewById(R.id.imageViewMic);
        llCameraAndMic = findViewById(R.id.llCameraAndMic);
        llMessageInput = findViewById(R.id.llMessageInput);
        llAudioRecording = findViewById(R.id.llAudioRecording);

        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra("name"));
        book_id = intent.getStringExtra("book_id");
        client_id = intent.getStringExtra("client_id");
        String profilePic = intent.getStringExtra("profile_url");
        behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        mFileName = getExternalCacheDir().getAbsolutePath();
        // For book_id 42 this gives the external cache directory plus /42_ and a random UUID with
        // .mp4. The UUID is drawn once per activity instance.
        mFileName = mFileName + "/" + book_id + "_" + UUID.randomUUID().toString() + ".mp4";
        ImageView ivTranslate = findViewById(R.id.ivTranslate);
        ProgressBar progressBarTranslation = findViewById(R.id.progressBarTranslation);
        // The adapter reads adapter.translate's argument; the button alternates it true, false,
        // true on successive taps.
        ivTranslate.setOnClickListener(v -> {
            isTranslate = !isTranslate;
            adapter.translate(isTranslate);
        });

        // Disk caching is turned off, so the picture is fetched again on each open. A progress
        // placeholder and a half-size thumbnail are shown first.
        Glide.with(this).load(profilePic).placeholder(CircularProgressBar.getProgressBar(this)).thumbnail(0.5f).apply(
                new RequestOptions().centerCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).into(
                civProfilePic);

        // Camera access, plus storage write below Android Q, is requested as soon as the screen
        // opens. The outcome arrives through onGranted or onDenied.
        requestPermission();
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        downArrow.setOnClickListener(v -> behavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
        // callCalender later replaces this instance with a new one built the same way, so the
        // field ends up holding the second fragment.
        caldroidFragment = new CaldroidSampleCustomFragmentNew(ChatActivity.this);
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so March gives 2 and 3 is stored in the arguments.
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", false);
            args.putBoolean("showNavigationArrows", true);

            caldroidFragment.setArguments(args);
        }
        SimpleDateFormat formatter = new SimpleDateFormat("EEE dd MMM yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Holds today plus thirty days. Calendar.add rolls across month and year ends, so a list
        // started near the end of a month continues into the next one.
        days1 = new String[31];
        for (int i = 0; i < days1.length; i++) {
            days1[i] = formatter.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        // Must run after days1 is filled, because setSelectTimeData passes days1 to
        // SelectDaysAdapter.
        setSelectTimeData();

        // Back arrow finishes directly and does not run onBackPressed, so --Pro_status is not
        // cleared on this path.
        backImage.setOnClickListener(v -> ChatActivity.this.finish());
        // Reschedule starts from the booking's chat, for the booking of this chat.
        findViewById(R.id.ivReschedule).setOnClickListener(
                v -> startActivity(new Intent(mContext, RescheduleActivity.class).putExtra("book_id", book_id)));
        // Opens the four-choice photo and video dialog. Each choice checks the permission itself.
        galleryImage.setOnClickListener(v -> picVideoDialog());
        imageViewCamera.setOnClickListener(v -> {
            if (isPermisionGranted) {
                TakePhoto();
            } else {
                requestPermission();
            }
        });
        // The click listener does nothing. Recording is driven entirely by the touch listener
        // below.
        imageViewMic.setOnClickListener(v -> {
        });
        // Press and hold records. ACTION_DOWN schedules the start after MAX_CLICK_DURATION, and
        // ACTION_UP or ACTION_CANCEL either shows the hold hint for a tap or stops and uploads.
        // Returning false leaves the event to the view's own handling.
        imageViewMic.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only RECORD_AUDIO is checked here. Without it, the press asks for the
                    // permission under REQUEST_AUDIO_PERMISSION_CODE and records nothing.
                    if (CheckPermissions()) {
                        Calendar calendar1 = Calendar.getInstance();
                        startClickTime = calendar1.getTimeInMillis();
                        isOnHold = true;
                        // A separate Handler is used, so removeCallbacks on myHandler never
                        // cancels this start. It is stopped only by isOnHold being false when it
                        // runs.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            // False here only if a tap already ended. A 150 ms press clears
                            // isOnHold before this 200 ms task runs, so no recorder is created.
                            if (isOnHold) {
                                // Swaps the text row for the recording row. Both are swapped back
                                // after stop or after a failed prepare.
                                llMessageInput.setVisibility(View.GONE);
                                llAudioRecording.setVisibility(View.VISIBLE);
                                if (viewTooltip != null)
                                    viewTooltip.close();
                                // MediaRecorder needs the audio source, then the output format,
                                // then the encoder and output file, all before prepare. Calling
                                // them out of that order throws IllegalStateException.
                                mRecorder = new MediaRecorder();
                                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                                mRecorder.setAudioEncoder(MediaRecorder.OutputFormat.AMR_NB);
                                mRecorder.setOutputFile(mFileName);
                                mRecorder.setOnInfoListener((mr, what, extra) -> {

                                });
                                // On failure the recorder is released and nulled, and the input
                                // row is restored. A later ACTION_UP then finds mRecorder null and
                                // sends nothing.
                                try {
                                    mRecorder.prepare();
                                } catch (IOException e) {
                                    Sentry.captureException(e);
                                    Log.e("Exception_audio", "prepare() failed : " + e.getLocalizedMessage());
                                    mRecorder.release();
                                    mRecorder = null;
                                    llMessageInput.setVisibility(View.VISIBLE);
                                    llAudioRecording.setVisibility(View.GONE);
                                    return;
                                }
                                // The timer starts only after start succeeds. Its first tick comes
                                // one second later and shows 00:01.
                                mRecorder.start();
                                timerCount = 0;
                                myHandler.postDelayed(UpdateSongTime, 1000);
                            }
                        }, MAX_CLICK_DURATION);
                    } else {
                        requestPermissions();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Calendar calendar2 = Calendar.getInstance();
                    // Press length in milliseconds. For example, a press starting at 10,000 ms and
                    // ending at 10,450 ms gives 450, which counts as a hold.
                    long clickDuration = calendar2.getTimeInMillis() - startClickTime;
                    // The timer stops on every release, whether a tap or a finished recording.
                    myHandler.removeCallbacks(UpdateSongTime);
                    // A 120 ms press lands here. isOnHold is cleared so the pending start does
                    // nothing, and the hint is shown above the mic until tapped away or hidden
                    // after 10 seconds.
                    if (clickDuration < MAX_CLICK_DURATION) {
                        if (viewTooltip != null)
                            viewTooltip.close();
                        isOnHold = false;
                        viewTooltip = ViewTooltip
                                .on(ChatActivity.this, imageViewMic)
                                .autoHide(true, 10000)
                                .clickToHide(false)
                                .corner(30)
                                .textColor(Color.BLACK)
                                .color(Color.WHITE)
                                .position(ViewTooltip.Position.TOP)
                                .text(getResources().getString(R.string.hold_to_record))
                                .show();
                    } else {
                        // Null when prepare failed or no start has run. In that case nothing is
                        // stopped or sent, and the row visibility is left as it is.
                        if (mRecorder != null) {
                            try {
                                // MediaRecorder.stop throws a RuntimeException when no valid audio
                                // was captured, for example when released right after start. The
                                // catch then releases the recorder, and nothing is uploaded.
                                mRecorder.stop();
                                mRecorder.release();
                                mRecorder = null;
                                // Only an existing output file is uploaded. Its name does not
                                // change between recordings.
                                File file = new File(mFileName);
                                if (file.exists()) {
                                    uploadAudio(file);
                                }
                            } catch (Exception e) {
                                Sentry.captureException(e);
                                if (mRecorder != null) {
                                    mRecorder.release();
                                    mRecorder = null;
                                }
                            }
                            // The text row comes back after either a successful stop or a stop
                            // that threw.
                            llMessageInput.setVisibility(View.VISIBLE);
                            llAudioRecording.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
            return false;
        });
        // The adapter is given book_id, the contact's picture URL and the translation progress bar
        // along with the shared messages list.
        adapter = new ChatMessagesAdapter(mContext, messages, book_id, profilePic, progressBarTranslation,
                                          recycler_view);
        recycler_view.setAdapter(adapter);
        // Any insert, such as notifyItemInserted from the live listener, smooth-scrolls toward the
        // end of the list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                recycler_view.smoothScrollToPosition(adapter.getItemCount());
            }
        });

        // Initialises Firebase before FirebaseDatabase.getInstance is used on the next statement.
        FirebaseApp.initializeApp(mContext);

        // Everything for this chat, including messages and both status strings, lives under
        // Chat/<book_id>.
        reference = FirebaseDatabase.getInstance().getReference()
                .child("Chat")
                .child(book_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        // Must come after the adapter and reference exist, because addMessages notifies the
        // adapter and reads reference.
        addMessages();
        // Text send writes only to the database and does not touch messages. The new message
        // reaches the list through onChildAdded of the live listener.
        btn_send.setOnClickListener(v -> {
            // Only an exactly empty field is ignored. Whitespace-only text is sent.
            if (!editTextMessage.getText().toString().equals("")) {
                Map<String, Object> chatFirebase = new HashMap<>();
                String messageText = editTextMessage.getText().toString();
                // OriginalText keeps the unmasked input, while MessageText below gets the masked
                // form, and the notification and API calls receive the masked form too.
                chatFirebase.put("OriginalText", messageText);
                // Join digits separated by a space, then mask runs of five or more digits
                messageText = messageText.replaceAll("(\\d)\\s(\\d)", "$1$2");
                // Example: 555 123 4567 is first joined to 5551234567 and then becomes XXXXX. Each
                // join match consumes its second digit, so 1 2 3 becomes 12 3, which has no
                // five-digit run and stays unmasked.
                messageText = messageText.replaceAll("[0-9]{5,}", "XXXXX");
                chatFirebase.put("MessageText", messageText);
                chatFirebase.put("isRead", false);
                // pro_id is the bare user id as a string, while the sender and receiver ids below
                // carry the P and C prefixes that the readers test with startsWith.
                chatFirebase.put("pro_id", AppConstants.getUserID(mContext).toString());
                chatFirebase.put("SenderId", "P" + AppConstants.getUserID(mContext));
                chatFirebase.put("ReciverId", "C" + client_id);
                // Both DateUtil values are stored, one as timestamp and one as timestamp_gmt.
                chatFirebase.put("timestamp", DateUtil.getTime());
                chatFirebase.put("timestamp_gmt", DateUtil.getTimeGMT());
                if (userDTO == null)
                    chatFirebase.put("SenderName", "");
                else
                    chatFirebase.put("SenderName", userDTO.getFirstName());
                if (userDTO == null)
                    chatFirebase.put("SenderProfile", "");
                else
                    chatFirebase.put("SenderProfile", userDTO.getProfilepicurl());
                // push creates a new key that Firebase orders after existing push keys, so the
                // message sorts after the history.
                reference.push().setValue(chatFirebase);
                // Long.parseLong throws NumberFormatException when client_id is null or not
                // numeric, and that exception ends this click handler before the field is cleared.
                sendChatNotification(messageText, Long.parseLong(client_id));
                // Text messages carry an empty attachment list.
                sendMessageToSlackChat(messageText, Long.parseLong(client_id), new ArrayList<>());
                // Clearing the field fires afterTextChanged, which hides the send button and shows
                // the camera and mic row again.
                editTextMessage.setText("");
                adapter.notifyDataSetChanged();
            }
        });

        // Any exception from building the calendar fragment is reported to Sentry, and the screen
        // carries on without it.
        try {
            callCalender(savedInstanceState);
        } catch (Exception e) {
            Sentry.captureException(e);
        }

        // Only afterTextChanged acts. An empty field shows the camera and mic row, and any text
        // shows the send button instead.
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextMessage.getText().toString().isEmpty()) {
                    llCameraAndMic.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                } else {
                    llCameraAndMic.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                }
            }
        });
        // Written from here by the keyboard listener and onBackPressed. The live listener ignores
        // this child and shows only --Client_status.
        typing_me = reference.child("--Pro_status");
        // Every keyboard open or close writes the status string immediately, with no delay or
        // deduplication.
        KeyboardUtils.addKeyboardToggleListener(this, isOpen -> {
            if (isOpen) {
                typing_me.setValue("typing...");
            } else {
                typing_me.setValue("Online");
            }
        });
    }

    /**
     * Opens a content chooser for one video. Its result is handled by
     * startForResultSelectVideoGallery.
     */
    public void chooseVideoFromGallery() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startForResultSelectVideoGallery
                .launch(Intent.createChooser(intent, "Select Picture"));
    }

    /**
     * Creates an empty MediaStore video row for the camera app to fill. On Android Q and later it
     * uses the primary external volume URI.
     */
    private void takeVideoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        ContentValues values = new ContentValues();
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUri = getContentResolver().insert(android.provider.MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        } else {
            imageUri = getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                   values);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Stored before launching so the result handler can use it when the returned intent
        // carries no URI.
        mCapturedVideoURI = imageUri;
        startForResultSelectVideoCamera.launch(intent);
    }

    /**
     * Fixed two-slot array. On Android Q and later slot 1 is left at its default of 0 and passed
     * on as it is.
     */
    private void requestPermission() {
        int[] permissions = new int[2];
        permissions[0] = Permissions.CAMERA;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions[1] = Permissions.WRITE_EXTERNAL_STORAGE;
        }
        // checkAndRequestPermissions reports through onGranted or onDenied, which set
        // isPermisionGranted.
        checkAndRequestPermissions(this, permissions);
    }

    /**
     * Results for REQUEST_AUDIO_PERMISSION_CODE only show a toast. Any other request code falls
     * through to the camera check: if camera is still denied, the picker dialog is shown when a
     * rationale is due, otherwise camera is requested with code 0 unless this result is for code 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_AUDIO_PERMISSION_CODE) {
            // An interrupted request returns empty arrays. In that case no toast is shown.
            if (grantResults.length > 0) {
                boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // requestPermissions asks only for RECORD_AUDIO, so grantResults has length 1 and
                // only the first entry decides. A second entry would be checked if present.
                boolean permissionToStore = grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (permissionToRecord && permissionToStore) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_granted),
                                   Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_denied),
                                   Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                                                  Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(ChatActivity.this,
                                                                        Manifest.permission.CAMERA)) {
                    picVideoDialog();
                } else if (requestCode != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                                                      0);
                }
            }
        }
    }

    /**
     * Called by the base class once its requested permissions are granted. It unlocks the media
     * choices.
     */
    @Override
    public void onGranted() {
        isPermisionGranted = true;
    }

    /**
     * Called on denial. The media buttons keep asking through requestPermission until this flips.
     */
    @Override
    public void onDenied() {
        isPermisionGranted = false;
    }

    /**
     * Does nothing unless Utility.checkPermission returns true. Otherwise it creates a MediaStore
     * image row and launches the camera to write into it.
     */
    public void TakePhoto() {
        if (Utility.checkPermission(this)) {
            ContentValues values = new ContentValues();
            Date date = new Date();
            // The title is the current epoch milliseconds followed by .jpg, so two photos taken in
            // the same millisecond would share a title.
            values.put(MediaStore.Images.Media.TITLE, date.getTime() + ".jpg");

            Uri tempUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tempUri = getContentResolver().insert(MediaStore.Images.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            } else {
                tempUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                      values);
            }

            // Stored before launch, because the result handler reads only this field and
            // onSaveInstanceState keeps it across recreation.
            mCapturedImageURI = tempUri;

            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
            // Extra asking the camera app for the front camera. Whether it is honoured depends on
            // the camera app.
            intentPicture.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            startForResultSelectPhotoCamera.launch(intentPicture);
        }
    }

    /**
     * Image picker with multiple selection allowed. Its result is parsed by
     * resultLauncherSelectGallryPhoto.
     */
    public void onPickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        resultLauncherSelectGallryPhoto
                .launch(Intent.createChooser(intent, "Select Picture"));
    }

    /**
     * Uploads the URIs one at a time, in list order, by recursing from the upload callbacks; a
     * failed upload or URL request skips that file. The caller's list is consumed: the head is
     * removed after each upload. When the list is empty, the accumulated photoChatFirebases is
     * stored as one message and the progress dialog is hidden. An empty list on the first call
     * still calls storeLink.
     */
    public void uploadImage(List<Uri> fileUriList) {
        if (fileUriList.isEmpty()) {
            storeLink(photoChatFirebases);
            hideProgressDialog();
        } else {
            Uri fileUri = fileUriList.get(0);
            StorageReference ref =
                    FirebaseStorage.getInstance().getReference().child("images/" + UUID.randomUUID().toString());
            UploadTask uploadTask;
            // A null stream from compressImage makes the upload send the original file instead.
            InputStream imageStream = ImageUtil.compressImage(fileUri, this);
            if (imageStream == null) {
                uploadTask = ref.putFile(fileUri);
            } else {
                uploadTask = ref.putStream(imageStream);
            }
            uploadTask.addOnSuccessListener(taskSnapshot -> {
                // The message needs the public download URL, so it is fetched only after the
                // upload succeeds, and the next file waits for it.
                ref.getDownloadUrl().addOnSuccessListener(uri -> {
                    // A null URL skips the file the same way a failure does, so the batch keeps
                    // going.
                    if (uri == null) {
                        fileUriList.remove(0);
                        uploadImage(fileUriList);
                    } else {
                        // Defaults used when the bounds of the original cannot be read, so every
                        // stored photo has a size.
                        int height = 1280;
                        int width = 1280;
                        try {
                            // The original URI is read again, not the compressed stream, so the
                            // recorded size is the original's. A 4000 by 3000 source stores width
                            // 4000 and height 3000.
                            try (InputStream inputStream = getContentResolver().openInputStream(fileUri)) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // With inJustDecodeBounds set, decodeStream fills only outWidth
                                // and outHeight and returns no bitmap, so no pixel memory is used.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeStream(inputStream, null, options);
                                if (options.outWidth > 0 && options.outHeight > 0) {
                                    height = options.outHeight;
                                    width = options.outWidth;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The keys height, imageurl and width match what storeLink reads back and
                        // rebuilds from MessagePhoto.
                        HashMap<String, Object> photoChatFirebase = new HashMap<>();
                        photoChatFirebase.put("height", height);
                        photoChatFirebase.put("imageurl", String.valueOf(uri));
                        photoChatFirebase.put("width", width);
                        photoChatFirebases.add(photoChatFirebase);
                        // The head is removed only after its entry is added, so the recursion ends
                        // once every file has produced an entry or been skipped.
                        fileUriList.remove(0);
                        uploadImage(fileUriList);
                    }
                }).addOnFailureListener(e -> {
                    // Failure to get a URL drops this file and moves on. The batch still ends in
                    // storeLink.
                    fileUriList.remove(0);
                    uploadImage(fileUriList);
                });
            }).addOnFailureListener(e -> {
                // A failed upload is dropped the same way.
                fileUriList.remove(0);
                uploadImage(fileUriList);
            });
        }
    }

    /**
     * Reads the recording's duration, uploads the file, then pushes a message with sound_url and
     * duration. The progress dialog covers the upload and is hidden on success or on either
     * failure.
     */
    public void uploadAudio(File audioFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, Uri.parse(audioFile.getAbsolutePath()));
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (Exception e) {
            Sentry.captureException(e);
        }
        // METADATA_KEY_DURATION is in milliseconds, and integer division gives whole seconds, so
        // 4700 ms stores 4.
        int duration = Integer.parseInt(time) / 1000;
        showProgressDialog();
        // The storage path adds a random prefix to the local file name, which stays the same for
        // the activity's lifetime.
        StorageReference ref =
                FirebaseStorage.getInstance().getReference().child("message_images/" + UUID.randomUUID().toString() + "_" + audioFile.getName());
        // Uploads the local file directly with no compression step.
        UploadTask uploadTask = ref.putFile(Uri.fromFile(audioFile));
        uploadTask.addOnSuccessListener(taskSnapshot -> ref.getDownloadUrl().addOnSuccessListener(uri -> {

            HashMap<String, Object> chatFirebase = new HashMap<>();
            chatFirebase.put("sound_url", String.valueOf(uri));
            // The mic lives in llCameraAndMic, which afterTextChanged shows only while the input
            // is empty, so this field takes the current input as it stands.
            chatFirebase.put("MessageText", editTextMessage.getText().toString());
            chatFirebase.put("isRead", false);
            chatFirebase.put("pro_id", AppConstants.getUserID(mContext).toString());
            chatFirebase.put("SenderId", "P" + AppConstants.getUserID(mContext));
            chatFirebase.put("ReciverId", "C" + client_id);
            chatFirebase.put("timestamp", DateUtil.getTime());
            chatFirebase.put("timestamp_gmt", DateUtil.getTimeGMT());
            // Whole seconds, computed before the upload began.
            chatFirebase.put("duration", duration);
            if (userDTO == null)
                chatFirebase.put("SenderName", "");
            else
                chatFirebase.put("SenderName", userDTO.getFirstName());
            if (userDTO == null)
                chatFirebase.put("SenderProfile", "");
            else
                chatFirebase.put("SenderProfile", userDTO.getProfilepicurl());
            reference.push().setValue(chatFirebase);
            hideProgressDialog();
            // The notification uses a fixed string resource rather than the message text.
            sendChatNotification(getResources().getString(R.string.cleaner_has_a_voice_message_for_you),
                                 Long.parseLong(client_id));
            // The API call gets one attachment of type audio pointing at the download URL.
            List<SlackChatMessageRequest.Attachment> attachments = new ArrayList<>();
            SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
            attachment.setUrl(String.valueOf(uri));
            attachment.setType("audio");
            attachments.add(attachment);
            sendMessageToSlackChat(editTextMessage.getText().toString(), Long.parseLong(client_id), attachments);
        }).addOnFailureListener(e -> hideProgressDialog())).addOnFailureListener(e -> hideProgressDialog());
    }


    /**
     * Saves a photo batch. With no merge key, a new message is pushed. Otherwise the earlier
     * images of the newest message are put in front of the batch, and that message's ImageUrls
     * child is overwritten.
     */
    private void storeLink(List<HashMap<String, Object>> photoChatFirebase) {
        // Empty key means the newest message is not a P-sender image message, so a new message is
        // created.
        if (chatMessageLatestKey.isEmpty()) {
            HashMap<String, Object> chatFirebase = new HashMap<>();
            // The list is written as an array under ImageUrls, and each element keeps the three
            // keys set in uploadImage.
            chatFirebase.put("ImageUrls", photoChatFirebase);
            chatFirebase.put("MessageText", editTextMessage.getText().toString());
            chatFirebase.put("isRead", false);
            chatFirebase.put("pro_id", AppConstants.getUserID(mContext).toString());
            chatFirebase.put("SenderId", "P" + AppConstants.getUserID(mContext));
            chatFirebase.put("ReciverId", "C" + client_id);
            chatFirebase.put("timestamp", DateUtil.getTime());
            chatFirebase.put("timestamp_gmt", DateUtil.getTimeGMT());
            if (userDTO == null)
                chatFirebase.put("SenderName", "");
            else
                chatFirebase.put("SenderName", userDTO.getFirstName());
            if (userDTO == null)
                chatFirebase.put("SenderProfile", "");
            else
                chatFirebase.put("SenderProfile", userDTO.getProfilepicurl());
            reference.push().setValue(chatFirebase);
            sendChatNotification(getResources().getString(R.string.cleaner_has_shared_photo_with_you),
                                 Long.parseLong(client_id));
            List<SlackChatMessageRequest.Attachment> attachments = new ArrayList<>();
            for (HashMap<String, Object> hashMap : photoChatFirebase) {
                SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
                // Every map built in uploadImage has an imageurl, so requireNonNull holds for
                // batches from there.
                attachment.setUrl(Objects.requireNonNull(hashMap.get("imageurl")).toString());
                attachment.setType("image");
                attachments.add(attachment);
            }
            sendMessageToSlackChat(editTextMessage.getText().toString(), Long.parseLong(client_id), attachments);
        } else {
            // Takes the last list entry as the message named by chatMessageLatestKey. The load and
            // listener paths set the key only from the newest message, which keeps the two in
            // step.
            List<ObjectModle> chatFirebaseList = messages;
            List<MessagePhoto> list =
                    (List<MessagePhoto>) chatFirebaseList.get(chatFirebaseList.size() - 1).getImageUrls();
            List<HashMap<String, Object>> listImage = new ArrayList<>();
            if (list != null) {
                for (MessagePhoto photoChatFirebase1 : list) {
                    HashMap<String, Object> photoChatFirebaseItem = new HashMap<>();
                    photoChatFirebaseItem.put("height", photoChatFirebase1.getHeight());
                    photoChatFirebaseItem.put("imageurl", photoChatFirebase1.getImageurl());
                    photoChatFirebaseItem.put("width", photoChatFirebase1.getWidth());
                    listImage.add(photoChatFirebaseItem);
                }
            }
            if (!listImage.isEmpty()) {
                // Old images go first. Two existing photos plus three new ones give five, with the
                // old ones at index 0 and 1. The argument is the photoChatFirebases field itself,
                // so the field grows too, until the next batch clears it.
                photoChatFirebase.addAll(0, listImage);
            }
            // setValue replaces the whole ImageUrls list, and the live listener sees an
            // onChildChanged for that key, which updates the row in place.
            reference.child(chatMessageLatestKey).child("ImageUrls")
                    .setValue(photoChatFirebase);
            sendChatNotification(getResources().getString(R.string.cleaner_has_shared_photo_with_you),
                                 Long.parseLong(client_id));
            List<SlackChatMessageRequest.Attachment> attachments = new ArrayList<>();
            // The attachment list covers the merged set, so earlier photos of the message are sent
            // again alongside the new ones.
            for (HashMap<String, Object> hashMap : photoChatFirebase) {
                SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
                attachment.setUrl(Objects.requireNonNull(hashMap.get("imageurl")).toString());
                attachment.setType("image");
                attachments.add(attachment);
            }
            sendMessageToSlackChat(editTextMessage.getText().toString(), Long.parseLong(client_id), attachments);
        }
    }

    /**
     * First of a three-step chain: upload the video, then in genrateThumbnail upload a thumbnail,
     * then write the message in storeLinkVideo. A failure at any step dismisses the dialog and
     * writes nothing.
     */
    void uploadVideo(final Uri filePath) {
        AppProgressDialog.getInstance(this).show();
        StorageReference storageReference = FirebaseStorage.getInstance().getReference();
        String randomKey = UUID.randomUUID().toString();
        StorageReference videoRef = storageReference.child("videos/" + randomKey);
        UploadTask uploadTask = videoRef.putFile(filePath);
        // The dialog is dismissed here and shown again at the start of genrateThumbnail.
        uploadTask.addOnSuccessListener(taskSnapshot -> videoRef.getDownloadUrl().addOnSuccessListener(uri -> {
            AppProgressDialog.getInstance(ChatActivity.this).dismiss();
            // Passes the remote URL for the message and the local URI for building the thumbnail.
            genrateThumbnail(String.valueOf(uri), filePath);
        }).addOnFailureListener(e -> AppProgressDialog.getInstance(ChatActivity.this).dismiss()))
                .addOnFailureListener(e -> AppProgressDialog.getInstance(ChatActivity.this).dismiss());
    }

    /**
     * Builds a thumbnail from the local video, uploads it under a random videos/ path, and passes
     * both URLs to storeLinkVideo. Any exception in the synchronous part is logged, reported to
     * Sentry, and the dialog is closed.
     */
    private void genrateThumbnail(String videoUri, final Uri filePath) {
        AppProgressDialog.getInstance(this).show();
        try {
            StorageReference storageRef = FirebaseStorage.getInstance().getReference();
            StorageReference ref = storageRef.child("videos/" + UUID.randomUUID().toString() + "_" + Math.abs(
                    new Random().nextInt()));
            ByteArrayInputStream fis = createThumbnail(this, filePath);
            // When createThumbnail returns null, the dialog closes and no message is written, even
            // though the video itself is already in storage.
            if (fis == null) {
                AppProgressDialog.getInstance(ChatActivity.this).dismiss();
                return;
            }
            UploadTask uploadTask = ref.putStream(fis);
            uploadTask.addOnSuccessListener(taskSnapshot -> ref.getDownloadUrl().addOnSuccessListener(uri -> {
                AppProgressDialog.getInstance(ChatActivity.this).dismiss();
                storeLinkVideo(videoUri, String.valueOf(uri));
            }).addOnFailureListener(e -> AppProgressDialog.getInstance(ChatActivity.this).dismiss()))
                    .addOnFailureListener(e -> AppProgressDialog.getInstance(ChatActivity.this).dismiss());
        } catch (Exception e) {
            e.printStackTrace();
            AppProgressDialog.getInstance(ChatActivity.this).dismiss();
            Sentry.captureException(e);
        }

    }

    private void storeLinkVideo(String urls, String thumnail) {
        HashMap<String, Object> chatFirebase = new HashMap<>();
        // VideoUrls holds one URL string, unlike ImageUrls, which holds a list of maps.
        chatFirebase.put("VideoUrls", urls);
        chatFirebase.put("video_thumb", thumnail);
        chatFirebase.put("MessageText", editTextMessage.getText().toString());
        chatFirebase.put("isRead", false);
        chatFirebase.put("pro_id", AppConstants.getUserID(mContext).toString());
        chatFirebase.put("SenderId", "P" + AppConstants.getUserID(mContext));
        chatFirebase.put("ReciverId", "C" + client_id);
        chatFirebase.put("timestamp", DateUtil.getTime());
        chatFirebase.put("timestamp_gmt", DateUtil.getTimeGMT());
        if (userDTO == null)
            chatFirebase.put("SenderName", "");
        else
            chatFirebase.put("SenderName", userDTO.getFirstName());
        if (userDTO == null)
            chatFirebase.put("SenderProfile", "");
        else
            chatFirebase.put("SenderProfile", userDTO.getProfilepicurl());
        reference.push().setValue(chatFirebase);
        sendChatNotification(getResources().getString(R.string.cleaner_has_shared_video_with_you),
                             Long.parseLong(client_id));
        List<SlackChatMessageRequest.Attachment> attachments = new ArrayList<>();
        SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
        attachment.setUrl(urls);
        attachment.setType("video");
        attachments.add(attachment);
        sendMessageToSlackChat(editTextMessage.getText().toString(), Long.parseLong(client_id), attachments);
    }


    /**
     * Fills the two horizontal pickers in the bottom sheet: times from the time and time_suffix
     * resource arrays, and days from days1.
     */
    private void setSelectTimeData() {
        ArrayList<SelectTimeBean> dataList = new ArrayList<>();
        String[] time = getResources().getStringArray(R.array.time);
        String[] time_suffix = getResources().getStringArray(R.array.time_suffix);
        // Entries are paired by index, so time_suffix must have at least as many entries as time.
        for (int i = 0; i < time.length; i++) {
            SelectTimeBean model = new SelectTimeBean();
            model.setTime(time[i]);
            model.setTimePrefix(time_suffix[i]);
            dataList.add(model);
        }
        selectTimeAdapter = new SelectTimeAdapter(dataList, 4, rv_select_time);
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(mContext, PickerLayoutManager.HORIZONTAL,
                                                                          false);
        pickerLayoutManager.setChangeAlpha(true);
        pickerLayoutManager.setScaleDownBy(0.5f);
        pickerLayoutManager.setScaleDownDistance(0.7f);

        rv_select_time.setLayoutManager(pickerLayoutManager);
        rv_select_time.setAdapter(selectTimeAdapter);
        // Posted so the scroll runs after the first layout, when the last item's position can be
        // reached.
        rv_select_time
                .post(() -> rv_select_time.smoothScrollToPosition(selectTimeAdapter.getItemCount() - 1));

        // The snap helper stops scrolling with an item centred, and the scroll-stop listener then
        // receives that item.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // attach layout manager
        linearSnapHelper.attachToRecyclerView(rv_select_time);

        // The callback stores whatever string the adapter reports. The scroll-stop listener below
        // overwrites it with a yyyy-MM-dd value.
        selectdaysAdapter = new SelectDaysAdapter(days1, 4, rv_calender,
                                                  s -> Reschedule_date = s);
        PickerLayoutManager pickerLayoutManager1 = new PickerLayoutManager(mContext, PickerLayoutManager.HORIZONTAL,
                                                                           false);
        pickerLayoutManager1.setChangeAlpha(true);
        pickerLayoutManager1.setScaleDownBy(0.5f);
        pickerLayoutManager1.setScaleDownDistance(0.9f);

        rv_calender.setLayoutManager(pickerLayoutManager1);
        rv_calender.setAdapter(selectdaysAdapter);

        rv_calender
                .post(() -> rv_calender.smoothScrollToPosition(selectdaysAdapter.getItemCount() - 1));
        LinearSnapHelper linearSnapHelper1 = new LinearSnapHelper();
        // attach layout manager
        linearSnapHelper1.attachToRecyclerView(rv_calender);


        // Assumes each day item is a LinearLayout with the day number as child 0 and the full
        // English month name as child 1. The year is the current one, or the next for an earlier month. The result is
        // stored as "yyyy-MM-dd" and replaces any value set by the adapter callback.
        pickerLayoutManager1.setOnScrollStopListener(view -> {
            // The cast fails with ClassCastException if the centred view is not a LinearLayout.
            LinearLayout theChosenOne = (LinearLayout) view;

            TextView date = (TextView) theChosenOne.getChildAt(0);
            TextView month = (TextView) theChosenOne.getChildAt(1);
            Reschedule_date = date.getText() + " " + month.getText();
            Date mDate = new Date();
            // java.util.Date months are zero-based, so January is 0 and December is 11.
            int currentMonth = mDate.getMonth();

            //set date
            mDate.setDate(Integer.parseInt(date.getText().toString()));

            //set month
            try {
                // Only the month is taken from the parsed name. If parsing fails, the month stays
                // as set so far and the error goes to Sentry.
                mDate.setMonth(
                        new SimpleDateFormat("MMMM", Locale.US).parse(month.getText().toString())
                                .getMonth());
            } catch (ParseException e) {
                Sentry.captureException(e);
            }
            // A picked month earlier than the current one means next year. With the current month
            // at December (11) and January (0) picked, 0 is less than 11, so the year goes up by
            // one.
            if (mDate.getMonth() < currentMonth)
                mDate.setYear(mDate.getYear() + 1);
            // Setting the day again undoes any roll-over. In a 28-day February, picking 30 April
            // first gives early March, then early April after setMonth, and this call restores the
            // 30th.
            mDate.setDate(Integer.parseInt(date.getText().toString()));

            SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // Stored in ISO form, so the same date reads the same whatever the picker showed.
            Reschedule_date = dateFmt.format(mDate);

        });
        // Stops on the time picker do nothing, so the chosen time is not stored here.
        pickerLayoutManager.setOnScrollStopListener(view -> {

        });
    }


    /* Reschedule view */

    private void callCalender(Bundle savedInstanceState) {
        // Replaces the fragment made in onCreate with a new instance using the same saved-state
        // key or the same month, year and display arguments.
        caldroidFragment = new CaldroidSampleCustomFragmentNew(ChatActivity.this);
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", false);
            args.putBoolean("showNavigationArrows", true);

            caldroidFragment.setArguments(args);
        }
    }

    /**
     * Full-screen dialog offering gallery photo, camera photo, gallery video and camera video. It
     * cannot be cancelled with back or an outside touch, so only tvcancel or a choice closes it.
     */
    private void picVideoDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_camera_video);

        TextView tv_gallery_photo = (dialog.findViewById(R.id.tv_gallery_photo));
        TextView tv_camera_photo = (dialog.findViewById(R.id.tv_camera_photo));
        TextView tv_gallery_video = (dialog.findViewById(R.id.tv_gallery_video));
        TextView tv_camera_video = (dialog.findViewById(R.id.tv_camera_video));
        TextView tvcancel = (dialog.findViewById(R.id.tvcancel));

        tvcancel.setOnClickListener(v -> dialog.dismiss());

        // Each option dismisses the dialog first. Without permission it only requests it, and the
        // user has to reopen the dialog afterwards.
        tv_gallery_photo.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                onPickPhoto();
            } else {
                requestPermission();
            }
        });

        tv_camera_photo.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                TakePhoto();
            } else {
                requestPermission();
            }
        });

        tv_gallery_video.setOnClickListener(v -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                chooseVideoFromGallery();
            } else {
                requestPermission();
            }
        });

        tv_camera_video.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                takeVideoFromCamera();
            } else {
                requestPermission();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Clears the window dim flag. The black_overlay background set below gives the shading
        // instead.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    /**
     * One-shot read of the whole chat node, then the live listener is attached. The read fills
     * messages, readUnreadStatusHashMap, loadedMessagesKey and chatMessageLatestKey before the
     * listener uses them.
     */
    private void addMessages() {
        // Sender and receiver ids are compared against P plus the user id, ignoring case.
        String pro = "P" + AppConstants.getUserID(mContext);
        messages.clear();
        adapter.notifyDataSetChanged();
        // Maps each message key to its position in messages, so onChildChanged can replace the
        // right row.
        HashMap<String, Integer> readUnreadStatusHashMap = new HashMap<>();
        // The status stays blank until a --Client_status child is seen by the live listener.
        tvOnlineStatus.setText("");
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot1) {
                for (DataSnapshot snapshot : dataSnapshot1.getChildren()) {
                    // Status children hold plain strings, numbers or booleans. Only map-valued
                    // children are treated as messages.
                    if (!(snapshot.getValue() instanceof Long) && !(snapshot.getValue() instanceof String) && !(snapshot.getValue() instanceof Boolean)) {
                        // The key is recorded before the sender and receiver filter, so a message
                        // that fails the filter is also never added by onChildAdded.
                        loadedMessagesKey.add(snapshot.getKey());
                        try {
                            ObjectModle chatFirebase = snapshot.getValue(ObjectModle.class);
                            // Entries without a SenderId are skipped. A null ReciverId makes the
                            // comparison throw, and the catch reports it and moves on.
                            if (chatFirebase != null && chatFirebase.getSenderId() != null) {
                                if (chatFirebase.getReciverId().equalsIgnoreCase(pro)
                                        || chatFirebase.getSenderId().equalsIgnoreCase(pro)) {
                                    // The raw map is read for isRead. A missing key counts as
                                    // unread.
                                    HashMap<String, Object> hashMap = (HashMap<String, Object>) snapshot.getValue();

                                    if (hashMap == null)
                                        continue;
                                    chatFirebase.setRead(hashMap.containsKey("isRead") && (boolean) hashMap.get("isRead"));
                                    messages.add(chatFirebase);
                                    // The position is the index just appended, so later changes to
                                    // this key replace this row.
                                    readUnreadStatusHashMap.put(snapshot.getKey(), messages.size() - 1);
                                    // Messages from the C side are marked read in the database as
                                    // they are loaded, which later shows up as changes to the live
                                    // listener.
                                    if (chatFirebase.getSenderId().startsWith("C")) {
                                        if (snapshot.getKey() != null) {
                                            reference.child(snapshot.getKey()).child("isRead").setValue(true);
                                        }
                                    }
                                    // While loading history, the image-merge target is set only
                                    // when the newest matching message is a pro ("P") message
                                    // with images. Any other newest message clears it.
                                    if (chatFirebase.getSenderId().startsWith("P"))
                                        chatMessageLatestKey =
                                                chatFirebase.getImageUrls() == null ? "" : snapshot.getKey();
                                    else
                                        chatMessageLatestKey = "";
                                }
                            }
                        } catch (Exception e) {
                            Sentry.captureException(e);
                            Log.e("Read message ", "Exception : " + e.getLocalizedMessage());
                        }
                    }
                }
                // One notify for the whole batch, instead of one per row.
                adapter.notifyDataSetChanged();

                if (!messages.isEmpty()) {
                    // Posted so the jump to the newest message runs after the adapter has laid out
                    // the rows.
                    recycler_view.post(() -> {
                        recycler_view.scrollToPosition(messages.size() - 1);
                    });
                }

                // The live listener is attached only after this read succeeds, and it shares the
                // same position map.
                addUpdateMessageListener(readUnreadStatusHashMap);
            }

            // On cancellation nothing is logged and the live listener is never attached.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void addUpdateMessageListener(HashMap<String, Integer> readUnreadStatusHashMap) {
        // Handles new and changed children. String children update the status line, Long children
        // are ignored, and map children become or replace entries in messages. Removal and move
        // events are ignored.
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                if (snapshot.exists()) {
                    try {
                        // Only --Client_status is shown. The --Pro_status string written by this
                        // activity arrives here too and is dropped.
                        if (snapshot.getValue() instanceof String) {
                            if (snapshot.getKey() != null && snapshot.getKey().equals("--Client_status")) {
                                showIndicator(snapshot);
                            }
                            return;
                        }
                        if (snapshot.getValue() instanceof Long) return;
                        // Skips children the one-time read already saw. Firebase replays every
                        // existing child on attach, so without this check the history would be
                        // added twice.
                        if (!loadedMessagesKey.contains(snapshot.getKey())) {
                            ObjectModle chatFirebase = snapshot.getValue(ObjectModle.class);
                            if (chatFirebase != null) {
                                // Unlike the one-time load, new messages are not filtered by
                                // receiver id, so any map child with a SenderId is shown.
                                if (chatFirebase.getSenderId() == null) return;
                                HashMap<String, Object> hashMap = (HashMap<String, Object>) snapshot.getValue();

                                chatFirebase.setRead(hashMap.containsKey("isRead") && (boolean) hashMap.get("isRead"));
                                messages.add(chatFirebase);
                                // Recorded so a later onChildChanged for this key can find the
                                // row.
                                readUnreadStatusHashMap.put(snapshot.getKey(), messages.size() - 1);
                                if (chatFirebase.getSenderId().startsWith("C")) {
                                    // A newly arrived C-side message is marked read at once, since
                                    // it is shown immediately.
                                    reference.child(snapshot.getKey()).child("isRead").setValue(true);
                                }
                                if (chatFirebase.getSenderId().startsWith("P"))
                                    chatMessageLatestKey =
                                            chatFirebase.getImageUrls() == null ? "" : snapshot.getKey();
                                else
                                    chatMessageLatestKey = "";
                                // This insert also triggers the adapter observer's smooth scroll,
                                // in addition to the posted jump below.
                                adapter.notifyItemInserted(messages.size() - 1);
                            }
                            // Runs for every key not seen before, including ones that failed to
                            // map, so the view always lands on the newest row.
                            recycler_view.post(
                                    () -> recycler_view.scrollToPosition(messages.size() - 1));
                        }
                    } catch (Exception e) {
                        Sentry.captureException(e);
                        Log.e("Exception", ":" + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                try {
                    // A changed --Client_status, for example from Online to typing..., updates the
                    // indicator.
                    if (snapshot.getValue() instanceof String) {
                        if (snapshot.getKey().equals("--Client_status")) {
                            showIndicator(snapshot);
                        }
                        return;
                    }
                    if (snapshot.getValue() instanceof Long) return;
                    ObjectModle chatFirebase = snapshot.getValue(ObjectModle.class);
                    if (chatFirebase != null) {
                        if (chatFirebase.getSenderId() == null) return;
                        HashMap<String, Object> hashMap = (HashMap<String, Object>) snapshot.getValue();
                        // Unboxing fails when the key has no stored position, such as a message
                        // filtered out during loading. The catch reports it to Sentry and the
                        // change is dropped.
                        int integer = readUnreadStatusHashMap.get(snapshot.getKey());
                        chatFirebase.setRead(hashMap.containsKey("isRead") && (boolean) hashMap.get("isRead"));
                        // Replaced in place, so positions stored for other keys stay valid.
                        messages.set(integer, chatFirebase);
                        // Only the newest row can move the merge key. The ImageUrls rewrite from
                        // storeLink keeps the key set, because the message still has images.
                        if (integer == messages.size() - 1) {
                            if (chatFirebase.getSenderId().startsWith("P"))
                                chatMessageLatestKey =
                                        chatFirebase.getImageUrls() == null ? "" : snapshot.getKey();
                            else
                                chatMessageLatestKey = "";
                        }
                        adapter.notifyItemChanged(integer);
                        recycler_view.post(
                                () -> recycler_view.scrollToPosition(messages.size() - 1));
                    }
                } catch (Exception e) {
                    Sentry.captureException(e);
                }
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
        // Attached once per addMessages call and detached in onDestroy through the saved field.
        reference.addChildEventListener(childEventListener);
    }

    private void showIndicator(DataSnapshot snapshot) {
        // An empty status hides the line. Any other text, such as Online, is shown as it is.
        String status = snapshot.getValue().toString();
        if (status.isEmpty())
            tvOnlineStatus.setVisibility(View.GONE);
        else
            tvOnlineStatus.setVisibility(View.VISIBLE);
        tvOnlineStatus.setText(status);
    }

    public void sendChatNotification(String message, Long userId) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Body fields sent to the push endpoint: the receiving userId, the text, isClient true, a
        // badge increment of 0, and the booking id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("message", message);
        jsonObject.addProperty("isClient", true);

        jsonObject.addProperty("additonalBadgeCount", 0);
        jsonObject.addProperty("bookingId", book_id);
        // Runs asynchronously. The result is only logged, and the caller carries on whatever the
        // outcome.
        apiInterface.sendChatPushNotification(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject obj = response.body();
                // Error responses carry no body
                if (obj != null) {
                    Log.e("response", " : " + obj.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("OnFail", ":" + t.getMessage());
            }
        });
    }

    /**
     * Posts the message and any media attachments with the booking id and isClient false. The
     * response is ignored and failures are only logged.
     */
    public void sendMessageToSlackChat(String message, Long userId, List<SlackChatMessageRequest.Attachment> attachments) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        SlackChatMessageRequest slackChatMessageRequest = new SlackChatMessageRequest();
        // book_id is parsed as a long here, so a non-numeric booking id throws
        // NumberFormatException before the request is made.
        slackChatMessageRequest.setBookingId(Long.parseLong(book_id));
        slackChatMessageRequest.setIsClient(false);
        slackChatMessageRequest.setUserId(userId);
        slackChatMessageRequest.setMessage(message);
        slackChatMessageRequest.setAttachments(attachments);
        apiInterface.sendMessageToSlackChat(slackChatMessageRequest).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("OnFail", ":" + t.getMessage());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the photo capture URI is saved here. onCreate reads it back under the same key.
        outState.putParcelable("capturedImageUri", mCapturedImageURI);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isOnHold stops a pending delayed start from creating a recorder after the
        // screen is gone.
        isOnHold = false;
        myHandler.removeCallbacks(UpdateSongTime);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        // Removing the listener stops database callbacks from touching this destroyed activity's
        // views.
        if (reference != null && childEventListener != null)
            reference.removeEventListener(childEventListener);
    }

    public boolean CheckPermissions() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(),
                                                       Manifest.permission.RECORD_AUDIO);
        // Tests RECORD_AUDIO only; storage is not checked for recording because the file goes to
        // the app's external cache directory.
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Asks only for RECORD_AUDIO, so its result always arrives with one entry under
        // REQUEST_AUDIO_PERMISSION_CODE.
        ActivityCompat
                .requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                                    REQUEST_AUDIO_PERMISSION_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears --Pro_status so the other side stops seeing typing... or Online.
        if (typing_me != null) {
            typing_me.setValue("");
        }
        // Applies the slide-out animation to the finish that super.onBackPressed started.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /**
     * Updates the recording timer once a second.
     */
    private final Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            timerCount++;
            // Minutes are timerCount divided by 60, and seconds are timerCount minus those minutes
            // times 60. At 75 this gives 1 and 15, shown as 01:15.
            tvAudioRecordingTime.setText(String.format("%s:%s", formatter.format(
                    TimeUnit.SECONDS.toMinutes(timerCount)), formatter.format(
                    TimeUnit.SECONDS.toSeconds(timerCount) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.SECONDS.toMinutes(timerCount)))));
            // Reposts itself every second until release, cancel or onDestroy removes it.
            myHandler.postDelayed(this, 1000);

        }
    };
}
