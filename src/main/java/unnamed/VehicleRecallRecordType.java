package unnamed;

import com.privilia.bestdriver.data.model.VehicleRecallItem;

/**
 * Processor bound to VehicleRecallItem, the recall records of one vehicle (VehicleServiceRecordType's
 * sibling for service records).
 */
public final class VehicleRecallRecordType extends BaseDataProcessor {
    @Override // unnamed.BaseDataProcessor
    public final Class getDataClass() {
        return VehicleRecallItem.class;
    }

    @Override // unnamed.BaseDataProcessor
    public final JsonListParser getRecordDescriptor() {
        return new JsonListParser(0, VehicleRecallItem.class);
    }

    public VehicleRecallRecordType(String str, LocalStorage localStorage, StorageManager storageManager, FactoryRegistry factoryRegistry, DataSyncDispatcher dataSyncDispatcher) {
        super(str, localStorage, storageManager, factoryRegistry, dataSyncDispatcher);
    }
}
