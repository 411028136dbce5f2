/*
 * Resolves the coroutine Main dispatcher once, when the class is loaded. It loads every
 * MainDispatcherFactory through ServiceLoader, picks the one with the highest load priority and
 * asks it to create the dispatcher. Any failure breaks class initialization: a factory that throws
 * gets hintOnError before the error is rethrown, and having no factory or a null dispatcher raises
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class MainDispatcherLoader {

    public static final MainCoroutineDispatcher dispatcher;

    static {
        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        // All factories are gathered into a list, because the full list is also passed to
        // createDispatcher.
        List<MainDispatcherFactory> collectionSorted = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
        Iterator it = ((Iterable) collectionSorted).iterator();
        MainDispatcherFactory mainDispatcherFactory = null;
        if (it.hasNext()) {
            MainDispatcherFactory mainDispatcherFactory2 = (MainDispatcherFactory) it.next();
            // The strict < keeps the earliest factory on a tie. For example, priorities 0, 2, 2
            // select the second factory.
            if (it.hasNext()) {
                int priority = mainDispatcherFactory2.getLoadPriority();
                do {
                    MainDispatcherFactory mainDispatcherFactory3 = (MainDispatcherFactory) it.next();
                    int priority2 = mainDispatcherFactory3.getLoadPriority();
                    if (priority < priority2) {
                        mainDispatcherFactory2 = mainDispatcherFactory3;
                        priority = priority2;
                    }
                } while (it.hasNext());
            }
            mainDispatcherFactory = mainDispatcherFactory2;
        }
        MainDispatcherFactory mainDispatcherFactory4 = mainDispatcherFactory;
        MainCoroutineDispatcher mainDispatcher = null;
        if (mainDispatcherFactory4 != null) {
            try {
                mainDispatcher = mainDispatcherFactory4.createDispatcher(collectionSorted);
            } catch (Throwable th2) {
                // Lets the chosen factory react to the failure before the original throwable
                // continues up.
                mainDispatcherFactory4.hintOnError();
                throw th2;
            }
        }
        // The dispatcher is assigned only on success, so a missing Main module fails with a
        // message naming the dependency to add.
        if (mainDispatcher != null) {
            dispatcher = mainDispatcher;
        } else {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
    }
}
