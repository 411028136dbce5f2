/*
 * Stores a list of driver records through the inherited state holder, which a preference keeps in
 * storage. rows are converted into driver records by convertToItems, and findByGuid looks one
 * record up in the current list. The state and currentDriver fields both point at the inherited
 * holder, and scope repeats the coroutine scope.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps drivers as a list of DriverData in state, built on the given StorageManager with a holder
 * that uses DriverData's serializer.
 */
public final class UserItemRepository extends StoredStateRepository {
    public final MultiRoleAdapter userData;
    public final CoroutineScope coroutineScope;
    public final EnrollmentDriversService driversService;
    /** The drivers' state flow (the stored list) and the scope its saves run in, as the avatar reset reads them. */
    public final Object state;
    public final CoroutineScope scope;
    /** The avatar update's name for the same state flow (ComponentListener). */
    public final Object currentDriver;

    public UserItemRepository(
            MultiRoleAdapter userData,
            CoroutineScope coroutineScope,
            EnrollmentDriversService driversService,
            StorageManager storageManager
    ) {
        super(
                coroutineScope,
                new StoredPreference(
                        storageManager,
                        BuiltinSerializersKt.ListSerializer(DriverData.Companion.serializer())
                )
        );

        this.userData = userData;
        this.coroutineScope = coroutineScope;
        this.driversService = driversService;
        // Assigned after super returns, when stateHolder has already been set by the superclass.
        this.state = this.stateHolder;
        this.scope = coroutineScope;
        this.currentDriver = this.state;
    }

    /**
     * Copies each row field by field into a DriverData, keeping list order. The capacity comes
     * from sizeOrDefault with 10 passed as the default, and an empty list gives an empty result.
     */
    public static final ArrayList convertToItems(UserItemRepository repository, List suggestions) {
        Iterable records = suggestions;
        int capacity = CollectionSizes.sizeOrDefault(records, 10);
        ArrayList destination = new ArrayList(capacity);

        Iterator iterator = records.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            DriverRow record = (DriverRow) item;
            DriverData driver = new DriverData(record.id, record.firstName, record.lastName, record.email, record.primary,
                    record.active, record.driverGuid, record.phoneNumber, record.status, record.role, record.photoUrl);
            destination.add(driver);
        }

        return destination;
    }

    /**
     * Collects every driver whose GUID equals the argument and returns the first one. It returns
     * null when nothing matches or the state list is null. Intrinsics.areEqual treats two nulls as
     * equal, so a null GUID matches drivers without one.
     */
    public final DriverData findByGuid(String guid) {
        Object result = null;
        List list = (List) ((MutableStateFlow) this.stateHolder).getValue();
        if (list != null) {
            ArrayList matches = new ArrayList();

            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                DriverData driver = (DriverData) element;
                if (Intrinsics.areEqual(driver.getDriverGuid(), guid)) {
                    matches.add(element);
                }
            }

            result = matches.isEmpty() ? null : matches.get(0);
        }

        return (DriverData) result;
    }

}
