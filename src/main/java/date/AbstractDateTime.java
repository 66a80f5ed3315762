/*
 * Base for date-times that hand adjuster and whole-amount operations back to the argument, which
 * calls this object's single-unit methods; single-unit plus is left to subclasses.
 */
package date;

import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.TemporalAmount;
import org.threeten.bp.temporal.TemporalUnit;

public abstract class AbstractDateTime extends AbstractTemporal implements Temporal {

    @Override
    public Temporal with(final TemporalAdjuster adjuster) {
        return adjuster.adjustInto(this);
    }

    public Temporal plus(final TemporalAmount amountToAdd) {
        return amountToAdd.addTo(this);
    }

    public Temporal minus(final TemporalAmount amountToSubtract) {
        return amountToSubtract.subtractFrom(this);
    }

    @Override
    public Temporal minus(final long amountToSubtract, final TemporalUnit unit) {
        // Negating Long.MIN_VALUE overflows to itself, so that case adds Long.MAX_VALUE and then
        // 1, which together make the needed 2^63 units; any other amount is negated, e.g. minus(5,
        // DAYS) becomes plus(-5, DAYS).
        return (amountToSubtract == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit) : plus(-amountToSubtract, unit));
    }
}
