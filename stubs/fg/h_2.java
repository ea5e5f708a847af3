/*
 * Adapter: Retrofit's RxJava 2 call adapter factory under its obfuscated name fg.h_2 (a = create).
 * Methods returning the SDK's Single and Completable under their obfuscated names (ia.o_2,
 * ia.b_2) get RxJava2CallAdapterFactory's adapter for Single/Completable, its result handed on
 * through from().
 */
package fg;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Maps Retrofit methods that return ia.o_2 or ia.b_2 onto RxJava2CallAdapterFactory's Single or
 * Completable adapter by rebuilding the return type, then rewraps every adapted result through
 * from(); a raw ia.o_2 becomes plain Single, which that factory rejects as unparameterized.
 */
public final class h_2 extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    public static h_2 a() {
        return new h_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw == ia.o_2.class) {
            Type single = returnType instanceof ParameterizedType
                    ? new SingleType(((ParameterizedType) returnType).getActualTypeArguments())
                    : Single.class;
            return wrap(delegate.get(single, annotations, retrofit), true);
        }
        if (raw == ia.b_2.class) {
            return wrap(delegate.get(Completable.class, annotations, retrofit), false);
        }
        return delegate.get(returnType, annotations, retrofit);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CallAdapter<?, ?> wrap(final CallAdapter adapter, final boolean single) {
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = adapter.adapt(call);
                return single ? ia.o_2.from((Single) adapted) : ia.b_2.from((Completable) adapted);
            }
        };
    }

    private static final class SingleType implements ParameterizedType {
        private final Type[] arguments;

        SingleType(Type[] arguments) {
            this.arguments = arguments;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return arguments.clone();
        }

        @Override
        public Type getRawType() {
            return Single.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
