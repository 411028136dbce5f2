/*
 * A view model holding a name that starts empty, three separate event buffers, and a lazily built
 * helper created from a task provider bound to this model.
 */
package unnamed;

public final class StatefulModel extends BaseViewModel {
	public String name;
	public final EventBuffer queueA;
	public final EventBuffer queueB;
	public final EventBuffer queueC;
	public final SynchronizedLazy lazyHelper;

	public StatefulModel() {
		name = "";

		queueA = new EventBuffer();
		queueB = new EventBuffer();
		queueC = new EventBuffer();
		lazyHelper = FileUtil.createSynchronizedLazy(new TaskProvider(16, this));
	}
}
