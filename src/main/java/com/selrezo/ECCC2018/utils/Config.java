package com.selrezo.ECCC2018.utils;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.selrezo.ECCC2018.interfaces.RetrofitApi;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Gson, the Retrofit API and small helpers. The conference server's address is a setting: the
 * system property "eccc.server" (e.g. http://127.0.0.1:8080). When it is set, every request, the
 * absolute URLs included, goes to that scheme, host and port with its path and query kept.
 */
public class Config {

    public static final String BASE_URL = "http://api.example/";

    public static Gson gson = new Gson();

    public static RetrofitApi retrofitApi = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    HttpUrl server = HttpUrl.parse(System.getProperty("eccc.server", ""));
                    if (server == null) {
                        return chain.proceed(chain.request());
                    }
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }
            }).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(RetrofitApi.class);

    /**
     * A server date ("yyyy-MM-dd HH:mm:ss..."): its time when it is today, else its date; the text
     * itself when it cannot be read.
     */
    public static String compareDate(String date) {
        try {
            Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            if (day.format(created).equals(day.format(new Date()))) {
                return new SimpleDateFormat("HH:mm", Locale.US).format(created);
            }
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(created);
        } catch (ParseException e) {
            return date;
        }
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
