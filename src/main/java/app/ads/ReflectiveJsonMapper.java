/*
 * Maps objects to and from JSON by reflection over declared fields. deserialize creates an
 * instance of the target class and fills each non-static field whose name is a key of the
 * JSONObject, walking from the class up through its superclasses and converting values with
 * JsonValues. convert collects the non-null values of non-static fields, serialized by
 * JsonSerializer, into a map sorted by field name. Reflection failures inside both are rethrown
 * unchanged through sneakyThrow.
 */
package app.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 利用反射，将对象转换为Map，或将JSONObject转换为对象。
 */
public final class ReflectiveJsonMapper implements JsonTypeConverter, ValueConverter
{
    @Override
    public boolean supports(Class<?> type)
    {
        // Every type is accepted; deserialize then returns null for input that is not a
        // JSONObject.
        return true;
    }

    @Override
    public Object deserialize(Object rawValue, Type type)
    {
        // An exact class match is required, so an instance of a JSONObject subclass also yields
        // null.
        if (!rawValue.getClass().equals(JSONObject.class))
        {
            return null;
        }

        JSONObject input = (JSONObject)rawValue; // 源对象
        // type must be a Class; any other Type fails this cast with ClassCastException, which is
        // thrown before the try is entered.
        Class<?> targetClass = (Class<?>)type; // 目标对象的类
        Object output;
        try
        {
            // newInstance needs an accessible no-argument constructor; if it fails, the exception
            // goes through sneakyThrow.
            output = targetClass.newInstance(); // 目标对象
            while (true)
            {
                // The loop ends on reaching Object, whose fields are never read; e.g. for B
                // extends A, B's fields are set, then A's, and then the instance is returned.
                while (targetClass.equals(Object.class))
                {
                    return output;
                }

                Field[] fields = targetClass.getDeclaredFields(); // 获取所有字段（包括私有域及静态域）
                if (fields == null || fields.length <= 0)
                {
                    targetClass = targetClass.getSuperclass();
                    continue;
                }

                for (Field f : fields)
                {
                    String name = f.getName();
                    Type fieldType = f.getGenericType();
                    // A key absent from the JSON leaves the field at the value the constructor
                    // gave it; static fields are never written.
                    if (input.has(name) && !Modifier.isStatic(f.getModifiers()))
                    {
                        f.setAccessible(true); // 设置访问私有域
                        Object value = JsonValues.toObject(input.opt(name), fieldType);
                        f.set(output, value);
                    }
                }

                targetClass = targetClass.getSuperclass();
            }
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable); // 不声明受检异常，原样抛出
        }
    }

    @Override
    public Object convert(Object value)
    {
        try
        {
            // TreeMap orders keys by field name; a superclass field with the same name as a
            // subclass field is put later and replaces the subclass value.
            Map<String, Object> json = new TreeMap<>();
            Class<?> c = value.getClass();
            while (true)
            {
                {
                    Field[] fields = c.getDeclaredFields();
                    if (c.equals(Object.class))
                        break;
                    if (fields != null && fields.length > 0)
                    {
                        for (Field f : fields)
                        {
                            Object fv = null;
                            // this$0 is the name javac gives an inner class's reference to its
                            // enclosing instance; skipping it keeps the outer object out of the
                            // map.
                            if (f != null && !"this$0".equals(f.getName()) && !Modifier.isStatic(f.getModifiers()))
                            {
                                boolean access = f.isAccessible();
                                f.setAccessible(true);
                                fv = f.get(value);
                                if (fv != null)
                                {
                                    f.setAccessible(access);
                                    fv = JsonSerializer.serialize(fv);
                                }
                            }
                            // Null field values are left out rather than stored as null.
                            if (fv != null)
                                json.put(f.getName(), fv);
                        }
                    }
                }
                c = c.getSuperclass();
            }
            return json;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure makes this cast unchecked, so the original throwable, checked or not, propagates
        // unwrapped; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
