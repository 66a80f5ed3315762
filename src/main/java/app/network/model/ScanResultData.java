/*
 * Mutable scan result holder; strict and verbose start false.
 */
package app.network.model;

/**
 * 扫描结果
 */
public final class ScanResultData {
    public String label;
    public String value;
    public String[] keywords;
    public boolean strict = false;
    public boolean verbose = false;
}
