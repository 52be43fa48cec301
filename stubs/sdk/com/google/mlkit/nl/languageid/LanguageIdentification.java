// Stand-in for ML Kit's LanguageIdentification (com.google.mlkit.nl.languageid), not served by
// Maven Central: hands out the stand-in LanguageIdentifier.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
