// Stand-in for ML Kit's Translator (com.google.mlkit.nl.translate), not served by Maven Central.
// No served package translates on the device, so the text comes back unchanged and the model
// "download" succeeds at once.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

public class Translator {
    Translator() {
    }

    public Task<String> translate(String text) {
        return Tasks.forResult(text);
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.forResult(null);
    }

    public void close() {
    }
}
