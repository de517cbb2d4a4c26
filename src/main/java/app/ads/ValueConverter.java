/*
 * A converter that reports which classes it handles and converts objects.
 */
package app.ads;

public interface ValueConverter {

    boolean supports(Class<?> clazz);

    Object convert(Object obj);
}
