/*
 * Holds a named effect and a map of parameters, assembled through the nested Builder. The Builder
 * checks the name up front and collects parameters with chained put calls. build passes its own
 * map to the new Effect without copying it, so later puts on the same Builder also appear in
 * effects already built.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class Effect {

    public String name;
    public Map<String, Object> params;

    public Effect(Builder builder) {
        name = builder.name;
        params = builder.params;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {

        public String name;
        public Map<String, Object> params = new HashMap<>();

        public Builder(@NonNull String name) throws RuntimeException {
            // TextUtils.isEmpty is true for both a null and a zero-length name, so either one
            // throws.
            if (TextUtils.isEmpty(name)) {
                throw new RuntimeException("Effect name cannot be empty." +
                        "Please provide effect name from EffectFactory");
            }
            this.name = name;
        }

        public Builder put(@NonNull String key, Object value) {
            // A repeated key overwrites the earlier value.
            params.put(key, value);
            return this;
        }

        public Effect build() {
            return new Effect(this);
        }

    }
}
