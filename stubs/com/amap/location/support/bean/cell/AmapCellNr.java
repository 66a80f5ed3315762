// Stand-in for the positioning SDK's 5G NR cell bean (outside code).
package com.amap.location.support.bean.cell;

public class AmapCellNr extends AmapCell {
    public int tac = Integer.MAX_VALUE;
    public long nci = Long.MAX_VALUE;
    public int pci = Integer.MAX_VALUE;
    public int nrarfcn = Integer.MAX_VALUE;
    public int ssRsrq = Integer.MAX_VALUE;
    public int ssSinr = Integer.MAX_VALUE;

    public AmapCellNr(boolean main) {
        super(main, true);
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public int getAreaID() {
        return tac;
    }

    @Override
    public long getCellID() {
        return nci;
    }

    @Override
    protected String idPart() {
        return tac + "#" + nci;
    }
}
