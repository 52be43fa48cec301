/*
 * Builds a Retrofit client with a Gson converter and an OkHttp client whose read and write
 * timeouts are 60 seconds. The base URL comes from the front_chat_base_url string resource, read
 * through MyApplication.volleyQueueInstance.
 */
package com.zenlerix.pro.data.network;

import android.util.Log;

import com.zenlerix.pro.Application.MyApplication;
import com.zenlerix.pro.R;

import io.sentry.Sentry;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientFrontChat {

    private static Retrofit retrofit;

    /**
     * Each call builds a new client and overwrites the static field. If building fails, the error
     * goes to Sentry and the log, and the method returns the field's earlier value, which is null
     * when no build has ever succeeded, so callers must allow for null.
     */
    public static Retrofit getClient() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //Creating the request interceptor
        Interceptor interceptor = chain -> {
            Request originalRequest = chain.request();
            Request newRequest = originalRequest.newBuilder()
                    .build();
            //returning this new request
            return chain.proceed(newRequest);
        };

        //Setting the client where we add the request interceptor
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        try {
            // Retrofit throws if the base URL does not end in "/", and the catch below handles
            // that exception.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.volleyQueueInstance.getString(R.string.front_chat_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }catch (Exception e){
            Sentry.captureException(e);
            Log.e("Exception", "In APIClientFrontChat " + e.getLocalizedMessage());
        }

        return retrofit;
    }

}
