// Stand-in for ML Kit's TranslateRemoteModel (com.google.mlkit.nl.translate), not served by Maven
// Central: a translation model for one language. RemoteModelManager never lists any.
package com.google.mlkit.nl.translate;

public class TranslateRemoteModel {
    private final String language;

    private TranslateRemoteModel(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
