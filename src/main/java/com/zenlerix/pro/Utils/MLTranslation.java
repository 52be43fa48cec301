/*
 * Translates text into the device's language with ML Kit. translate() first identifies the
 * message's language. It returns the text unchanged when the language is undetermined or already
 * the target. Otherwise it translates the text, downloading the language models first when they
 * are not known to be on the device. availableModels tracks the downloaded models; it is filled
 * asynchronously at creation and extended after each successful download. The callback receives
 * either the translation or the original message when identification, download or translation
 * fails.
 */
package com.zenlerix.pro.Utils;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.zenlerix.pro.listner.OnTranslationComplete;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MLTranslation {
    private RemoteModelManager modelManager;
    private final List<String> availableModels = new ArrayList<>();
    private ProgressBar progressBarTranslation;
    /**
     * Starts as "en" and is replaced in init by the device language.
     */
    private String targetLanguageCode = "en";


    private MLTranslation() {
    }

    public static MLTranslation getInstance(ProgressBar progressBarTranslation) {
        MLTranslation instance = new MLTranslation();
        instance.init(progressBarTranslation);
        return instance;
    }

    private void init(ProgressBar progressBarTranslation) {
        this.progressBarTranslation = progressBarTranslation;
        modelManager = RemoteModelManager.getInstance();
        fetchDownloadedModels();
        // Reads the system-wide locale instead of the app's resources, so the target is the
        // device's language code, such as "fr".
        targetLanguageCode = Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    public void translate(String msg, OnTranslationComplete onTranslationComplete) {
        identifyLanguage(msg, onTranslationComplete);
    }


    private void identifyLanguage(String message, OnTranslationComplete onTranslationComplete) {
        LanguageIdentifier languageIdentifier = LanguageIdentification.getClient();
        languageIdentifier
                .identifyLanguage(message)
                .addOnSuccessListener(languageCode -> {
                    // "und" is ML Kit's code for an undetermined language, so the message is
                    // passed back untranslated.
                    if (languageCode.equals("und")) {
                        Log.d("ChatsActivity", "Can't identify language.");
                        onTranslationComplete.onComplete(message);
                    } else {
                        if (languageCode.equalsIgnoreCase(targetLanguageCode)) {
                            onTranslationComplete.onComplete(message);
                        } else {
                            translateText(message, languageCode, targetLanguageCode, onTranslationComplete);
                        }
                    }
                })
                .addOnFailureListener(
                        e -> {
                            Sentry.captureException(e);
                            Log.e("ChatsActivity", "Exception: " + e.getLocalizedMessage());
                            onTranslationComplete.onComplete(message);
                        })
                .addOnCompleteListener(task -> languageIdentifier.close());
    }

    private void translateText(String msg, String srcLang, String tgtLang, OnTranslationComplete onTranslationComplete) {
        if (msg == null || msg.isEmpty()) {
            onTranslationComplete.onComplete(msg);
            return;
        }
        // Each call creates its own Translator. It is closed when the translation task completes
        // or inside the download callback.
        TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(srcLang).setTargetLanguage(tgtLang).build();
        Translator translator = Translation.getClient(options);
        // Until fetchDownloadedModels delivers its result, the list is empty and this check fails.
        // The download branch then runs, and downloadModelIfNeeded only confirms models that are
        // already present.
        if (availableModels.contains(srcLang) && availableModels.contains(tgtLang)) {
            translator
                    .translate(msg)
                    .addOnSuccessListener(onTranslationComplete::onComplete)
                    .addOnFailureListener(e -> onTranslationComplete.onComplete(msg))
                    .addOnCompleteListener(task -> translator.close());
        } else {
            // After a successful download both codes are marked available and this method runs
            // again. It cannot loop, because the codes are now present; a failed download or
            // translation returns the original text.
            downloadModel(translator, result -> {
                translator.close();
                if (result == null) {
                    onTranslationComplete.onComplete(msg);
                } else {
                    // Repeated successes can add the same code twice; contains() is unaffected.
                    availableModels.add(srcLang);
                    availableModels.add(tgtLang);
                    translateText(msg, srcLang, tgtLang, onTranslationComplete);
                }
            });
        }
    }

    /**
     * Passes "" to the callback on success and null on failure. The progress bar is
     * visible only while the download runs.
     */
    private void downloadModel(Translator translator, OnTranslationComplete onTranslationComplete) {
        // The callback runs before the bar is hidden, so on success the retried translation starts
        // while the bar is still visible.
        progressBarTranslation.setVisibility(View.VISIBLE);
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        translator
                .downloadModelIfNeeded(conditions)
                .addOnSuccessListener(
                        unused -> {
                            onTranslationComplete.onComplete("");
                            progressBarTranslation.setVisibility(View.GONE);
                        })
                .addOnFailureListener(
                        e -> {
                            onTranslationComplete.onComplete(null);
                            progressBarTranslation.setVisibility(View.GONE);
                        });
    }

    /**
     * Replaces the list with the sorted language codes of the downloaded translation models. A
     * failed query leaves the list unchanged, because no failure listener is attached.
     */
    private void fetchDownloadedModels() {
        modelManager
                .getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(
                        remoteModels -> {
                            availableModels.clear();
                            List<String> modelList = new ArrayList<>(remoteModels.size());
                            for (TranslateRemoteModel model : remoteModels) {
                                modelList.add(model.getLanguage());
                            }
                            Collections.sort(modelList);
                            availableModels.addAll(modelList);
                        });
    }
}
