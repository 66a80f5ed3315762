/*
 * Gives TemporalAccessor subclasses default get, query and range. get reads getLong and checks the
 * value against range(field) as an int. range defers to the field itself unless it is a
 * ChronoField.
 */
package date;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

public abstract class AbstractTemporal implements TemporalAccessor {

    @Override
    public int get(final TemporalField field) {
        // Throws if the value from getLong falls outside range(field) or the range does not fit an
        // int; range throws first for an unsupported ChronoField.
        return range(field).checkValidIntValue(getLong(field), field);
    }

    @Override
    public <R> R query(final TemporalQuery<R> query) {
        // The zone id, chronology and precision queries answer null here. Subclasses that support them must override this.
        if (query == TemporalQueries.zoneId() || query == TemporalQueries.chronology() || query == TemporalQueries.precision()) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public ValueRange range(final TemporalField field) {
        if (!(field instanceof ChronoField)) {
            // Fields outside ChronoField work out their own range against this object's values.
            return field.rangeRefinedBy(this);
        }
        // A supported ChronoField gets its fixed default range, not one narrowed by this object's
        // values.
        if (isSupported(field)) {
            return field.range();
        }
        throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
    }


}
