/*
 * Gives each encoder subclass its own little-endian heap buffer of the requested size, and a
 * RobustFlatBufferBuilder bound to that same buffer.
 */
package app.location.encode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 编码器基类：持有一块小端序 ByteBuffer 以及基于它的 flatbuffer builder。
 */
public abstract class BufferHolder {
    public final ByteBuffer buffer;
    public final RobustFlatBufferBuilder builder;

    public BufferHolder(int initialSize) {
        this.buffer = ByteBuffer.allocate(initialSize);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.builder = new RobustFlatBufferBuilder(this.buffer);
    }
}
