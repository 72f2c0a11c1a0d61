package mc;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stands in for an OkHttp logging interceptor configured through its builder (a_2): f is the
 * level, c the android.util.Log priority, d the request tag and e the response tag. Hands the
 * logging on to OkHttp's HttpLoggingInterceptor.
 */
public final class c_2 implements Interceptor {
    private final HttpLoggingInterceptor delegate;
    /** True on a thread once the response line ("<--") has been logged for its current call. */
    private final ThreadLocal<Boolean> inResponse = new ThreadLocal<>();

    public c_2(a_2 builder) {
        final int priority = builder.c;
        final String requestTag = builder.d != null ? builder.d : "OkHttp";
        final String responseTag = builder.e != null ? builder.e : requestTag;
        delegate = new HttpLoggingInterceptor(message -> {
            if (message.startsWith("-->")) {
                inResponse.set(Boolean.FALSE);
            } else if (message.startsWith("<--")) {
                inResponse.set(Boolean.TRUE);
            }
            Log.println(priority, Boolean.TRUE.equals(inResponse.get()) ? responseTag : requestTag, message);
        });
        delegate.setLevel(builder.f);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    public static final class a_2 {
        public int c;
        public String d;
        public String e;
        public HttpLoggingInterceptor.Level f;
    }
}
