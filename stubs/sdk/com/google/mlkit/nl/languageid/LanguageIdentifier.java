// Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit.nl.languageid), not served by Maven
// Central. There is no identification model, so every text is "und" (undetermined), the code the
// callers already treat as "leave the text as it is".
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LanguageIdentifier {

    LanguageIdentifier() {
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.forResult("und");
    }

    public void close() {
    }
}
