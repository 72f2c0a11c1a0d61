package vk;

import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Stands in for Retrofit (b creates a service) and its Builder (b_2); Retrofit does the work.
public final class b0_2 {
  private final Retrofit retrofit;

  public b0_2(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  public <T> T b(Class<T> service) {
    return retrofit.create(service);
  }

  // Retrofit.Builder: the field b is the call factory (e.g. the OkHttpClient), b(url) sets the
  // base URL, a adds a converter factory, c builds.
  public static final class b_2 {
    public Call.Factory b;
    private final Retrofit.Builder builder = new Retrofit.Builder();

    public b_2 b(String baseUrl) {
      builder.baseUrl(baseUrl);
      return this;
    }

    public b_2 a(Converter.Factory factory) {
      builder.addConverterFactory(factory);
      return this;
    }

    public b0_2 c() {
      if (b != null) {
        builder.callFactory(b);
      }
      return new b0_2(builder.build());
    }
  }
}
