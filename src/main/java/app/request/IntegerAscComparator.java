/*
 * Orders Integer values ascending by int value; fillWifis keys its TreeMap of scan ages with it.
 */
package app.request;

import java.util.Comparator;

public final class IntegerAscComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer first, Integer second) {
        return Integer.compare(first.intValue(), second.intValue());
    }
}
