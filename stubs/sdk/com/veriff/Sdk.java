// Stand-in for Veriff's Sdk (com.veriff), not served by Maven Central. There is no identity-check
// service: the launch intent opens VerificationStandInActivity, which closes at once as canceled.
package com.veriff;

import android.app.Activity;
import android.content.Intent;

public final class Sdk {

    private Sdk() {
    }

    public static Intent createLaunchIntent(Activity activity, String sessionUrl, Configuration configuration) {
        return new Intent(activity, VerificationStandInActivity.class).putExtra("sessionUrl", sessionUrl);
    }
}
