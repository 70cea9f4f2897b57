/*
 * Fetches JSON from the theme server and hands it to a callback, parsed as the callback's own type
 * argument. One Retrofit service is built on first use and kept, and its callbacks run on the main
 * looper. request reads the target type from the callback's generic superclass, so each callback
 * must be a subclass with a concrete type argument. Success parses the body with Gson. An HTTP
 * error passes the error body and a null body, and a transport failure reports a 503 with an empty
 * body.
 */
package app.core.common.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ikeyboard.theme.creepy.red.smile.R;
import com.bralerix.plugin.manager.App;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.core.common.http.callback.ApiCallbacks;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The theme server's client. Each request is a GET of its key, sent as given, under the base
 * address in the string resource api_base_url.
 */
public final class ApiClient {
    /**
     * Shared by the Retrofit converter and by the parsing in request.
     */
    private static final Gson GSON = new Gson();
    private static Service service;

    private ApiClient() {
    }

    interface Service {
        @GET("{key}")
        Call<JsonElement> get(@Path("key") String key);
    }

    /**
     * Synchronized so that concurrent first calls build only one service.
     */
    private static synchronized Service service() {
        if (service == null) {
            // callbackExecutor posts each Retrofit callback to this handler, so onResponse and
            // onFailure run on the main thread.
            Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(App.getAppContext().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .callbackExecutor(main::post)
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    public static <T> void request(String key, ApiCallbacks.ResponseCallback<T> callback) {
        // The body's type is the one the callback's class is made for.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        service().get(key).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    // Gson turns the JsonElement tree into the callback's type; a null response
                    // body yields a null body.
                    T body = GSON.fromJson(response.body(), type);
                    callback.onResponse(Response.success(body, response.raw()), body);
                } else {
                    callback.onResponse(Response.error(response.errorBody(), response.raw()), null);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // With no HTTP response, the failure is reported as a 503 with an empty body, so
                // the callback sees one shape for every failure; the throwable itself is not
                // passed on.
                callback.onResponse(Response.error(503, ResponseBody.create(null, "")), null);
            }
        });
    }
}
