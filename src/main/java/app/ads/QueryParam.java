/*
 * Runtime-retained annotation that names a query parameter. encoded, false by default, marks the
 * value as already encoded.
 */
package app.ads;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface QueryParam {
    String value();
    boolean encoded() default false;
}
