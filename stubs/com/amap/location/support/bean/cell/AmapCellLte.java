// Stand-in for the positioning SDK's LTE cell bean (outside code).
package com.amap.location.support.bean.cell;

public class AmapCellLte extends AmapCell {
    public int tac = Integer.MAX_VALUE;
    public int ci = Integer.MAX_VALUE;
    public int pci = Integer.MAX_VALUE;
    public int earfcn = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;
    public int rsrp = Integer.MAX_VALUE;
    public int rsrq = Integer.MAX_VALUE;
    public int rssnr = Integer.MAX_VALUE;

    public AmapCellLte(boolean main) {
        super(main, true);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getAreaID() {
        return tac;
    }

    @Override
    public long getCellID() {
        return ci;
    }

    @Override
    protected String idPart() {
        return tac + "#" + ci;
    }
}
