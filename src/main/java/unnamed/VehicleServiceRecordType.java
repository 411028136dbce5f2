/*
 * BaseDataProcessor for VehicleServiceData: it names that class as its data type, builds a new
 * JsonListParser for it on every descriptor call, and passes all constructor arguments straight to
 * the base class.
 */
package unnamed;

import com.privilia.bestdriver.data.model.VehicleServiceData;

public final class VehicleServiceRecordType extends BaseDataProcessor {
    @Override // unnamed.BaseDataProcessor
    public final Class getDataClass() {
        return VehicleServiceData.class;
    }

    @Override // unnamed.BaseDataProcessor
    public final JsonListParser getRecordDescriptor() {
        return new JsonListParser(0, VehicleServiceData.class);
    }

    public VehicleServiceRecordType(String str, LocalStorage localStorage, StorageManager storageManager, FactoryRegistry factoryRegistry, DataSyncDispatcher dataSyncDispatcher) {
        super(str, localStorage, storageManager, factoryRegistry, dataSyncDispatcher);
    }
}
