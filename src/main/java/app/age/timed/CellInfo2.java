/*
 * Holds one cell's identifiers, signal values and metadata, and derives from them a string key, an
 * enabled-prefixed key, equality and a hash. Each depends on cellType. Types 1, 3, 4 and 5 are
 * identified by mcc, mnc and cid (longCid for type 5), and type 2 by systemId, networkId and
 * baseStationId. Any other type gets a null key and equals nothing. CellTimedCache uses getKey as
 * its map key.
 */
package app.age.timed;

public final class CellInfo2 {
    public int arfcn;
    public int baseStationId;
    public int cellType;
    public int cid;
    public boolean enabled;
    public short flags;
    public int lac;
    public long lastUpdateTime;
    public int maxDistance;
    public int minDistance;
    public int mcc;
    public int mnc;
    public int networkId;
    public int pci;
    public int rssi;
    public int signalStrength;
    public int systemId;
    public boolean valid;
    public int weight;
    public long longCid;

    /**
     * Every field gets its default first, and then cellType and valid are overwritten from the
     * arguments; e.g. rssi starts at -113, signalStrength at 99, weight at 32767 and both
     * distances at Integer.MAX_VALUE.
     */
    public CellInfo2(int type, boolean validity) {
        this.mcc = 0;
        this.mnc = 0;
        this.lac = 0;
        this.cid = 0;
        this.longCid = 0;
        this.pci = 0;
        this.arfcn = 0;
        this.systemId = 0;
        this.networkId = 0;
        this.baseStationId = 0;
        this.rssi = -113;
        this.cellType = 0;
        this.flags = 0;
        this.valid = false;
        this.weight = 32767;
        this.minDistance = Integer.MAX_VALUE;
        this.maxDistance = Integer.MAX_VALUE;
        this.enabled = true;
        this.signalStrength = 99;
        this.lastUpdateTime = 0;
        this.cellType = type;
        this.valid = validity;
    }

    /**
     * Builds a new instance field by field instead of calling Object.clone, so the class needs no
     * Cloneable; all twenty fields are carried over.
     */
    @Override
    public final CellInfo2 clone() {
        CellInfo2 cell = new CellInfo2(this.cellType, this.valid);
        cell.mcc = this.mcc;
        cell.mnc = this.mnc;
        cell.lac = this.lac;
        cell.cid = this.cid;
        cell.longCid = this.longCid;
        cell.pci = this.pci;
        cell.arfcn = this.arfcn;
        cell.systemId = this.systemId;
        cell.networkId = this.networkId;
        cell.baseStationId = this.baseStationId;
        cell.rssi = this.rssi;
        cell.flags = this.flags;
        cell.weight = this.weight;
        cell.minDistance = this.minDistance;
        cell.maxDistance = this.maxDistance;
        cell.enabled = this.enabled;
        cell.signalStrength = this.signalStrength;
        cell.lastUpdateTime = this.lastUpdateTime;
        return cell;
    }

    public final String getKey() {
        // Types 1, 3, 4 and 5 share one layout with a literal 0 as the fourth field, and only type
        // 5 uses longCid; e.g. type 1 with mcc 460, mnc 0 and cid 1234 gives 1#460#0#0#1234, and
        // type 2 with ids 1, 2 and 3 gives 2#1#2#3.
        switch (this.cellType) {
            case 1:
            case 3:
            case 4:
            case 5: {
                StringBuilder key = new StringBuilder();
                key.append(this.cellType);
                key.append("#");
                key.append(this.mcc);
                key.append("#");
                key.append(this.mnc);
                key.append("#");
                key.append("0");
                key.append("#");
                key.append(this.cellType == 5 ? this.longCid : this.cid);
                return key.toString();
            }
            case 2: {
                StringBuilder key = new StringBuilder();
                key.append(this.cellType);
                key.append("#");
                key.append(this.systemId);
                key.append("#");
                key.append(this.networkId);
                key.append("#");
                key.append(this.baseStationId);
                return key.toString();
            }
            default:
                return null;
        }
    }

    public final String getFullKey() {
        String key = getKey();
        // An unknown cellType yields an empty string rather than null; otherwise the key gets a 1#
        // or 0# prefix from enabled, e.g. 1#1#460#0#0#1234.
        if (key == null || key.length() <= 0) {
            return "";
        }
        int enabledFlag = this.enabled ? 1 : 0;
        return enabledFlag + "#" + key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof CellInfo2)) {
            return false;
        }
        CellInfo2 otherCell = (CellInfo2) other;
        int cellType = this.cellType;
        // Both cells must have the same cellType, and mcc is never compared; type 5 matches on
        // lac, longCid and maxDistance instead of cid and mnc.
        switch (otherCell.cellType) {
            case 1:
                // A type mismatch falls through the empty branch to return false.
                if (cellType != 1) {
                } else if (otherCell.lac == this.lac && otherCell.cid == this.cid && otherCell.mnc == this.mnc) {
                    return true;
                }
                return false;
            case 2:
                if (cellType != 2) {
                    return false;
                }
                return otherCell.baseStationId == this.baseStationId && otherCell.networkId == this.networkId && otherCell.systemId == this.systemId;
            case 3:
                if (cellType != 3) {
                    return false;
                }
                return otherCell.lac == this.lac && otherCell.cid == this.cid && otherCell.mnc == this.mnc;
            case 4:
                if (cellType != 4) {
                    return false;
                }
                return otherCell.lac == this.lac && otherCell.cid == this.cid && otherCell.mnc == this.mnc;
            case 5:
                if (cellType != 5) {
                    return false;
                }
                return otherCell.lac == this.lac && otherCell.longCid == this.longCid && otherCell.maxDistance == this.maxDistance;
            default:
                return false;
        }
    }

    @Override
    public final int hashCode() {
        int cellType = this.cellType;
        // Sums the hashes of decimal strings: the type plus systemId, networkId and baseStationId
        // for type 2, or the type plus mnc, cid and lac for every other type.
        int hash = String.valueOf(cellType).hashCode();
        if (cellType == 2) {
            return String.valueOf(this.systemId).hashCode()
                    + String.valueOf(this.networkId).hashCode()
                    + String.valueOf(this.baseStationId).hashCode()
                    + hash;
        }
        return String.valueOf(this.mnc).hashCode()
                + String.valueOf(this.cid).hashCode()
                + String.valueOf(this.lac).hashCode()
                + hash;
    }
}
