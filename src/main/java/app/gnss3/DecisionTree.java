/*
 * Evaluates a binary decision tree stored as parallel arrays indexed by node. Each internal node
 * compares one feature with its threshold and descends left when the feature is at most the
 * threshold, otherwise right. A node whose threshold is exactly -2.0 returns its leaf value.
 */
package app.gnss3;

public final class DecisionTree {
    public final int[] leftChildren;
    public final int[] rightChildren;
    public final double[] thresholds;
    public final int[] featureIndices;
    public final int[] leafValues;

    public DecisionTree(int[] leftChildren, int[] rightChildren, double[] thresholds, int[] featureIndices,
            int[] leafValues) {
        this.leftChildren = leftChildren;
        this.rightChildren = rightChildren;
        this.thresholds = thresholds;
        this.featureIndices = featureIndices;
        this.leafValues = leafValues;
    }

    public final int predict(double[] features, int node) {
        double threshold = this.thresholds[node];
        // A threshold of -2.0 marks a leaf node
        if (threshold == -2.0) {
            return this.leafValues[node];
        } else {
            return features[this.featureIndices[node]] <= threshold ? this.predict(features, this.leftChildren[node]) : this.predict(features, this.rightChildren[node]);
        }
    }
}
