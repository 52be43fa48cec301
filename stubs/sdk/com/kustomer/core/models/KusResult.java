// Stand-in for Kustomer's KusResult (com.kustomer.core.models), not served by Maven Central: the
// outcome of a Kustomer call, with its data or, on failure, none.
package com.kustomer.core.models;

public class KusResult<T> {
    private final T data;
    private final String error;

    private KusResult(T data, String error) {
        this.data = data;
        this.error = error;
    }

    public static <T> KusResult<T> success(T data) {
        return new KusResult<>(data, null);
    }

    public static <T> KusResult<T> error(String error) {
        return new KusResult<>(null, error);
    }

    public T getDataOrNull() {
        return data;
    }
}
