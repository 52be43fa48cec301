/*
 * Runs a support chat screen. At start it asks the app backend for a contact id, conversation id,
 * channel id and authorization token, keyed by the logged-in user's id or by a guest name and
 * email, which it prompts for when none are stored. A Timer started in onStart re-fetches the
 * conversation every 20 seconds once a conversation id is known, and the messages are shown
 * newest-first in a reversed RecyclerView. Text and picked images go through a second API client:
 * each is first added as a pending entry at the head of the shared results list, then marked sent
 * or failed when the call returns. Sending needs the contact id from the lookup, and the first
 * successful send repeats the lookup when no conversation existed yet.
 */
package com.zenlerix.pro.ui.frontchat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.UriUtils;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIClientFrontChat;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.data.network.ApiFrontChatInterface;
import com.zenlerix.pro.listner.OnCompleteListner;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.frontchat.adapter.FrontChatAdapter;
import com.zenlerix.pro.ui.frontchat.dto.frontchat.Attachment;
import com.zenlerix.pro.ui.frontchat.dto.frontchat.Conversation;
import com.zenlerix.pro.ui.frontchat.dto.frontchat.Results;

import io.sentry.Sentry;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrontChatActivity extends BaseActivity {

    private TextView editTextMessage;
    private RecyclerView recyclerView;
    private FrontChatAdapter frontChatAdapter;
    /**
     * Both stay null until the lookup returns them. A null conversationId keeps polling idle, and
     * a null frontContactId blocks every send with a toast.
     */
    private String conversationId = null, frontContactId = null;
    /**
     * Shared by polling and sending. Index 0 is the newest entry, and the reversed layout draws it
     * at the bottom. getConversation replaces the contents, while the send methods prepend pending
     * entries.
     */
    private final List<Results> results = new ArrayList<>();
    /**
     * A new Timer is made on each onStart, because cancel in onStop makes a Timer unusable for
     * further scheduling.
     */
    private Timer timer;
    /**
     * Filled by the lookup response, which can set the first two to null when the JSON holds null.
     * name and email come from stored settings or the guest dialog.
     */
    private String Authorization = "", channelId = "", email = "", name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_chat);

        recyclerView = findViewById(R.id.recycler_view);

        editTextMessage = findViewById(R.id.editTextMessage);
        ImageView imageViewSend = findViewById(R.id.imageViewSend);
        ImageView imgImage = findViewById(R.id.imgImage);
        ImageView imageViewBack = findViewById(R.id.imageViewBack);

        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hiding the send button while the field is empty stops blank messages from being
                // sent through it.
                if (editTextMessage.getText().toString().isEmpty()) {
                    imageViewSend.setVisibility(View.GONE);
                } else {
                    imageViewSend.setVisibility(View.VISIBLE);
                }
            }
        });

        // Nothing is sent when isNetworkAvailable returns false. A null frontContactId means the
        // lookup has not succeeded yet.
        imageViewSend.setOnClickListener(v -> {
            if (isNetworkAvailable(FrontChatActivity.this)) {
                if (frontContactId == null) {
                    Toast.makeText(FrontChatActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    sendMessage(editTextMessage.getText().toString());
                }
            }
        });

        // Opens a system chooser restricted to images. The picked result is handled by
        // someActivityResultLauncher.
        imgImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            Intent chooserIntent = Intent.createChooser(intent, "Choose a file");
            someActivityResultLauncher.launch(chooserIntent);
        });

        // Called after all listeners are attached, so the lookup callback can rely on the views
        // being ready.
        initiateChat();

        imageViewBack.setOnClickListener(v -> onBackPressed());

    }

    private void initiateChat() {

        // A user id of 0 is treated as a guest.
        if (AppConstants.getUserID(FrontChatActivity.this) == 0L) {

            // A guest with both a stored email and a stored first name skips the dialog and reuses
            // them. If either is empty, the guest dialog asks for them.
            if (!AppConstants.getFrontEmail(FrontChatActivity.this).isEmpty() && !AppConstants.getFrontFirstName(FrontChatActivity.this).isEmpty()) {
                name = AppConstants.getFrontFirstName(FrontChatActivity.this);
                email = AppConstants.getFrontEmail(FrontChatActivity.this);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("email", AppConstants.getFrontEmail(FrontChatActivity.this));
                jsonObject.addProperty("name", AppConstants.getFrontFirstName(FrontChatActivity.this));
                jsonObject.addProperty("isClient", false);

                frontChatGetContactIdAndConversationId(jsonObject, null);
            } else {
                guestLoginAlert();
            }
        } else {

            // Logged-in users are identified to the backend by userId alone. name and email are
            // kept locally because the send requests carry them.
            name = AppConstants.getFirstName(FrontChatActivity.this);
            email = AppConstants.getUserInfo(FrontChatActivity.this).getEmail();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", AppConstants.getUserID(FrontChatActivity.this));
            jsonObject.addProperty("isClient", false);
            frontChatGetContactIdAndConversationId(jsonObject, null);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // A delay of 0 with a period of 20000 ms polls at once and then every 20 seconds. The
            // task runs on the Timer thread and only enqueues a call, so it skips each tick until
            // the lookup has stored a conversationId.
            timer = new Timer();
            if (timer != null) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (conversationId != null)
                            getConversation(conversationId);
                    }
                }, 0, 20000);
            }
        } catch (Exception ex) {
            Sentry.captureException(ex);
            Log.e("Timer Exception ", ":" + ex.getLocalizedMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            // Stops future ticks. A request already enqueued still delivers its callback.
            if (timer != null)
                timer.cancel();
        } catch (Exception ex) {
            Sentry.captureException(ex);
            Log.e("Timer Exception ", ":" + ex.getLocalizedMessage());
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null)
                            return;

                        Uri uri = data.getData();

                        // Only a file path is used, so a URI that UriUtils cannot resolve to a
                        // path is dropped without feedback.
                        String imagePath = UriUtils.getPathFromUri(FrontChatActivity.this, uri);
                        if (imagePath == null)
                            return;
                        // The type is guessed from the file extension alone, so an unknown
                        // extension gives null. sendAttachment handles null by sending no content
                        // type.
                        String mimeType = URLConnection.guessContentTypeFromName(new File(imagePath).getName());

                        if (isNetworkAvailable(FrontChatActivity.this)) {
                            if (frontContactId == null) {
                                Toast.makeText(FrontChatActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            } else {
                                // The progress dialog is hidden by sendAttachment's callbacks.
                                showProgressDialog();
                                sendAttachment(imagePath, mimeType);
                            }
                        }
                    }
                }
            });

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen the same way as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows progress and posts the identity JSON. On a 200 response it stores the four ids and
     * loads the conversation if one exists. The listener runs only on that path, so the guest
     * dialog stays open after a failed lookup.
     */
    public void frontChatGetContactIdAndConversationId(JsonObject jsonObject, @Nullable OnCompleteListner onCompleteListner) {
        showProgressDialog();
        Call<JsonObject> call = APIClient.getClient().create(APIInterface.class).frontChatGetContactIdAndConversationId(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgressDialog();
                // isSuccessful accepts any 2xx status, but the extra check means only 200 is
                // handled. Any other status hides the dialog and does nothing more.
                if (response.isSuccessful() && response.code() == 200) {

                    JsonObject object = response.body();
                    if (object == null)
                        return;

                    conversationId = object.get("conversationId").isJsonNull() ? null : object.get("conversationId").getAsString();
                    frontContactId = object.get("frontContactId").isJsonNull() ? null : object.get("frontContactId").getAsString();
                    channelId = object.get("channelId").isJsonNull() ? null : object.get("channelId").getAsString();
                    Authorization = object.get("Authorization").isJsonNull() ? null : object.get("Authorization").getAsString();

                    if (conversationId != null) {
                        // Progress is shown again so the spinner stays up until getConversation's
                        // callback hides it.
                        showProgressDialog();
                        getConversation(conversationId);
                    }

                    if (onCompleteListner != null)
                        onCompleteListner.onComplete();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(FrontChatActivity.this, getResources().getString(R.string.failed) + call.toString(), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
            }
        });
    }

    public void getConversation(String conversationId) {
        // Uses the Authorization token and channel from the lookup, so it depends on that lookup
        // having completed.
        Call<Conversation> call = APIClientFrontChat.getClient().create(ApiFrontChatInterface.class).getConversationMessages(Authorization, conversationId);
        call.enqueue(new Callback<Conversation>() {
            @Override
            public void onResponse(Call<Conversation> call, Response<Conversation> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body() == null)
                        return;

                    // The list is fully replaced on every poll. A pending local entry from a send
                    // disappears on the next refresh unless the server's results include that
                    // message.
                    results.clear();

                    // Both branches give the same list with drafts removed. Streams are used only
                    // on API 24 and above, where they are available.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        results.addAll(response.body().getResults().stream().filter(resultItem -> !resultItem.getIsDraft()).collect(Collectors.toList()));
                    } else {
                        for (Results resultItem : response.body().getResults()) {
                            if (!resultItem.getIsDraft())
                                results.add(resultItem);
                        }
                    }


                    // Each successful poll builds a new adapter and layout manager rather than
                    // notifying the old adapter, so the view is rebuilt from the fresh list.
                    frontChatAdapter = new FrontChatAdapter(FrontChatActivity.this, results);

                    LinearLayoutManager manager = new LinearLayoutManager(FrontChatActivity.this, RecyclerView.VERTICAL, false);
                    // A reverse layout puts index 0 at the bottom. For example, results [newest,
                    // older] shows older above newest.
                    manager.setReverseLayout(true);

                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(frontChatAdapter);

                }
            }

            @Override
            public void onFailure(Call<Conversation> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(FrontChatActivity.this, getResources().getString(R.string.failed) + call.toString(), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
            }
        });
    }

    public void sendMessage(String message) {

        // Pending state is sent=false with success=true. A failure sets success=false, and
        // delivery sets sent=true.
        Results resultsLocal = new Results();
        resultsLocal.setText(message);
        resultsLocal.setIsInbound(true);
        // The milliseconds are divided as a long before the cast, so the fraction is dropped. For
        // example, 12345678 ms becomes 12345.0 seconds.
        resultsLocal.setCreatedAt((double) (new Date().getTime() / 1000L));
        resultsLocal.setSent(false);
        resultsLocal.setSuccess(true);

        // Inserting at 0 puts the message at the bottom of the reversed list. The adapter is
        // refreshed only if a conversation has already been loaded.
        results.add(0, resultsLocal);
        // The adapter only exists once a conversation has been loaded
        if (frontChatAdapter != null)
            frontChatAdapter.notifyDataSetChanged();

        // Clearing the field fires the TextWatcher, which hides the send button again.
        editTextMessage.setText("");

        ApiFrontChatInterface apiFrontChatInterface = APIClientFrontChat.getClient().create(ApiFrontChatInterface.class);

        // The sender block identifies the contact by email handle, name and frontContactId. The
        // body is sent as markdown text.
        JsonObject jsonObjectRequest = new JsonObject();
        JsonObject sender = new JsonObject();
        sender.addProperty("handle", email);
        sender.addProperty("name", name);
        sender.addProperty("contact_id", frontContactId);
        jsonObjectRequest.add("sender", sender);
        jsonObjectRequest.addProperty("body_format", "markdown");
        jsonObjectRequest.addProperty("body", message);

        // Posted to the channel from the lookup, not to conversationId, so a first message can be
        // sent before any conversation exists.
        Call<Conversation> call = apiFrontChatInterface.sendMessage(Authorization, channelId, jsonObjectRequest);

        call.enqueue(new Callback<Conversation>() {
            @Override
            public void onResponse(Call<Conversation> call, Response<Conversation> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body() == null)
                        return;

                    // resultsLocal is the object already stored in results, so changing it here
                    // updates the shown entry in place, unless a poll has replaced the list
                    // meanwhile.
                    resultsLocal.setSent(true);

                    Toast.makeText(FrontChatActivity.this, "Sent", Toast.LENGTH_SHORT).show();

                    // When the first message creates the conversation, repeating the lookup
                    // obtains its id so that timer polling starts.
                    if (conversationId == null) {
                        initiateChat();
                    }
                } else {
                    // A non-2xx response marks the entry failed. A 2xx response with a null body
                    // returns early, so the entry stays pending and the adapter is not refreshed.
                    resultsLocal.setSuccess(false);
                }

                if (frontChatAdapter != null)
                    frontChatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Conversation> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                Toast.makeText(FrontChatActivity.this, getResources().getString(R.string.failed) + call.toString(), Toast.LENGTH_SHORT).show();
                resultsLocal.setSuccess(false);
                if (frontChatAdapter != null)
                    frontChatAdapter.notifyDataSetChanged();
            }
        });
    }

    public void sendAttachment(String path, String mimeType) {

        // Same pending-entry pattern as sendMessage, with empty text, because the content is the
        // file.
        Results resultsLocal = new Results();
        resultsLocal.setText("");
        resultsLocal.setIsInbound(true);
        resultsLocal.setCreatedAt((double) (new Date().getTime() / 1000L));
        resultsLocal.setSent(false);
        resultsLocal.setSuccess(true);

        results.add(0, resultsLocal);
        // The adapter only exists once a conversation has been loaded
        if (frontChatAdapter != null)
            frontChatAdapter.notifyDataSetChanged();

        editTextMessage.setText("");

        ApiFrontChatInterface apiFrontChatInterface = APIClientFrontChat.getClient().create(ApiFrontChatInterface.class);

        // The form field is named "attachments" and uses the file's own name. A null mimeType
        // gives a part with no content type.
        MultipartBody.Part attachment = MultipartBody.Part.createFormData("attachments", new File(path).getName(), RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), new File(path)));

        // frontContactId was checked non-null by the picker callback before this call. name and
        // email come from the same fields used for text messages.
        RequestBody contactId = RequestBody.create(MultipartBody.FORM, frontContactId);
        RequestBody nameRequest = RequestBody.create(MultipartBody.FORM, name);
        RequestBody emailRequest = RequestBody.create(MultipartBody.FORM, email);
        // The multipart request always carries a body field, here empty, alongside the file.
        RequestBody body = RequestBody.create(MultipartBody.FORM, "");

        Call<Conversation> call = apiFrontChatInterface.sendAttachment(Authorization, channelId, attachment, contactId, nameRequest, emailRequest, body);

        call.enqueue(new Callback<Conversation>() {
            @Override
            public void onResponse(@NonNull Call<Conversation> call, @NonNull Response<Conversation> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body() == null)
                        return;

                    resultsLocal.setSent(true);

                    // On success the entry gets one attachment that points at the local file path
                    // with no server id. The adapter can then show the sent image until the next
                    // poll replaces the entry with server data.
                    List<Attachment> attachments = new ArrayList<>();

                    Attachment attachment1 = new Attachment();
                    attachment1.setContentType(mimeType);
                    attachment1.setUrl(path);
                    attachment1.setId(null);

                    attachments.add(attachment1);

                    resultsLocal.setAttachments(attachments);

                    Toast.makeText(FrontChatActivity.this, "Sent", Toast.LENGTH_SHORT).show();

                    // As with text, the first successful send with no conversation id repeats the
                    // lookup so that polling can begin.
                    if (conversationId == null) {
                        initiateChat();
                    }
                } else {
                    // A non-2xx response leaves the entry without attachments and marks it failed.
                    resultsLocal.setSuccess(false);
                }

                if (frontChatAdapter != null)
                    frontChatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Conversation> call, Throwable t) {
                hideProgressDialog();

                t.printStackTrace();

                Toast.makeText(FrontChatActivity.this, getResources().getString(R.string.failed) + call.toString(), Toast.LENGTH_SHORT).show();

                resultsLocal.setSuccess(false);
                if (frontChatAdapter != null)
                    frontChatAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows a non-cancelable form for a guest's name and email. Cancel closes the whole chat
     * screen. OK starts the lookup and dismisses the dialog only after that lookup succeeds.
     */
    public void guestLoginAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FrontChatActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.layout_front_chat_guest, null);

        final EditText etFullName = alertLayout.findViewById(R.id.etFullName);
        final EditText etEmail = alertLayout.findViewById(R.id.etEmail);
        CardView cardViewOk = alertLayout.findViewById(R.id.cardViewOk);
        CardView cardViewCancel = alertLayout.findViewById(R.id.cardViewCancel);
        // this is set the view from XML inside AlertDialog
        alertDialog.setView(alertLayout);
        // disallow cancel of AlertDialog on click of back button and outside touch

        alertDialog.setCancelable(false);
        AlertDialog dialog = alertDialog.create();
        cardViewCancel.setOnClickListener(v1 -> {
            dialog.dismiss();
            finish();
        });
        cardViewOk.setOnClickListener(v -> {
            // The name is checked before the email, so with both fields empty only the name error
            // shows. Text made only of spaces passes both checks.
            if (!etFullName.getText().toString().equals("")) {
                if (!etEmail.getText().toString().equals("")) {
                    name = etFullName.getText().toString();
                    email = etEmail.getText().toString();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("email", email);
                    jsonObject.addProperty("name", name);
                    jsonObject.addProperty("isClient", false);
                    // The listener runs only after a 200 lookup response. It saves the pair under
                    // FrontEmail and FrontFirstName so that later visits can skip this dialog.
                    // commit writes synchronously.
                    frontChatGetContactIdAndConversationId(jsonObject, () -> {
                        dialog.dismiss();
                        AppSharedPreferences.getSharedPreferencesEditor(FrontChatActivity.this).putString("FrontEmail", email).putString("FrontFirstName", name).commit();
                    });
                } else {
                    etEmail.setError(getResources().getString(R.string.please_enter_email));
                }
            } else {
                etFullName.setError(getResources().getString(R.string.please_enter_name));
            }
        });

        dialog.show();
    }
}
