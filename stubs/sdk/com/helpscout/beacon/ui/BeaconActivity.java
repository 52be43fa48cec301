// Stand-in for Help Scout Beacon's BeaconActivity (com.helpscout.beacon.ui), not served by Maven
// Central. There is no support chat to show: open only logs.
package com.helpscout.beacon.ui;

import android.content.Context;
import android.util.Log;

public final class BeaconActivity {

    private BeaconActivity() {
    }

    public static void open(Context context) {
        Log.i("BeaconStandIn", "Support chat requested; the stand-in has no chat to open");
    }
}
