package app.network;

import i.a0;
import i.d0;
import i.f0;
import i.x;

import km.tech.courier.App;
import km.tech.courier.bean.LoginedInfo;

public class ApiClient extends m.a.a.j.a {

    /**
     * Nested holder: the client and service are built once, on first access to ServiceHolder,
     * under the JVM's class-initialisation lock.
     */
    public static class ServiceHolder {
        public static ApiClient instance = new ApiClient();
        public static final ApiService service = instance
                .a("https://api.courier.example/")
                .b(ApiService.class);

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
    public a0 b() {

        a0.a builder = new a0.a();

        // 请求头部拦截器
        builder.a(new x() {
            @Override
            public f0 a(x.a chain) {
                d0.a builder = chain.S().h();

                builder.a("x-channel", "2");
                // App.loginedInfo is read each time this runs, so the headers follow the current
                // login. Before login, only x-channel is sent.
                LoginedInfo info = App.loginedInfo;
                if (info != null) {
                    builder.a("x-duid", String.valueOf(info.getUid()));
                    builder.a("x-doid", String.valueOf(App.loginedInfo.getOid()));
                    builder.a("x-dtoken", String.valueOf(App.loginedInfo.getToken()));
                }

                return chain.b(builder.b());
            }
        });

        return builder.b();
    }
}
