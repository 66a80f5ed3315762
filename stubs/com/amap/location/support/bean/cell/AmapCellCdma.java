// Stand-in for the positioning SDK's CDMA cell bean (outside code).
package com.amap.location.support.bean.cell;

public class AmapCellCdma extends AmapCell {
    public int sid = Integer.MAX_VALUE;
    public int nid = Integer.MAX_VALUE;
    public int bid = Integer.MAX_VALUE;
    public int latitude = Integer.MAX_VALUE;
    public int longitude = Integer.MAX_VALUE;

    public AmapCellCdma(boolean main, boolean newApi) {
        super(main, newApi);
    }

    @Override
    public int getType() {
        return 2;
    }

    /** a CDMA cell is named by system, network and base station ids */
    @Override
    public String getKey() {
        return getType() + "#" + sid + "#" + nid + "#" + bid;
    }

    /** a CDMA cell needs its system id as well */
    @Override
    public boolean valid() {
        return sid > 0 && sid != Integer.MAX_VALUE && super.valid();
    }

    @Override
    public int getAreaID() {
        return nid;
    }

    @Override
    public long getCellID() {
        return bid;
    }

    @Override
    protected String idPart() {
        return nid + "#" + bid;
    }
}
