/*
 * Builds one Retrofit instance per init call from a base URL and the subclass's OkHttpClient. It
 * registers the raw-body converters first, Gson next, and RxJava 2 call adapters, then hands out
 * service proxies from that instance. init must run before create; otherwise retrofit is null and
 * create throws NullPointerException.
 */
package app.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client base: init(baseUrl) builds the Retrofit instance on the OkHttpClient of
 * createOkHttpClient(), and create(Class) creates a service from it.
 */
public abstract class RetrofitClient {
    public Retrofit retrofit;

    public RetrofitClient init(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createOkHttpClient())
                // The code's own body converters, asked before Gson.
                .addConverterFactory(new BuiltInConverters())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public abstract OkHttpClient createOkHttpClient();
}
