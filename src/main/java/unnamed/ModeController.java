/*
 * Builder interface extending the kotlinx date-time format builder with a reset and setters for
 * spacing and style.
 */
package unnamed;

import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

public interface ModeController extends DateTimeFormatBuilder {
    void reset();

    /**
     * Indent, margin and padding each take a Padding.
     */
    void setIndent(Padding separatorMode);

    void setMargin(Padding separatorMode);

    void setPadding(Padding separatorMode);

    void setStyle(DateTimeFormat formatStyle);
}
