package listener;

/**
 * Receives the payloads CacheWriter hands on: the operation (2 = write), the data type and the
 * bytes.
 */
public interface CloseClickListenerHolder {
    void dispatch(int op, int type, byte[] data);
}
