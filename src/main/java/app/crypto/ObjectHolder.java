/*
 * Wraps one final reference to a serializable payload: either a fresh concurrent map or the byte
 * array passed in.
 */
package app.crypto;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectHolder {
    public final Serializable payload;

    public ObjectHolder(){
        this.payload = new ConcurrentHashMap<>();
    }

    public ObjectHolder(byte[] data) {
        this.payload = data;
    }
}
