package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Defines a transformation that operates on a {@link Resource}.
 *
 * @param <T> The type of the resource that will be transformed.
 */
public interface Transformation<T> extends Key {

  /**
   * Returns a {@link Resource} containing the transformed resource data.
   *
   * @param context The context the transformation runs in.
   * @param resource The {@link Resource} containing the resource to transform.
   * @param outWidth The target width of the transformed resource.
   * @param outHeight The target height of the transformed resource.
   * @return The resource containing the transformed data.
   */
  @NonNull
  Resource<T> transform(
      @NonNull android.content.Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
