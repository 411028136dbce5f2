/*
 * Gives screen-bound state access to services held by its ScreenComponent. Each getter reads one
 * field, passes it to requireInitialized and returns it. checkOnWorkerThread first requires the
 * scheduler to be active, then lets the scheduler run the check.
 */
package unnamed;

public abstract class ScreenBoundBase extends StateWrapper
{
    @Override
    public final void checkOnWorkerThread()
    {
        ScreenScheduler scheduler = ((ScreenComponent)this.component).scheduler;
        ScreenComponent.requireActive(scheduler);
        scheduler.checkOnWorkerThread();
    }

    public final TriggerManager getDataSource()
    {
        TriggerManager triggerManager = ((ScreenComponent)this.component).triggerManager;
        ScreenComponent.requireInitialized(triggerManager);
        return triggerManager;
    }

    public final StateHolder getStateHolder()
    {
        StateHolder stateHolder = ((ScreenComponent)this.component).stateHolder;
        ScreenComponent.requireInitialized(stateHolder);
        return stateHolder;
    }

    public final AppRuntime getTripRecorder()
    {
        AppRuntime appRuntime = ((ScreenComponent)this.component).appRuntime;
        ScreenComponent.requireInitialized(appRuntime);
        return appRuntime;
    }

    public ScreenBoundBase(ScreenComponent screen)
    {
        super(screen);
    }
}
