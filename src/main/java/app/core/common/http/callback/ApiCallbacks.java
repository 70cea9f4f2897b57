package app.core.common.http.callback;

import retrofit2.Response;

public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    /**
     * The answer to one request, on the main thread. The body is parsed as the type this class is
     * made for; it is null when the request failed or the server had no such key.
     */
    public abstract static class ResponseCallback<T> {
        /**
         * Must be subclassed with a concrete type argument, because the client reads the body type
         * from that subclass.
         */
        public abstract void onResponse(Response<T> response, T body);
    }
}
