/*
 * Extends DateTimeFormatBuilder with four callbacks, three taking a Padding and one taking a
 * DateTimeFormat.
 */
package unnamed;

import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

public interface SensorEventHandler extends DateTimeFormatBuilder {
    void onClosed(Padding separatorMode);

    void onError(Padding separatorMode);

    void onOpened(Padding separatorMode);

    void onSession(DateTimeFormat pipelineStage);
}
