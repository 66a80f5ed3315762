// Stand-in for the positioning SDK's GSM cell bean (outside code).
package com.amap.location.support.bean.cell;

public class AmapCellGsm extends AmapCell {
    public int lac = Integer.MAX_VALUE;
    public int cid = Integer.MAX_VALUE;
    public int psc = Integer.MAX_VALUE;
    public int arfcn = Integer.MAX_VALUE;
    public int bsic = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;

    public AmapCellGsm(boolean main, boolean newApi) {
        super(main, newApi);
    }

    @Override
    public int getType() {
        return 1;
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
