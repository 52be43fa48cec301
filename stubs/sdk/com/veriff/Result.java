// Stand-in for Veriff's Result (com.veriff), not served by Maven Central. The stand-in check never
// runs, so every result reads as canceled.
package com.veriff;

import android.content.Intent;

public class Result {

    public enum Status {
        CANCELED,
        ERROR
    }

    private final Status status;
    private final String error;

    private Result(Status status, String error) {
        this.status = status;
        this.error = error;
    }

    public static Result fromResultIntent(Intent data) {
        return new Result(Status.CANCELED, null);
    }

    public Status getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
