/*
 * Coroutine body that stores a list of vehicle items through the processor's local storage, using
 * the processor's parser and a key chosen by item type. apply builds a fresh instance bound to the
 * given completion and runs it at once. invokeSuspend returns whatever storeItems returns.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import com.privilia.bestdriver.data.model.VehicleRecallItem;
import com.privilia.bestdriver.data.model.VehicleServiceData;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class VehicleItemFetchContinuation extends SuspendLambdaBase implements BinaryOperation {
	public VehicleItemFetchContinuation(BaseDataProcessor processor, List<?> itemList, Continuation completion) {
		// Arity 2 matches apply's two arguments, the scope and the completion.
		super(2, completion);
		this.request = processor;
		this.items = itemList;
	}

	public final BaseDataProcessor request;
	public final List<?> items;

	@Override
	public final Object apply(Object scope, Object completion) {
		return ((VehicleItemFetchContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		VehicleItemFetchContinuation continuation = new VehicleItemFetchContinuation(request, items, completion);
		return continuation;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown before any storage work starts.
		ResultKt.throwOnFailure(result);

		LocalStorage storage = request.storage;
		JsonListParser parser = request.createParser();
		String label = request.label;
		// The type comes from the first element, so an empty list throws
		// IndexOutOfBoundsException.
		Class<?> itemClass = items.get(0).getClass();
		// Service data and recall items each pass a key built from the processor's label. Any
		// other item type passes a null key.
		return storage.storeItems(itemClass.equals(VehicleServiceData.class) ? "".concat(label)
				: itemClass.equals(VehicleRecallItem.class) ? "".concat(label) : null, items, parser);
	}
}
