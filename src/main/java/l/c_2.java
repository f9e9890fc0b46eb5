package l;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;

import javax.annotation.Nullable;

import kotlin.Unit;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

/**
 * Picks converters for ResponseBody and RequestBody. A null return leaves the type to other factories.
 */
public final class c_2 extends Converter.Factory {
    public boolean a_3 = true;

    @Override
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                Annotation[] annotations,
                                                Retrofit retrofit) {
        // Bodies annotated with Streaming come back as they are through c_3. Otherwise they are
        // read into memory, and the original body is closed.
        if (type == ResponseBody.class) {
            return
                    Arrays.stream(
                            annotations).anyMatch(Streaming.class::isInstance)
                            ? c_3.a
                            : a.a;
        }
        // A Void result only closes the body.
        if (type == Void.class) {
            return f_2.a;
        }
        // After the first NoClassDefFoundError, the Unit check is skipped on every later call.
        if (a_3) {
            // Unit may be missing at runtime; stop checking for it once that is seen
            try {
                if (type == Unit.class) {
                    return e_2.a;
                }
            } catch (NoClassDefFoundError e) {
                a_3 = false;
            }
        }
        return null;
    }

    @Override
    public @Nullable Converter<?, RequestBody> requestBodyConverter(Type type,
                                                  Annotation[] parameterAnnotations,
                                                  Annotation[] methodAnnotations,
                                                  Retrofit retrofit) {
        // Any type whose raw type is RequestBody or a subclass is passed through unchanged.
        if (RequestBody.class.isAssignableFrom(getRawType(type))) {
            return b.a;
        }
        return null;
    }

    public static final class c_3 implements Converter {
        public static final c_3 a = new c_3();

        /**
         * Returns the same body without closing it, so the caller must close it.
         */
        @Override
        public Object convert(Object o) {
            ResponseBody value = (ResponseBody) o;
            b(value);
            return value;
        }

        public ResponseBody b(ResponseBody value) {
            return value;
        }
    }
    public static final class a implements Converter<ResponseBody, ResponseBody> {
        public static final c_2.a a = new c_2.a();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // The finally block closes the body even when reading it throws.
            try {
                return ResponseBody.create(value.contentType(), value.bytes());
            } finally {
                value.close();
            }
        }
    }

    public static final class f_2 implements Converter<ResponseBody, Void> {
        public static final f_2 a = new f_2();

        @Override
        public Void convert(ResponseBody value) {
            value.close();
            return null;
        }
    }
    public static final class e_2 implements Converter<ResponseBody, Unit> {
        public static final e_2 a = new e_2();

        @Override
        public Unit convert(ResponseBody value) {
            // The content is discarded and the shared Unit.INSTANCE is returned.
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class b implements Converter {
        public static final b a = new b();

        @Override
        public Object convert(Object o) {
            RequestBody value = (RequestBody) o;
            b(value);
            return value;
        }

        public RequestBody b(RequestBody value) {
            return value;
        }
    }

    public static final class d_2 implements Converter<Object, String> {
        public static final d_2 a = new d_2();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException.
            return value.toString();
        }
    }
}
