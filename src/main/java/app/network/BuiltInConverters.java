/*
 * Supplies Retrofit converters for raw bodies. Responses can be wanted as ResponseBody, Void or
 * Kotlin Unit, and request parameters can already be a RequestBody. Retrofit asks each factory in
 * turn and uses the first non-null converter, so this factory has to be registered before the Gson
 * factory, which would otherwise try to parse these types as JSON. Every converter is a stateless
 * singleton; the only state is the checkForKotlinUnit flag.
 */
package app.network;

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
public final class BuiltInConverters extends Converter.Factory {
    /**
     * Set to false for good once Unit proves missing; nothing sets it back to true.
     */
    public boolean checkForKotlinUnit = true;

    @Override
    public @Nullable Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                Annotation[] annotations,
                                                Retrofit retrofit) {
        // Bodies annotated with Streaming come back as they are through StreamingResponseBodyConverter. Otherwise they are
        // read into memory, and the original body is closed.
        if (type == ResponseBody.class) {
            // For example, a method returning ResponseBody and marked Streaming gets the body
            // still open on the connection, while the same method without the annotation gets a
            // fully read copy.
            return
                    Arrays.stream(
                            annotations).anyMatch(Streaming.class::isInstance)
                            ? StreamingResponseBodyConverter.INSTANCE
                            : BufferingResponseBodyConverter.INSTANCE;
        }
        // A Void result only closes the body.
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        // After the first NoClassDefFoundError, the Unit check is skipped on every later call.
        if (checkForKotlinUnit) {
            // Unit may be missing at runtime; stop checking for it once that is seen
            try {
                // Referencing Unit.class is what raises NoClassDefFoundError when the Kotlin
                // runtime is absent. A type that is not Unit falls through to null.
                if (type == Unit.class) {
                    return UnitResponseBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError e) {
                checkForKotlinUnit = false;
            }
        }
        // Any other type, such as a bean that Gson maps, is left for the next factory.
        return null;
    }

    @Override
    public @Nullable Converter<?, RequestBody> requestBodyConverter(Type type,
                                                  Annotation[] parameterAnnotations,
                                                  Annotation[] methodAnnotations,
                                                  Retrofit retrofit) {
        // Any type whose raw type is RequestBody or a subclass is passed through unchanged.
        if (RequestBody.class.isAssignableFrom(getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        return null;
    }

    public static final class StreamingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();

        /**
         * Returns the same body without closing it, so the caller must close it.
         */
        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }
    public static final class BufferingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            // The finally block closes the body even when reading it throws.
            try {
                // bytes() reads the whole body into memory. The copy keeps the content type and
                // can still be read after the original is closed below.
                return ResponseBody.create(value.contentType(), value.bytes());
            } finally {
                value.close();
            }
        }
    }

    public static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

        @Override
        public Void convert(ResponseBody value) {
            // Closing releases the connection even though nothing is read from it.
            value.close();
            return null;
        }
    }
    public static final class UnitResponseBodyConverter implements Converter<ResponseBody, Unit> {
        public static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

        @Override
        public Unit convert(ResponseBody value) {
            // The content is discarded and the shared Unit.INSTANCE is returned.
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            // The parameter is already in wire form, so it is sent exactly as given.
            return value;
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException.
            return value.toString();
        }
    }
}
