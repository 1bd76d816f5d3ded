/*
 * Builds typed HTTP service proxies. The generic createService attaches the key header and Basic
 * Authorization to every request on an OkHttp client, then builds Retrofit on it with RxJava calls
 * and Gson. The preference overload passes it the stored base URL, key and credentials. Nothing is
 * cached, so each call builds fresh clients.
 */
package com.lordaza.network;

import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST service: Retrofit with RxJava calls and Gson, on OkHttp, sending the API key
 * and the user's credentials with each request.
 */
public class RestClient {

    /**
     * A null apiKey, userId or password is sent as an empty string. The baseUrl must be non-null.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, String apiKey, String userId, String password) {
        // header() replaces any existing key or Authorization value rather than adding a second
        // one. Credentials.basic encodes user:password in Base64.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("key", apiKey == null ? "" : apiKey)
                        .header("Authorization", Credentials.basic(userId == null ? "" : userId, password == null ? "" : password))
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }

    // The server, with the signed-in user's key and credentials.
    public static RestCall createService(PreferenceManager preferenceManager) {
        // Values are read at call time, so a changed preference takes effect on the next service
        // built.
        return createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
    }
}
