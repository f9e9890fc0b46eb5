package l;

import i.e0;
import i.g0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Picks converters for bodies of type g0 and e0. A null return leaves the type to other factories.
 */
public final class c_2 extends h_2.a {
    public boolean a_3 = true;

    @Override
    public @Nullable h_2<g0, ?> d(Type type,
                                                Annotation[] annotations,
                                                u retrofit) {
        // Bodies annotated with l.b0.t come back as they are through c_3. Otherwise they go
        // through y.a, and the original body is closed.
        if (type == g0.class) {
            return
                    y.l(
                            annotations, l.b0.t.class)
                            ? c_3.a
                            : a.a;
        }
        // A Void result only closes the body.
        if (type == Void.class) {
            return f_2.a;
        }
        // After the first NoClassDefFoundError, the h.n check is skipped on every later call.
        if (a_3) {
            // h.n may be missing at runtime; stop checking for it once that is seen
            try {
                if (type == h.n.class) {
                    return e_2.a;
                }
            } catch (NoClassDefFoundError e) {
                a_3 = false;
            }
        }
        return null;
    }

    @Override
    public @Nullable h_2<?, e0> c(Type type,
                                                  Annotation[] parameterAnnotations,
                                                  Annotation[] methodAnnotations,
                                                  u retrofit) {
        // Any type that y.h maps to e0 or a subclass is passed through unchanged.
        if (e0.class.isAssignableFrom(y.h(type))) {
            return b.a;
        }
        return null;
    }

    public static final class c_3 implements h_2 {
        public static final c_3 a = new c_3();

        /**
         * Returns the same body without closing it, so the caller must close it.
         */
        @Override
        public Object a(Object o) {
            g0 value = (g0) o;
            b(value);
            return value;
        }

        public g0 b(g0 value) {
            return value;
        }
    }
    public static final class a implements h_2<g0, g0> {
        public static final c_2.a a = new c_2.a();

        @Override
        public g0 a(g0 value) {
            // The finally block closes the body even when y.a throws.
            try {
                return y.a(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class f_2 implements h_2<g0, Void> {
        public static final f_2 a = new f_2();

        @Override
        public Void a(g0 value) {
            value.close();
            return null;
        }
    }
    public static final class e_2 implements h_2<g0, h.n> {
        public static final e_2 a = new e_2();

        @Override
        public h.n a(g0 value) {
            // The content is discarded and the shared h.n.a instance is returned.
            value.close();
            return h.n.a;
        }
    }

    public static final class b implements h_2 {
        public static final b a = new b();

        @Override
        public Object a(Object o) {
            e0 value = (e0) o;
            b(value);
            return value;
        }

        public e0 b(e0 value) {
            return value;
        }
    }

    public static final class d_2 implements h_2<Object, String> {
        public static final d_2 a = new d_2();

        @Override
        public String a(Object value) {
            // A null value throws NullPointerException.
            return value.toString();
        }
    }
}
