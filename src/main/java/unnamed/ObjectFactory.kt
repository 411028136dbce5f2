/*
 * Builds one of several values on demand, with the branch picked by kind and fed by the single
 * target object held from construction. get() casts target to whatever type its branch expects, so
 * a kind paired with the wrong target fails with a ClassCastException. Most branches build
 * something new on each call: a database open helper, a graph inflater, a navigation controller
 * wired to its host fragment, an error message, or a claimed data store file. Kind 8 hands back
 * target itself.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import com.targatelematics.targadrive.R
import java.io.File

/**
 * kind never changes, so repeated get() calls on one instance always take the same branch; only
 * kind 8 accepts a null target, since every other branch casts it to a non-null type.
 */
class ObjectFactory(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ArityLambda(0), ValueSupplier {

    /**
     * Values outside 0 to 10 fall to the else branch, which reads target as an array of
     * ValueStream and returns an array of nulls of the same length, e.g. three streams give three
     * null StreamItem slots.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> CommonUtils.arrayIterator(target as Array<Any?>)
            1 -> {
                val wrapper = target as OpenHelperWrapper
                val helper: SQLiteOpenHelper
                // The path moves under noBackupFilesDir only when a name exists and no-backup was
                // requested, e.g. name x.db becomes the absolute path of noBackupFilesDir/x.db; a
                // false flag or a null name passes wrapper.name to the helper unchanged.
                if (wrapper.name != null && wrapper.useNoBackupDirectory) {
                    val context = wrapper.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    val name = wrapper.name
                    val absolutePath = File(noBackupFilesDir, name).absolutePath
                    val reference = DbRefHolder(20)
                    val callback = wrapper.callback
                    val allowDataLoss = wrapper.allowDataLossOnRecovery
                    helper = DatabaseOpenHelper(wrapper.context, absolutePath, reference, callback, allowDataLoss)
                } else {
                    val reference = DbRefHolder(20)
                    val callback = wrapper.callback
                    val allowDataLoss = wrapper.allowDataLossOnRecovery
                    helper = DatabaseOpenHelper(wrapper.context, wrapper.name, reference, callback, allowDataLoss)
                }
                // Write-ahead logging is set after construction, so it follows the wrapper's flag
                // whichever branch built the helper.
                helper.setWriteAheadLoggingEnabled(wrapper.writeAheadLoggingEnabled)
                helper
            }
            2 -> {
                val controller = target as NavigationController
                GraphInflater(controller.context, controller.navigatorProvider)
            }
            3 -> {
                val fragment = target as NavHostFragment
                // A null context means the fragment is not attached yet, and the controller cannot
                // be built without one.
                val context = fragment.w()
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
                val controller = NavigationController(context)
                // The observer moves from any earlier owner's lifecycle to this fragment's, so it
                // is never left registered on two lifecycles; nothing changes when the fragment
                // already owns the controller.
                if (fragment != controller.lifecycleOwner) {
                    val owner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    if (owner != null) {
                        val lifecycle = owner.getLifecycle()
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                    controller.lifecycleOwner = fragment
                    fragment.G0.addObserver(observer)
                }
                // The ViewModel comes from the fragment's store under the default key built from
                // the class's qualified name, so every lookup with this key targets the same entry
                // in that store.
                val store = fragment.o()
                val currentViewModel = controller.viewModel
                val extras = EmptyCreationExtras.INSTANCE
                val factory = NavStateViewModel.FACTORY
                val provider = ViewModelResolver(store, factory, extras)
                val modelClass = ClassRefs.of(NavStateViewModel::class.java)
                val className = CommonUtils.qualifiedName(modelClass)
                if (className == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                }
                // Only an instance that differs from the store's triggers replacement, and
                // replacing is refused once the back queue holds entries.
                if (currentViewModel != provider.resolve(
                        modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
                    ) as NavStateViewModel
                ) {
                    if (!controller.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    // The second lookup uses the same store, factory, extras and key as the first,
                    // and its result becomes the controller's view model.
                    val newProvider = ViewModelResolver(store, factory, extras)
                    val newModelClass = ClassRefs.of(NavStateViewModel::class.java)
                    val newClassName = CommonUtils.qualifiedName(newModelClass)
                    if (newClassName == null) {
                        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    }
                    controller.viewModel = newProvider.resolve(
                        newModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + newClassName
                    ) as NavStateViewModel
                }
                // The dialog navigator is added before the fragment navigator, and both are built
                // from the fragment's i0() and v() results.
                val dialogContext = fragment.i0()
                val dialogManager = fragment.v()
                val dialogNavigator = DialogScreenNavigator(dialogContext, dialogManager)
                val navigatorProvider = controller.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)
                val fragmentContext = fragment.i0()
                val fragmentManager = fragment.v()
                // Example: an n0 of 42 is used as the container id as is, while 0 or -1 falls back
                // to nav_host_fragment_container.
                val fragmentId = fragment.n0
                // 0 and -1 mean the fragment has no usable id
                val containerId =
                    if (fragmentId == 0 || fragmentId == -1) R.id.nav_host_fragment_container else fragmentId
                navigatorProvider.addNavigator(FragmentScreenNavigator(fragmentContext, fragmentManager, containerId))
                // Null means nothing was saved under this key, and the whole restore block is
                // skipped.
                val savedState = (fragment.K0.registry as SavedStateStore)
                    .consumeRestoredState("android-support-nav:fragment:navControllerState")
                var argumentsGraphId = 0
                if (savedState != null) {
                    // The app's class loader is set before any parcelable is read, so the bundle
                    // can rebuild the app's own Parcelable classes.
                    savedState.setClassLoader(context.classLoader)
                    controller.navigatorStateToRestore =
                        savedState.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore =
                        savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Back stack states are cleared before refilling, so restored entries never
                    // mix with ones already present.
                    backStackStates.clear()
                    val intArray = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two arrays are matched by position, with the i-th destination id mapping
                    // to the i-th string id; if either is missing, no mapping is restored.
                    if (intArray != null && stringArrayList != null) {
                        var index = 0
                        for (destinationId in intArray) {
                            controller.backStackMap.put(destinationId, stringArrayList.get(index))
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelableArray = savedState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:" + stateId
                            )
                            if (parcelableArray != null) {
                                val length = parcelableArray.size
                                // Each saved state becomes a queue sized exactly to its entries,
                                // e.g. three parcelables give a three-slot backing array filled in
                                // saved order; an empty array shares ArrayQueue.EMPTY.
                                val queue = ArrayQueue(0)
                                val elements: Array<Any?>
                                if (length == 0) {
                                    elements = ArrayQueue.EMPTY
                                } else {
                                    if (length <= 0) {
                                        throw IllegalArgumentException(
                                            StringConcat.concatInt(length, "Illegal Capacity: ")
                                        )
                                    }
                                    elements = arrayOfNulls(length)
                                }
                                queue.elementData = elements
                                val iterator = CommonUtils.arrayIterator(parcelableArray)
                                while (iterator.hasNext()) {
                                    val parcelable = iterator.next() as Parcelable?
                                    queue.addLast(parcelable as BackStackEntryState)
                                }
                                // The queue is stored under its own state id, the same id that
                                // formed its bundle key.
                                backStackStates.put(stateId, queue)
                            }
                        }
                    }
                    // Bundle.getBoolean gives false when the key is missing.
                    controller.deepLinkHandled =
                        savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                (fragment.K0.registry as SavedStateStore).registerProvider(
                    "android-support-nav:fragment:navControllerState",
                    SavedStateProviders(3, controller)
                )
                // The saved graph id is read after the controller state has been consumed and its
                // provider registered; a restored graph id overrides whatever R0 held, and the
                // provider registered next writes R0 back on the next save.
                val graphState = (fragment.K0.registry as SavedStateStore)
                    .consumeRestoredState("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.R0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                (fragment.K0.registry as SavedStateStore).registerProvider(
                    "android-support-nav:fragment:graphId",
                    SavedStateProviders(4, fragment)
                )
                // Graph choice: a nonzero R0 wins and is inflated with no start arguments;
                // otherwise the arguments bundle supplies both graph id and start arguments, e.g.
                // R0 0 and argument id 7 inflate graph 7 with startArgs; if both are 0, no graph
                // is set.
                val graphId = fragment.R0
                // The inflater is lazy and is only touched when a graph is actually inflated.
                val inflaterLazy = controller.navInflater
                var startArgs: Bundle? = null
                if (graphId != 0) {
                    controller.setGraph((inflaterLazy.value as GraphInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.U
                    if (arguments != null) {
                        argumentsGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argumentsGraphId != 0) {
                        controller.setGraph((inflaterLazy.value as GraphInflater).inflate(argumentsGraphId), startArgs)
                    }
                }
                controller
            }
            // Kinds 4 and 5 build end-of-input messages, and kind 5 wraps the lexer source in
            // single quotes.
            4 -> "Unexpected end of input: yet to parse " + (target as InputLexer).remaining()
            5 -> StringConcat.finish(
                StringBuilder("Unexpected end of input: yet to parse '"),
                (target as TextLexer).source,
                '\''
            )
            6 -> {
                val source = target as SourceHandle
                SourceWrapper(source)
            }
            7 -> ResultSupport.create(target as CreationSpec)
            8 -> target
            9 -> (target as Computation).compute()
            10 -> {
                // produceFile supplies the file, and its absolute path is claimed under LOCK, so
                // the check and the add cannot interleave between threads; the first store on a
                // path adds it, and a second store on the same path throws.
                val file = (target as FileDataStore).produceFile.get() as File
                val absolutePath = file.absolutePath
                synchronized(FileDataStore.LOCK) {
                    val activeFiles = FileDataStore.ACTIVE_FILES
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(absolutePath)
                }
                // The file is returned only after its path has been recorded.
                file
            }
            else -> arrayOfNulls<StreamItem>((target as Array<ValueStream>).size)
        }
    }
}
