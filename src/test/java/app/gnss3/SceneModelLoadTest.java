/*
 * Runs a FenceLoadTask directly on model JSON and checks what it leaves in DecisionTree2, in the
 * static f3_2.m, and in the classification done by cn.hutool.core.lang.b.d. f3_2.m holds 1 after a
 * well-formed model and 2 after a malformed one.
 */
package app.gnss3;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.f3_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.download.HttpRequest;

/** The GNSS scene model: content handed to the loader becomes the tree the algorithm classifies with. */
@RunWith(RobolectricTestRunner.class)
public class SceneModelLoadTest {

    /**
     * Three nodes: node 0 splits on feature 3 at 0.5, sending 0.2 to leaf 1 (class 0) and 0.9 to
     * leaf 2 (class 1). A child of -1 and an index or threshold of -2 mark the leaves.
     */
    private static final String MODEL = "{\"leftChilds\":[1,-1,-1],\"rightChilds\":[2,-1,-1],\"indices\":[3,-2,-2],"
            + "\"classes\":[0,0,1],\"thresholds\":[0.5,-2,-2],\"featureflag\":[1,1,1,1]}";

    private static void load(DecisionTree2 tree, String content) {
        new FenceLoadTask(new FenceLoadCallback(tree, "gnss/model/scene", "scene_v1", new HttpRequest()), 1, content).run();
    }

    @Test
    public void loadedModelClassifiesFeatures() {
        DecisionTree2 tree = new DecisionTree2(null);
        load(tree, MODEL);

        assertEquals(1, f3_2.m);
        assertEquals("gnss/model/scene", tree.modelName);
        double[] features = new double[32];
        features[3] = 0.2;
        assertEquals(0, cn.hutool.core.lang.b.d(features));
        features[3] = 0.9;
        assertEquals(1, cn.hutool.core.lang.b.d(features));
    }

    @Test
    public void malformedModelIsRecordedAsNotLoaded() {
        DecisionTree2 tree = new DecisionTree2(null);
        load(tree, "{\"leftChilds\":[1,-1,-1]}");

        assertEquals(2, f3_2.m);
    }
}
