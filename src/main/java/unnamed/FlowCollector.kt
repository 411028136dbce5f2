/*
 * Dispatches each value emitted into a flow to one receiver, chosen by the integer mode given at
 * construction. The target is cast to the type that mode expects, so a mode paired with the wrong
 * target fails with a ClassCastException on the first emit. Several modes push a non-null list
 * into a view model's holder. Two modes ignore the emitted value and look up the current driver in
 * the local database by guid. One mode stores the value and stops collection, and any mode from 9
 * up unwraps a data store state and forwards its data to a downstream collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.core.content.ContextCompat as ColorHelper
import com.targatelematics.targadrive.R
import kotlinx.coroutines.flow.internal.AbortFlowException
import androidx.datastore.core.Data as DataValue
import androidx.datastore.core.Final as FinalState
import androidx.datastore.core.ReadException as ReadErrorState
import androidx.datastore.core.State as DataState
import androidx.datastore.core.UnInitialized as UninitializedState
import unnamed.DriverData as DriverInfo
import unnamed.Avatar as AvatarData

class FlowCollector(
    @JvmField val mode: Int,
    @JvmField val target: Any?
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    // the scope argument is not used
    constructor(scope: CollectorScope?, viewModel: DriverProfileViewModel?) : this(7, viewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null list is skipped, so the holder keeps its previous value; an empty list is
                // still passed on and replaces it.
                val list = value as List<Nothing>?
                if (list != null) {
                    (target as ItemListViewModel).items.update(list)
                }
            }
            1 -> {
                // keeps the received value and stops the collection
                (target as ResultSlot).value = value
                // The exception carries this collector as its owner, so the code that started the
                // collection can tell this early stop apart from other aborts; only the first
                // emitted value reaches the slot.
                throw AbortFlowException(this)
            }
            2 -> {
                val list = value as List<Nothing>?
                if (list != null) {
                    (target as EntryListViewModel).entries.update(list)
                }
            }
            3 -> {
                val list = value as List<Nothing>?
                if (list != null) {
                    (target as RecordListViewModel).records.update(list)
                }
            }
            4 -> {
                // The emitted value is not read here; each emission triggers a fresh lookup by the
                // driver guid held in user data, and nothing is updated when no row matches.
                val dao = (AppContainer.getInstance().database as LocalDatabase).driverDao()
                ServiceLocator.javaClass
                val guid = AppServices.userData.getDriverGuid()
                val driver = dao.findByGuid(guid)
                if (driver != null) {
                    (target as DriverNameViewModel).driverName.update(driver.firstName + " " + driver.lastName)
                }
            }
            5 -> {
                val list = value as List<Nothing>?
                if (list != null) {
                    (target as ListPageViewModel).listData.update(list)
                }
            }
            6 -> {
                // Unlike the list modes, this cast has no null check, so a null emission throws
                // here.
                val snapshot = value as StateSnapshot
                (target as StateObserver).latestState.set(snapshot)
            }
            7 -> {
                // The lookup is the same as in mode 4, but here the row drives the avatar and the
                // photo flag instead of a name.
                val dao = (AppContainer.getInstance().database as LocalDatabase).driverDao()
                ServiceLocator.javaClass
                val guid = AppServices.userData.getDriverGuid()
                val driver = dao.findByGuid(guid)
                val viewModel = target as DriverProfileViewModel
                if (driver != null) {
                    val avatar = viewModel.avatar
                    val firstName = driver.firstName
                    val initial: String
                    // The initial is the first character of the first name, e.g. "Ana" gives "A";
                    // a null or empty name gives an empty initial.
                    if (firstName != null && firstName.length > 0) {
                        initial = firstName.substring(0, 1)
                    } else {
                        initial = ""
                    }
                    // Active drivers get one colour resource and inactive drivers the other; the
                    // colour is resolved against the context held by the container.
                    val color = ColorResolver.getColor(
                        AppContainer.getInstance().context as Context,
                        if (driver.isActive) R.color.active_driver_color else R.color.non_active_driver_color
                    )
                    avatar.update(AvatarData("1", driver.guid, initial, color, driver.photoUrl))
                    val photoUrl = driver.photoUrl
                    // The flag is true only for a non-null, non-empty photo URL, so "" counts as
                    // no photo.
                    viewModel.hasPhoto.update(!(photoUrl == null || photoUrl.length == 0))
                } else {
                    // With no driver row, the avatar keeps its previous value and only the photo
                    // flag is cleared.
                    viewModel.hasPhoto.update(false)
                }
            }
            8 -> {
                val list = value as List<DriverInfo>?
                if (list != null) {
                    // keeps only the entries of the current driver
                    val matching = ArrayList<DriverInfo>()
                    // Each item's guid is compared with the current driver guid, which is read
                    // again for every item; e.g. three entries where only the second matches yield
                    // a one-item list.
                    for (item in list) {
                        val guid = item.guid
                        ServiceLocator.javaClass
                        if (guid == AppServices.userData.getDriverGuid()) {
                            matching.add(item)
                        }
                    }
                    val hasMatch = !matching.isEmpty()
                    val viewModel = target as DriverDetailsViewModel
                    if (hasMatch) {
                        // Only the first match is used even when several entries share the guid,
                        // and its phone is formatted in national style.
                        viewModel.driver.update(matching[0])
                        viewModel.phoneNumber.update(DeviceUtils.formatPhoneNumber(matching[0].phone, PhoneFormatStyle.NATIONAL))
                        val email = matching[0].email
                        viewModel.hasEmail.update(!(email == null || email.length == 0))
                        // The owner flag comes from the account state, not from the driver entry.
                        viewModel.isOwner.update((AppContainer.getInstance().accountState as AccountState).isOwner)
                    } else {
                        // With no match, the holders are reset to a blank driver, an empty phone
                        // and false flags rather than left as they were; a null list, by contrast,
                        // leaves them all untouched.
                        viewModel.driver.update(DriverInfo(null, null, null, null, false, false, "", null, null, null, null))
                        viewModel.phoneNumber.update("")
                        val noValue = false
                        viewModel.hasEmail.update(noValue)
                        viewModel.isOwner.update(noValue)
                    }
                }
            }
            else -> {
                // unwraps the stored state and forwards its data downstream
                val state = value as DataState<*>
                // A failed read or a final state rethrows the exception it stores, which ends the
                // collection with that error.
                if (state is ReadErrorState) {
                    throw state.error
                }
                if (state is FinalState) {
                    throw state.error
                }
                if (state !is DataValue) {
                    // Reaching here means the state is neither data, nor a read error, nor final;
                    // an uninitialized state gets a descriptive IllegalStateException and any
                    // other state type a NoWhenBranchMatchedException.
                    if (state is UninitializedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                (target as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(state.value)
            }
        }
    }
}

/** The exception a data store's failed read or final state carries. */
private val ReadErrorState<*>.error: Throwable
    get() = readException

/**
 * Like the read error property above, this exposes the exception a final state holds, so emit can
 * throw both kinds the same way.
 */
private val FinalState<*>.error: Throwable
    get() = finalException
