// Stand-in for ML Kit's RemoteModelManager (com.google.mlkit.common.model), not served by Maven
// Central. No model is ever on the device, so the downloaded set is empty.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;

public class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public <T> Task<Set<T>> getDownloadedModels(Class<T> modelType) {
        return Tasks.forResult(Collections.emptySet());
    }
}
