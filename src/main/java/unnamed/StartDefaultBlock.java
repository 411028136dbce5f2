package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * BaseDataProcessor's default step: reads back the records that its processing step (VehicleItemFetchContinuation)
 * stored under the processor's label, through the processor's parser; an empty list when none are stored.
 */
public final class StartDefaultBlock extends SuspendLambdaBase implements BinaryOperation {
	public StartDefaultBlock(BaseDataProcessor processor, Continuation completion) {
		super(2, completion);
		this.request = processor;
	}

	public final BaseDataProcessor request;

	@Override
	public final Object apply(Object scope, Object completion) {
		return ((StartDefaultBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new StartDefaultBlock(request, completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		List items = request.storage.loadItems(request.label, request.createParser());
		return items == null ? Collections.emptyList() : items;
	}
}
