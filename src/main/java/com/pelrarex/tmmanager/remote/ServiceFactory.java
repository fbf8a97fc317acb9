/*
 * Hands out Retrofit proxies for the API interfaces. Both public methods build a fresh Retrofit
 * over the single shared OkHttp client. Services made at different times therefore differ only in
 * the BASE_URL that was current when each was created.
 */
package com.pelrarex.tmmanager.remote;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on BASE_URL, with a plain Gson converter. Callers send the
 * Authorization header themselves, so no interceptor is added. BASE_URL is read on every call, so
 * a change takes effect for the next service created.
 */
public class ServiceFactory {

    /**
     * The server all calls go to. It must end in "/", because the request paths are relative
     * ("token", "api/AppManager/..."). Tests and the launcher set it to the replacement server.
     */
    public static String BASE_URL = "http://127.0.0.1:8088/";

    /** One HTTP client (connection pool and threads) shared by every service. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Building a new Retrofit on every call costs a builder and a converter. In exchange, a later
     * BASE_URL change never alters a service that already exists.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    /**
     * Used for the form POST "token". It goes to the same server as every other call.
     */
    public static <S> S createAuthService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    private static Retrofit retrofit() {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in
        // "/". A malformed BASE_URL therefore fails here, when a service is created, not when a
        // request is sent.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
