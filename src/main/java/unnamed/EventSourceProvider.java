package unnamed;

public interface EventSourceProvider
{
    LifecycleRegistry getProvider();
}
