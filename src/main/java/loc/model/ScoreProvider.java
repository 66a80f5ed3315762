/*
 * Declares abstract int getters that every implementer must supply, so adding another abstract one
 * forces each implementation to change; getBaseline and getOrigin are defaults.
 */
package loc.model;

public interface ScoreProvider {
    int getAlpha();
    int getBeta();
    int getGamma();
    int getDelta();
    int getEpsilon();
    int getZeta();
    int getEta();
    int getTheta();
    int getKappa();
    int getLambda();
    int getMu();
    int getNu();
    int getXi();
    int getOmicron();
    int getRadius();
    int getRho();
    int getSigma();
    int getTau();
    int getUpsilon();
    int getPhi();
    int getChi();
    int getPsi();
    int getOmega();
    int getAmplitude();
    int getPhase();
    int getFrequency();
    int getPeriod();
    int getOffset();
    int getScale();
    int getBias();
    int getWeight();
    int getLimit();
    int getThreshold();
    int getCeiling();
    int getFloor();
    int getRange();
    int getStep();
    int getDepth();
    int getHeight();
    int getWidth();
    int getLength();
    int getSpan();
    int getMargin();
    int getPadding();
    int getIndex();
    int getRank();
    /**
     * Both defaults return 0 unless overridden, so they add members without requiring existing
     * implementers to change.
     */
    default int getBaseline() { return 0; }
    default int getOrigin() { return 0; }
}
