/*
 * Marks a method parameter with the encoding of its value. It is kept at runtime so reflection can
 * read it, and the default is binary.
 */
package app.ads;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Encoding of the parameter value.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface EncodingParam {
    String encoding() default "binary";
}
