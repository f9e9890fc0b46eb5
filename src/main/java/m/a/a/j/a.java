package m.a.a.j;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client base: a(baseUrl) builds the Retrofit instance on the OkHttpClient of b(), and
 * b(Class) creates a service from it.
 */
public abstract class a {
    public Retrofit retrofit;

    public a a(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(b())
                // The code's own body converters, asked before Gson.
                .addConverterFactory(new l.c_2())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public abstract OkHttpClient b();
}
