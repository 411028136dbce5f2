/*
 * Config flag naming the device-cache key and the remote-config key under which the fragment
 * sampling percentage is read.
 */
package unnamed;

public final class FragmentSamplingPercentageFlag extends BaseConfigFlag
{
    public static FragmentSamplingPercentageFlag instance;

    @Override
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "fragment_sampling_percentage";
    }
}
