/*
 * Holds a fixed integer type with a replaceable payload and an untyped attachment.
 */
package net.ixvevel;

public class Packet {

    public final int type;
    public byte[] payload;
    public Object attachment;

    public Packet(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
