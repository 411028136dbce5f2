package unnamed;

/**
 * Told when a data source is added or removed.
 */
public abstract class DataSourceObserver {
    public abstract void onDataSourceAdded(DataSource dataSource);

    public abstract void onDataSourceRemoved(DataSource dataSource);
}
