package gnssmodel;

/**
 * GPS time of an epoch: whole seconds and the fraction of a second.
 */
public final class GnssTimestamp {
    public long seconds;
    public double fractionSeconds;
}
