/*
 * An activity whose update button checks the two password fields on the device, then posts them as
 * a JSON body and waits on a Retrofit callback. The checks run in a fixed order and stop at the
 * first failure with a toast, so one tap shows at most one message. A progress dialog is shown
 * just before the call and dismissed first thing in both callback branches. A 200 with a body
 * closes the screen, any other response goes to CustomDialog.apiError, and a transport failure
 * shows a toast while the screen stays open.
 */
package com.zenlerix.pro.ui.changepassword.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.CommonCall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the signed-in pro's password: the current one and the new one go to changeProPassword,
 * and the server checks that the current one matches.
 */
public class ChangePassword extends AppCompatActivity {

    /**
     * Kept as fields because the click handler reads them after onCreate has returned.
     */
    private EditText edOldPassword, edNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        ImageView ivBackBtn = findViewById(R.id.ivBackBtn);
        edOldPassword = findViewById(R.id.edOldPassword);
        edNewPassword = findViewById(R.id.edNewPassword);
        Button btnUpdate = findViewById(R.id.btnUpdate);

        ivBackBtn.setOnClickListener(v -> finish());
        btnUpdate.setOnClickListener(v -> changeProPassword());
    }

    private void changeProPassword() {
        String oldPassword = edOldPassword.getText().toString();
        String newPassword = edNewPassword.getText().toString();
        // Order of checks: empty current, empty new, then new shorter than 4 characters; for
        // example "abc" as the new password passes the first two and fails the third.
        if (oldPassword.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_current_password), Toast.LENGTH_SHORT).show();
            return;
        }
        if (newPassword.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_new_password), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the new password gets a length rule; the current one is only checked for being
        // empty.
        if (newPassword.length() < 4) {
            Toast.makeText(this, getResources().getString(R.string.password_must_be_at_least_4), Toast.LENGTH_SHORT).show();
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("oldPassword", oldPassword);
        jsonObject.addProperty("newPassword", newPassword);

        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<CommonCall> call = apiInterface.changeProPassword(jsonObject);
        call.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(ChangePassword.this).dismiss();
                // Only status 200 with a body counts as success, so a 201, a 204 or a 200 with no
                // body goes to apiError and the screen stays open.
                if (response.code() == 200 && response.body() != null) {
                    Toast.makeText(ChangePassword.this, response.body().message, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    CustomDialog.apiError(ChangePassword.this, response);
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                AppProgressDialog.getInstance(ChangePassword.this).dismiss();
                // t.getMessage() can be null, which string concatenation prints as "null".
                Toast.makeText(ChangePassword.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
