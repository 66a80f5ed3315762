package date;

import java.util.Locale;

import org.threeten.bp.chrono.Era;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

public abstract class AbstractEra extends AbstractTemporal implements Era {

    @Override
    public int get(final TemporalField field) {
        // ERA skips the range check and returns the era value directly.
        if (field == ChronoField.ERA) {
            return getValue();
        }
        return range(field).checkValidIntValue(getLong(field), field);
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedTemporalTypeException for unsupported fields
     */
    @Override
    public long getLong(final TemporalField field) {
        // ERA is the only ChronoField an era can answer. Other ChronoFields throw, and any other
        // field reads its value through getFrom.
        if (field == ChronoField.ERA) {
            return getValue();
        } else if (field instanceof ChronoField) {
            throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
        }
        return field.getFrom(this);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Of the {@link ChronoField}s only {@code ERA} is supported;
     * any other field decides through its own {@code isSupportedBy}.
     *
     * @return {@inheritDoc}
     */
    @Override
    public boolean isSupported(final TemporalField field) {
        if (field instanceof ChronoField) {
            return field == ChronoField.ERA;
        }
        return field != null && field.isSupportedBy(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <R> R query(final TemporalQuery<R> query) {
        // The precision query answers ChronoUnit.ERAS. The six queries listed next answer null, and any other
        // query computes its own result from this era.
        if (query == TemporalQueries.precision()) {
            return (R) ChronoUnit.ERAS;
        }
        if (query == TemporalQueries.chronology() || query == TemporalQueries.zone() || query == TemporalQueries.zoneId()
                || query == TemporalQueries.offset() || query == TemporalQueries.localDate() || query == TemporalQueries.localTime()) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public Temporal adjustInto(final Temporal temporal) {
        // Sets this era's value on the target, so the target must support ERA or the call fails.
        return temporal.with(ChronoField.ERA, getValue());
    }

    /**
     * A formatter with only the ERA text field is built, so the result depends only on the style
     * and the locale.
     */
    public String getDisplayName(TextStyle style, Locale locale) {
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.appendText(ChronoField.ERA, style);
        return builder.toFormatter(locale).format(this);
    }

}
