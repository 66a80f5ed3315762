/*
 * Declares abstract int getters, all of which implementers must supply.
 */
package loc.model;

public interface IndexedValues {
    int getLevel();
    int getBearing();
    int getSpeed();
    int getCount();
    int getUnit();
    int getWindow();
}
