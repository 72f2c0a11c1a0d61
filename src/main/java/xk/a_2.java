package xk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Stands in for Retrofit's GsonConverterFactory. The Gson it hands to Retrofit's converter names
// each field by its ec.b_2 annotation (the stand-in for Gson's @SerializedName), read by
// reflection of its value(), or by the field's own name when it has none. The dc.i_2 it is given
// is a default Gson, so a default Gson with that naming is built here.
public final class a_2 extends Converter.Factory {
  private final GsonConverterFactory factory;

  public a_2(dc.i_2 gson) {
    this.factory = GsonConverterFactory.create(new GsonBuilder()
        .setFieldNamingStrategy(a_2::serializedName)
        .create());
  }

  private static String serializedName(Field field) {
    for (Annotation annotation : field.getDeclaredAnnotations()) {
      if (annotation.annotationType().getName().equals("ec.b_2")) {
        try {
          return (String) annotation.annotationType().getMethod("value").invoke(annotation);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return FieldNamingPolicy.IDENTITY.translateName(field);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    return factory.responseBodyConverter(type, annotations, retrofit);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
  }
}
