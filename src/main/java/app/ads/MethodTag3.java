/*
 * Marks methods with an optional string label, empty by default, kept at runtime so reflection can
 * read it.
 */
package app.ads;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
/**
 * 方法标记注解
 */
public @interface MethodTag3 {
    /**
     *标记名称
     */
    String  value() default "";
}
