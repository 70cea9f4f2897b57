package com.bralerix.plugin.request.model;

/**
 * The theme server's answer to a request: its data.
 */
public final class ResultData<T> {
    /**
     * No setter is shown; the data stays null unless filled from outside.
     */
    private T data;

    public T getData() {
        return data;
    }
}
