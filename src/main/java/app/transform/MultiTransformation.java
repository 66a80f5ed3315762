/*
 * Applies its transformations to one resource in the order given, and takes its cache-key identity
 * from that same ordered list. Two instances with equal lists in the same order therefore compare
 * equal and hash alike.
 */
package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/** A transformation that applies multiple transformations sequentially. */
public final class MultiTransformation<T> implements Transformation<T> {
  public final List<Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(@NonNull Transformation<T>... transformations) {
    if (transformations.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    this.transformations = Arrays.asList(transformations);
  }

  @NonNull
  @Override
  public Resource<T> transform(@NonNull android.content.Context context, @NonNull Resource<T> resource,
      int outWidth, int outHeight) {
    Resource<T> previous = resource;
    for (Transformation<T> transformation : transformations) {
      Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
      // A replaced intermediate result is recycled, but never the caller's input and never a
      // result the next step returned unchanged. For example, if A returns r1 and B returns r2,
      // then r1 is recycled.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }
    return previous;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Digests are fed in list order, which matches how equals compares the lists.
    for (Transformation<T> transformation : transformations) {
      transformation.updateDigest(messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> that = (MultiTransformation<?>) o;
      return transformations.equals(that.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
