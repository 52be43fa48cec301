// Part of the stand-in for Veriff (com.veriff), not served by Maven Central: the screen that
// Sdk.createLaunchIntent opens. It shows nothing and finishes at once with RESULT_CANCELED, as a
// user backing out of the identity check would. (Declared in the manifest as
// com.veriff.VerificationStandInActivity.)
package com.veriff;

import android.app.Activity;
import android.os.Bundle;

public class VerificationStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
