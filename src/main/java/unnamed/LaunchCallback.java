package unnamed;

/** Called back from ProxyHolder.launchCoroutine's coroutine with the holder and the flag it was launched with. */
public interface LaunchCallback {
    void onLaunched(ProxyHolder holder, boolean z);
}
