/*
 * Exposes two data sources, one an ExtrasMap and one an ExtrasBase.
 */
package unnamed;

public interface DataSourceHolder {

    ExtrasMap getActivitySource();

    ExtrasBase getLocationSource();
}
