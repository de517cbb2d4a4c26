/*
 * Picks converters by declared type. RequestBody types pass through unchanged. A ResponseBody is
 * returned as is when StreamingAnnotation is present and run through RetrofitUtils.buffer
 * otherwise. Void and UnitValue responses close the body and return null or the shared UnitValue.
 * Any other type gets null. optionalTypeSupported is per-instance state that turns false once
 * UnitValue cannot be loaded, after which UnitValue is no longer matched.
 */
package app.ads;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class RetrofitConverters extends ResponseConverter.Factory {
  public boolean optionalTypeSupported = true;

  @Nullable @Override public ResponseConverter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RetrofitClient retrofit) {
    // isAssignableFrom matches RequestBody and any subclass of it.
    if (RequestBody.class.isAssignableFrom(RetrofitUtils.getRawType(type))) {
      return IdentityRequestConverter.INSTANCE;
    }

    return null;
  }

  @Nullable @Override
  public ResponseConverter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, RetrofitClient retrofit) {
    // This is an exact match only, so a subclass of ResponseBody falls through and gets null.
    if (type == ResponseBody.class) {
      return RetrofitUtils.containsAnnotation(annotations, StreamingAnnotation.class)
          ? IdentityResponseConverter.INSTANCE
          : BufferedBodyConverter.INSTANCE;
    }
    if (type == Void.class) {
      return NullConverter.INSTANCE;
    }
    if (optionalTypeSupported) {
      // the class may be missing at runtime; stop checking for it once that is seen
      try {
        if (type == UnitValue.class) {
          return UnitConverter.INSTANCE;
        }
      } catch (NoClassDefFoundError ignored) {
        optionalTypeSupported = false;
      }
    }

    return null;
  }


  public static final class BufferedBodyConverter implements ResponseConverter<ResponseBody, ResponseBody> {
    public static final BufferedBodyConverter INSTANCE = new BufferedBodyConverter();

    @Override
    public ResponseBody convert(ResponseBody value) throws IOException {
      // Closes the original body in finally, so it is released even when buffering throws. The
      // caller gets whatever RetrofitUtils.buffer returned.
      try {
        return RetrofitUtils.buffer(value);
      } finally {
        value.close();
      }
    }
  }

  public static final class IdentityResponseConverter implements ResponseConverter<ResponseBody, ResponseBody> {
    public static final IdentityResponseConverter INSTANCE = new IdentityResponseConverter();

    @Override
    public ResponseBody convert(ResponseBody value) {
      // Returns the body still open, so whoever reads it must close it.
      return value;
    }
  }

  public static final class IdentityRequestConverter implements ResponseConverter<RequestBody, RequestBody> {
    public static final IdentityRequestConverter INSTANCE = new IdentityRequestConverter();

    @Override

    public RequestBody convert(RequestBody value) {
      return value;
    }
  }

  public static final class NullConverter implements ResponseConverter<ResponseBody, Void> {
    public static final NullConverter INSTANCE = new NullConverter();

    @Override

    public Void convert(ResponseBody value) {
      // Closes the body right away, because a Void result reads no content.
      value.close();
      return null;
    }
  }

  public static final class UnitConverter implements ResponseConverter<ResponseBody, UnitValue> {
    public static final UnitConverter INSTANCE = new UnitConverter();

    @Override
    public UnitValue convert(ResponseBody value) {
      value.close();
      return UnitValue.INSTANCE;
    }
  }

  public static final class StringConverter implements ResponseConverter<Object, String> {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(Object value) {
      // A null value throws NullPointerException.
      return value.toString();
    }
  }
}
