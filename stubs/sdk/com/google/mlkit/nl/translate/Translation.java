// Stand-in for ML Kit's Translation (com.google.mlkit.nl.translate), not served by Maven Central:
// hands out the stand-in Translator.
package com.google.mlkit.nl.translate;

public final class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator();
    }
}
