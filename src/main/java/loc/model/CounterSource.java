/*
 * Declares int getters every implementer must supply; getDefaultValue returns 0 unless overridden.
 */
package loc.model;

public interface CounterSource {
    int getAnchor();
    int getSlope();
    int getOrdinal();
    int getQuota();
    int getCapacity();
    int getRetryCount();
    int getVersion();
    int getRevision();
    int getPriority();
    int getSequence();
    int getTimeout();
    default int getDefaultValue() { return 0; }
}
