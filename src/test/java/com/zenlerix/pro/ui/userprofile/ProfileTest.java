/*
 * Checks the profile form's validation and saving, and the photo screen's camera, gallery and
 * permission paths, for a logged-in pro against the stub server. profile reads the stored profile
 * straight over HTTP with the pro's token, so each UI action is compared with what the backend
 * holds. The session copy is compared as well, through AppConstants for the user info and
 * AppSharedPreferences for the photo URL.
 */
package com.zenlerix.pro.ui.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.userprofile.view.ActivityEditProfile;
import com.zenlerix.pro.ui.userprofile.view.EditImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Editing the profile, with its checks, and changing the profile photo. */
public class ProfileTest extends AppTestCase {

    @Before
    public void logIn() throws IOException {
        saveLogin("alice.active@example.com", "1234");
    }

    /**
     * Posts an empty JSON object to getProProfile and returns its "data" object; an error status
     * throws from getInputStream.
     */
    JsonObject profile() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "getProProfile").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("token", "seed-token-alice");
        connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        }
    }

    @Test
    public void editProfileChecksThenSaves() throws IOException {
        // The form opens filled in from the stored profile.
        Activity activity = Robolectric.buildActivity(ActivityEditProfile.class).setup().get();
        EditText name = activity.findViewById(R.id.edFullName);
        EditText email = activity.findViewById(R.id.edEmail);
        assertEquals("Alice Active", name.getText().toString());
        assertEquals("alice.active@example.com", email.getText().toString());

        // Each row is a name, an email and the expected toast, in the order the checks apply:
        // blank name, single word, empty email, malformed email.
        String[][] refused = {
                {"  ", "alice.active@example.com", app.getString(R.string.please_enter_name)},
                {"Alice", "alice.active@example.com", app.getString(R.string.please_enter_at_least_two_words)},
                {"Alice Active", "", app.getString(R.string.please_enter_email)},
                {"Alice Active", "alice.active@", app.getString(R.string.please_enter_valid_email)}};
        for (String[] c : refused) {
            name.setText(c[0]);
            email.setText(c[1]);
            activity.findViewById(R.id.btnUpdate).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The unchanged lastName shows that none of the refused cases was saved.
        assertEquals("Active", profile().get("lastName").getAsString());

        // The first word becomes firstName and the rest becomes lastName, "Marie Active", without
        // the doubled space after the first word.
        name.setText("Alice  Marie Active");
        email.setText("alice.marie@example.com");
        ((EditText) activity.findViewById(R.id.edPhoneNumber)).setText("4165550199");
        activity.findViewById(R.id.btnUpdate).performClick();
        waitUntil("the profile to be saved", () -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = profile();
        assertEquals("Alice", saved.get("firstName").getAsString());
        assertEquals("Marie Active", saved.get("lastName").getAsString());
        assertEquals("alice.marie@example.com", saved.get("email").getAsString());
        // The mobile number is stored as a number, so it is compared as a long.
        assertEquals(4165550199L, saved.get("mobile").getAsLong());
        // A save also updates the session's copy of the user info.
        assertEquals("Marie Active", AppConstants.getUserInfo(app).getLastName());
    }

    @Test
    public void aNameTypedBeforeVisitingThePhotoScreenIsTheOneSaved() throws IOException {
        ActivityController<ActivityEditProfile> controller = Robolectric.buildActivity(ActivityEditProfile.class).setup();
        ActivityEditProfile activity = controller.get();
        ((EditText) activity.findViewById(R.id.edFullName)).setText("Alicia Stone");
        // Tapping the photo starts EditImageActivity; the controller then pauses, stops, starts
        // and resumes the form as a return from that screen would.
        activity.findViewById(R.id.uploadImage).performClick();
        assertEquals(EditImageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        controller.pause().stop().start().resume();

        // The typed name survives the return instead of being refilled from the stored profile.
        assertEquals("Alicia Stone", ((EditText) activity.findViewById(R.id.edFullName)).getText().toString());
        activity.findViewById(R.id.btnUpdate).performClick();
        waitUntil("the profile to be saved", () -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Alicia", profile().get("firstName").getAsString());
        assertEquals("Stone", profile().get("lastName").getAsString());
    }

    @Test
    public void photoFromTheGalleryIsUploadedAndSaved() throws IOException {
        // Camera permission is granted up front, so the camera choice starts its intent without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        File photo = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 PNG in the cache directory is the file the gallery result points to.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // The camera choice opens the camera app.
        activity.findViewById(R.id.btnChangePhoto).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.camera_picker_btn).performClick();
        // Reading the camera intent consumes it, so the next started intent is the gallery's.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivityForResult().intent.getAction());

        activity.findViewById(R.id.btnChangePhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_picker_btn).performClick();
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The gallery choice wraps ACTION_GET_CONTENT in a chooser, and the result is delivered to
        // that chooser intent with the photo's file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        waitUntil("the photo to be saved", () -> {
            try {
                // The upload is known to have finished once the backend's profilepicurl contains
                // the expected path; IOException is rethrown as AssertionError because the
                // condition cannot throw checked exceptions.
                return profile().get("profilepicurl").getAsString().contains("Profile/Production/Pro/1");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        String url = profile().get("profilepicurl").getAsString();
        // The session's stored profilepicurl must then equal the backend's.
        waitUntil("the new photo in the session", () -> url.equals(AppSharedPreferences.getSharedPreferences(app).getString("profilepicurl", "")));
        // The URL's path is read as a local file, which must hold the uploaded bytes.
        assertTrue(new File(Uri.parse(url).getPath()).length() > 0);
    }

    // Below Android 10 the photo change asks for the camera and storage; with storage refused
    // the picker does not open
    @Test
    public void photoPickerStaysClosedWhenOnePermissionIsRefused() {
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class).setup().get();
        // Requests camera and storage together, then answers with camera granted and storage
        // denied.
        activity.checkAndRequestPermissions(activity, new int[]{Permissions.CAMERA, Permissions.WRITE_EXTERNAL_STORAGE});
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // No shown dialog may contain the camera button, so the picker never opened.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.camera_picker_btn));
        }
        // The refusal is reported with the denied string.
        assertEquals(app.getString(R.string.denied), ShadowToast.getTextOfLatestToast());
    }
}
