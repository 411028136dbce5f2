package com.google.android.gms.maps;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;

/**
 * Hands the project's copies of play-services-maps code the package-private members they reach in this package.
 */
public final class MapsBridge {

    private MapsBridge() {
    }

    /** SupportMapFragment's lifecycle delegate over the fragment and the map fragment delegate the creator made. */
    public static MapLifecycleDelegate newSupportMapDelegate(Fragment fragment, IMapFragmentDelegate delegate) {
        return new zzau(fragment, delegate);
    }
}
