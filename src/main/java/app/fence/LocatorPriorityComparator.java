/*
 * Orders FenceLocator objects by descending priority, so sorting priorities 1, 5, 3 yields 5, 3,
 * 1. Passing any other element type causes a ClassCastException.
 */
package app.fence;

import java.util.Comparator;

public final class LocatorPriorityComparator implements Comparator {
    /**
     * 按 priority 从高到低比较
     */
    @Override
    public int compare(Object first, Object second) {
        SpecificFence.FenceLocator a = (SpecificFence.FenceLocator) first;
        SpecificFence.FenceLocator b = (SpecificFence.FenceLocator) second;
        int pa = a.priority;
        int pb = b.priority;
        return Integer.compare(pb, pa);
    }

}
