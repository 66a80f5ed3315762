/*
 * Strings written through any BufferHolder's builder pass through this override: any Throwable is
 * logged with the text, or "null", and an empty string is written in its place.
 */
package app.location.encode;

import java.nio.ByteBuffer;

import app.utils.GatewayUtils;

/**
 * FlatBufferBuilder 的鲁棒性 wrapper。
 *
 * 字符串写入失败时记录日志并改写空字符串，
 * 避免单个字符串出错导致整条 payload 丢失。
 */
public final class RobustFlatBufferBuilder extends zc.a_2 {

    RobustFlatBufferBuilder(ByteBuffer buffer) {
        super(buffer);
    }

    @Override
    public final int m(CharSequence s) {
        try {
            return super.m(s);
        } catch (Throwable t) {
            GatewayUtils.logError("RobustFlatBufferBuilder",
                    s != null ? s.toString() : "null", t);
            return super.m("");
        }
    }
}
