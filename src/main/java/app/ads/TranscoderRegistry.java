/*
 * Maps pairs of resource class and target class to a ResourceTranscoder. Entries are kept in
 * registration order, and lookups scan them in that order, so the first matching entry wins. If
 * the target class is already a supertype of the resource class, lookups return the unit
 * transcoder without scanning. All methods synchronize on the instance, because register can
 * append while lookups iterate.
 */
package app.ads;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
            @NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass) {
        if (transcodedClass.isAssignableFrom(dataClass)) {
            // Identity case: for example, a request from Integer to Number needs no conversion, so
            // the unit transcoder is used.
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodedClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + dataClass + " to " +
                        transcodedClass);
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> z, @NonNull Class<R> transcodedClass) {
        // Returns an empty list when nothing matches, and the same target class once per matching
        // entry, so duplicates are possible.
        List<Class<R>> result = new ArrayList<>();
        if (transcodedClass.isAssignableFrom(z)) {

            result.add(transcodedClass);
            return result;
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(z, transcodedClass)) {
                result.add(transcodedClass);
            }
        }
        return result;
    }

    public synchronized <Z, R> void register(
            @NonNull Class<Z> decodedClass,
            @NonNull Class<R> transcodedClass,
            @NonNull ResourceTranscoder<Z, R> transcoder) {
        // Appended at the end, so an earlier registration for overlapping classes keeps priority.
        transcoders.add(new TranscoderEntry<>(decodedClass, transcodedClass, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> zClass;
        public final Class<R> rClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(
                @NonNull Class<Z> zClass,
                @NonNull Class<R> rClass,
                @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.zClass = zClass;
            this.rClass = rClass;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> zClass, @NonNull Class<?> rClass) {
            // An entry matches when its input class accepts the requested class and its output
            // fits the requested target; an Object-to-String entry matches a request from Integer
            // to CharSequence.
            return this.zClass.isAssignableFrom(zClass) && rClass.isAssignableFrom(this.rClass);
        }
    }

}
