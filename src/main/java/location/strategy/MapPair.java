/*
 * Bundles two hash maps as a NetworkResult. The constructor stores the given maps directly in
 * final fields.
 */
package location.strategy;

import java.util.HashMap;
import java.util.Map;

import location.network.NetworkResult;

public final class MapPair implements NetworkResult {
    public final Map firstMap;
    public final Map secondMap;
    public MapPair(HashMap first, HashMap second) {
        this.firstMap = first;
        this.secondMap = second;
    }
}
