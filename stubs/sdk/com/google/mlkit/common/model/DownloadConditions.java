// Stand-in for ML Kit's DownloadConditions (com.google.mlkit.common.model), not served by Maven
// Central. The stand-in translator has no model to download, so there are no conditions to keep.
package com.google.mlkit.common.model;

public class DownloadConditions {

    private DownloadConditions() {
    }

    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
