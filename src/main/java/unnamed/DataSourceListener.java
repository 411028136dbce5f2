/*
 * Data source observer whose add and remove callbacks only check that the data source is not null
 * and otherwise do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DataSourceListener extends DataSourceObserver {
    @Override
    public final void onDataSourceAdded(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
    }

    @Override
    public final void onDataSourceRemoved(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
    }
}
