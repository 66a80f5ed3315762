// Stand-in for the positioning SDK's navigation-message bean (outside code).
package com.amap.location.support.bean.gnss;

public class AmapGnssNavigation {
    public byte[] data;
    public int messageId;
    public int status;
    public int submessageId;
    public int svid;
    public int type;
}
