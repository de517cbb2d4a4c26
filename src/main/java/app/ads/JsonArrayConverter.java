/*
 * Converts between org.json JSONArray values and Java arrays, for any target class that reports
 * isArray. deserialize builds an array of the target's component type and passes each element
 * through JsonValues.deserialize. convert goes the other way and produces a List whose entries are
 * each array element passed through JsonObjects.toJson.
 */
package app.ads;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 Convert between JSONArray and array.
 */
public final class JsonArrayConverter implements JsonTypeConverter, ValueConverter {

    @Override
    public final boolean supports(Class<?> o) {
        return o.isArray();
    }

    @Override
    public final Object deserialize(Object o, Type implType) {
        // This is an exact class check, so a JSONArray subclass returns null just as any other
        // input does.
        if (!o.getClass().equals(JSONArray.class)) {
            return null;
        }
        JSONArray jsonArray = (JSONArray) o;
        if (implType instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }
        // Here implType must be a plain Class; for example int[].class has the component type
        // int.class.
        Class clazz = (Class) implType;
        Class c = clazz.getComponentType();
        int size = jsonArray.length();
        // array of primitives have to use newInstance
        Object array = Array.newInstance(c, size);
        for (int i = 0; i < size; ++i) {
            // For an int[] target and a 3-element JSONArray, this fills an int[3], and Array.set
            // unboxes each deserialized value.
            Array.set(array, i, JsonValues.deserialize(jsonArray.opt(i), c));
        }
        return array;
    }


    @Override
    public final Object convert(Object o) {
        List list = new ArrayList();
        // Array.get boxes primitive elements, so this loop handles int[] as well as object arrays.
        for (int i = 0; i < Array.getLength(o); ++i) list.add(JsonObjects.toJson(Array.get(o, i)));
        return list;
    }
}
