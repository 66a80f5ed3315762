// Stand-in for the positioning SDK's WCDMA cell bean (outside code).
package com.amap.location.support.bean.cell;

public class AmapCellWcdma extends AmapCell {
    public int lac = Integer.MAX_VALUE;
    public int cid = Integer.MAX_VALUE;
    public int psc = Integer.MAX_VALUE;
    public int uarfcn = Integer.MAX_VALUE;

    public AmapCellWcdma(boolean main, boolean newApi) {
        super(main, newApi);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getAreaID() {
        return lac;
    }

    @Override
    public long getCellID() {
        return cid;
    }

    @Override
    protected String idPart() {
        return lac + "#" + cid;
    }
}
