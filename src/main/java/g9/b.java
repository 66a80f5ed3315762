package g9;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * The image cache's key under its short name: a Glide {@link Key} whose digest is written by b().
 */
public interface b extends Key {
    Charset a = CHARSET;

    void b(@NonNull MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        b(messageDigest);
    }
}
