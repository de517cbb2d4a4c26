/*
 * Builds an EngineKey from a model, signature, target width and height, per-class transformations,
 * resource and transcode classes, and options, passing every argument straight to the constructor
 * in the same order.
 */
package app.ads;

import java.util.Map;

public class EngineKeyFactory {
  public EngineKey build(
      Object model,
      Key signature,
      int width,
      int height,
      Map<Class<?>, ResourceTransformation<?>> transformations,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      Options options) {
    return new EngineKey(
        model,
        signature,
        width,
        height,
        transformations,
        resourceClass,
        transcodeClass,
        options);
  }
}
