package app.transform;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {

    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Adds the identifying information of this key to the given digest.
     *
     * @param messageDigest The digest to update.
     */
    void updateDigest(@NonNull MessageDigest messageDigest);

    /**
     * Implementations override equals and hashCode so that keys with equal identity compare and
     * hash alike.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

}
