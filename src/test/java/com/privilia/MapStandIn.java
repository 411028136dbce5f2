package com.privilia;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Play services' map can't run on a JVM: this stands in for it as the maps library's own GoogleMap over a recording
 * map delegate (to be handed to onMapReady as Play services would), with the camera-update and marker-icon factories
 * set over recording delegates too. Every call answers its type's default; the shapes added and the camera moves
 * (the factory call that made each update, with its arguments) are recorded.
 */
public final class MapStandIn {
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<Object[]> cameraMoves = new ArrayList<>();
    private final Map<Object, Object[]> cameraUpdates = new IdentityHashMap<>();
    public final GoogleMap map;

    public MapStandIn() {
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) recording(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zzi) recording(com.google.android.gms.internal.maps.zzi.class));
        map = new GoogleMap((IGoogleMapDelegate) recording(IGoogleMapDelegate.class));
    }

    private Object recording(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("addPolyline")) polylines.add((PolylineOptions) args[0]);
            if (method.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
            if (method.getName().equals("moveCamera")) cameraMoves.add(cameraUpdates.get(args[0]));
            Class<?> r = method.getReturnType();
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (method.getName().equals("toString")) return type.getSimpleName();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == long.class) return 0L;
            if (r == double.class) return 0d;
            if (r.isInterface() && !r.getName().equals("android.os.IBinder")) {
                Object made = recording(r);
                if (type == ICameraUpdateFactoryDelegate.class) {
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    call.addAll(java.util.Arrays.asList(args == null ? new Object[0] : args));
                    cameraUpdates.put(made, call.toArray());
                }
                return made;
            }
            return null;
        });
    }
}
