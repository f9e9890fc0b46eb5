/*
 * Supplies the app-wide ApiService. A holder class builds one Retrofit-backed service from a base
 * URL, and every request goes through an OkHttp client that adds channel and login headers.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import km.tech.courier.App;
import km.tech.courier.bean.LoginedInfo;

public class ApiClient extends RetrofitClient {

    public static class ServiceHolder {
        /**
         * Created when ServiceHolder is first touched, which the JVM does once under its
         * class-init lock. The base URL can be overridden through the courier.api.url system
         * property, but only before that first touch.
         */
        public static ApiClient instance = new ApiClient();
        public static final ApiService service = instance
                .init(System.getProperty("courier.api.url", "https://api.courier.example/"))
                .create(ApiService.class);

        public static ApiService getService() {
            return service;
        }
    }

    /**
     * 获取 ApiService 对象
     */
    public static ApiService getApiService() {
        return ServiceHolder.getService();
    }

    @Override
    public OkHttpClient createOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 请求头部拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();

                builder.addHeader("x-channel", "2");
                // Read on every request, so logging in or out takes effect without rebuilding the
                // client. With no login info, only x-channel is sent.
                LoginedInfo info = App.loginedInfo;
                if (info != null) {
                    builder.addHeader("x-duid", String.valueOf(info.getUid()));
                    builder.addHeader("x-doid", String.valueOf(info.getOid()));
                    builder.addHeader("x-dtoken", String.valueOf(info.getToken()));
                }

                return chain.proceed(builder.build());
            }
        });

        return builder.build();
    }
}
