package com.zenlerix.pro.data.network;

import android.content.Context;
import android.util.Log;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppSharedPreferences;

import io.sentry.Sentry;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the app's backend (getClient) and the AceBy server (getAceByClient). Their
 * base URLs are the string resources base_url and aceby_base_url. Calls to the backend carry the
 * session token that LoginActivity saved from the "token" response header, in a "token" request
 * header.
 */
public class APIClient {

    private static final String TOKEN_HEADER = "token";

    private static Context appContext;

    private static Retrofit retrofit;

    private static Retrofit aceByRetrofit;

    /**
     * Called once from the Application, before any screen makes a call: the clients read their
     * base URLs and the saved token through this context.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The backend client, built on first use and then shared. The token is read again for every
     * call, so a new login or a logout takes effect at once.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            Context context = requireContext();
            //Creating the request interceptor
            Interceptor interceptor = chain -> {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                String token = AppSharedPreferences.getSharedPreferences(appContext).getString(TOKEN_HEADER, "");
                // Before login, or after a logout cleared the preferences, no token is sent.
                if (token != null && !token.isEmpty())
                    builder.header(TOKEN_HEADER, token);
                //returning this new request
                return chain.proceed(builder.build());
            };
            retrofit = build(context.getString(R.string.base_url), interceptor);
        }
        return retrofit;
    }

    /**
     * The AceBy client, for the AceBy sign-in. It sends no session token of this app.
     */
    public static synchronized Retrofit getAceByClient() {
        if (aceByRetrofit == null) {
            Context context = requireContext();
            aceByRetrofit = build(context.getString(R.string.aceby_base_url), null);
        }
        return aceByRetrofit;
    }

    private static Context requireContext() {
        if (appContext == null)
            throw new IllegalStateException("APIClient.init(context) must run before the first call");
        return appContext;
    }

    /**
     * Read and write wait up to 60 seconds, and the connect timeout stays at the OkHttp default,
     * as in APIClientFrontChat. Nothing is logged, so neither passwords nor the token reach the
     * log. If the build throws, null is returned and the next call tries
     * again.
     */
    private static Retrofit build(String baseUrl, Interceptor interceptor) {
        //Setting the client where we add the request interceptor
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (interceptor != null)
            clientBuilder.addInterceptor(interceptor);
        OkHttpClient client = clientBuilder
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        try {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "In APIClient " + e.getLocalizedMessage());
            return null;
        }
    }
}
