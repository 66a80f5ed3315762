/*
 * Works out which target classes a resource class can be turned into, using the registered
 * entries.
 */
package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList<Entry<?, ?>> alist = new ArrayList<>();

    /**
     * If the target already accepts the resource class, the result is just the target and no entry
     * is checked: BitmapDrawable to Drawable gives [Drawable]. Otherwise each entry whose data
     * class accepts the resource and whose output fits the target adds its output once, in list
     * order, and no match gives an empty list.
     */
    @NonNull
    public final synchronized ArrayList getTranscodeClasses(@NonNull Class resourceClass, @NonNull Class transcodeClass) {
        ArrayList result;

        result = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            result.add(transcodeClass);
            return result;
        }
        for (Entry<?, ?> entry : alist) {
            if (entry.dataClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.transcodedClass)) {
                if (!result.contains(entry.transcodedClass)) {
                    result.add(entry.transcodedClass);
                }
            }
        }
        return result;
    }

    /**
     * Pairs an input class and an output class with the transcoder between them.
     */
    public static final class Entry<Z, R> {

        public final Class<Z> dataClass;
        @NonNull
        public final ResourceTranscoder<Z, R> transcoder;
        public final Class<R> transcodedClass;

        public Entry(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }
    }
}
