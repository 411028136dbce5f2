package unnamed

import com.google.android.gms.internal.measurement.zzae
import com.google.android.gms.internal.measurement.zzam
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzg

/*
 * play-services-measurement's script runtime values (zzap and its kinds: zzae the array, zzam the
 * object, zzg the runtime scope) under the names AppUtils2 reads them by.
 */

fun zzap.toNumber(): Double = zzh()

fun zzap.toJsString(): String = zzi()

fun zzap.toBoolean(): Boolean = zzg()

fun zzae.size(): Int = zzc()

operator fun zzae.get(index: Int): zzap = zze(index)

operator fun zzam.get(key: String): zzap = zzf(key)

fun zzg.lookup(name: String): zzap = zzd(name)

fun zzg.assign(name: String, value: zzap) = zzg(name, value)
