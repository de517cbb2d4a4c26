/*
 * Checks a class with supports, then deserializes a value to a Type.
 */
package app.ads;

import java.lang.reflect.Type;

public interface JsonTypeConverter {
    Object deserialize(Object obj, Type type);

    boolean supports(Class<?> cls);
}
