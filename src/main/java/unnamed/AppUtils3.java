/*
 * Static helpers for an Android app, kept in one abstract class that also defines an abstract
 * alignment contract. Each enqueue method first checks FeatureFlags3.isEnabled() and then either
 * passes a request object to BaseWorker with a ReplaceMode policy or, in one case, cancels a named
 * worker. The sync and on...Changed methods compare the current mobile data, location, wifi or
 * airplane-mode state with ints stored in AppServices.storageManager, log analytics events when a
 * state changes, and schedule or broadcast follow-up work. readElfNeededLibs walks ELF headers
 * through readFully and readElfWord, which share one 8-byte ByteBuffer whose byte order is set
 * once from the header. Other helpers build serialization errors, decode parcels, hash cache keys,
 * compute great-circle points, walk TIFF data for the orientation value and compact arrays against
 * the removedMarker sentinel.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.logging.FLog;
import com.facebook.imageutils.StreamProcessor;
import com.facebook.soloader.ElfByteChannel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.valrazo.infrastructure.workers.BaseWorker;
import com.privilia.intsdk.model.data.DrvLocation;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;

public abstract class AppUtils3 {

    /**
     * Created once in the static initializer with the argument 12 and never reassigned.
     */
    public static final ModeHandler pool;
    /**
     * Identity sentinel: compactArray drops every slot whose value is this exact object, so a slot
     * is only treated as removed when it holds this instance.
     */
    public static final Object removedMarker;

    /**
     * Final and set to 7, so the switch in toString always takes its first case.
     */
    public final int kind = 7;

    /**
     * Enqueues work with {@code keepExisting} turned off.
     *
     * @param policy The work policy (keep or replace existing work)
     */
    public static void enqueueRefresh(ReplaceMode policy) {
        // Like every enqueue method here, this does nothing while the feature flag is off, so no
        // work is scheduled and no state changes.
        if (!FeatureFlags3.isEnabled()) return;
        WorkOptions options = new WorkOptions(3, false);
        options.keepExisting = false;
        BaseWorker.enqueueWithPolicy(AppServices.appContext, policy, options);
    }

    /**
     * Schedules nothing when the recent list is empty. Otherwise it uses SOFT_REPLACE with an
     * IntRequest that carries i as its value.
     */
    public static void enqueueReplace(int i) {
        if (!FeatureFlags3.isEnabled()) return;
        if (!RecentListSource.loadRecentList().isEmpty()) {
            BaseWorker.enqueueWithPolicy(AppServices.appContext, ReplaceMode.SOFT_REPLACE, new IntRequest(0, i));
        }
    }

    public static void enqueueKeep() {
        if (!FeatureFlags3.isEnabled()) return;
        // Level 0 is set explicitly before enqueueing with KEEP, so a matching pending request is
        // left in place instead of replaced.
        WorkerController request = new WorkerController(8);
        request.level = 0;
        BaseWorker.enqueueWithPolicy(AppServices.appContext, ReplaceMode.KEEP, request);
    }

    public static void enqueueTransitionRestart(ReplaceMode policy) {
        if (!FeatureFlags3.isEnabled()) return;
        // Reads the transition-api toggle from the current config on every call, so a config
        // change takes effect the next time this runs.
        ToggleState state = AppServices.configController.getConfig().detection.transitionApi;
        int interval = state.threshold;

        // A zero threshold is treated the same as a disabled toggle: the named worker is cancelled
        // instead of being rescheduled with a zero interval.
        if (interval == 0 || !state.enabled) {
            BaseWorker.cancelWorkByName(AppServices.appContext, "TransitionApiRestartWorker");
        } else {
            // Uses enqueueRequest rather than enqueueWithPolicy, and the threshold is passed on as
            // the request's interval value.
            BaseWorker.enqueueRequest(AppServices.appContext, policy, new IntRequest(2, interval));
        }
    }

    public static void enqueueWithStatus(ReplaceMode policy, int value) {
        if (!FeatureFlags3.isEnabled()) return;
        // The caller's value becomes the request level. Unlike enqueueKeep, the policy comes from
        // the caller.
        WorkerController options = new WorkerController(10);
        options.level = value;
        BaseWorker.enqueueWithPolicy(AppServices.appContext, policy, options);
    }

    public static void enqueueDataCheck(ReplaceMode policy) {
        if (!FeatureFlags3.isEnabled()) return;
        // Only schedules when the mobile-config section of the network config is enabled.
        // Otherwise the call has no effect.
        if (AppServices.configController.getConfig().network.mobileConfig.enabled) {
            BaseWorker.enqueueWithPolicy(AppServices.appContext, policy, new WorkPolicyHelper(24));
        }
    }

    /**
     * Check mobile data state and log if changed.
     */
    public static void syncMobileDataState(Context context) {
        // "prf_mda_k" holds the last seen state: 1 for enabled, 0 for disabled, and -1 (the
        // default) before the first check.
        if (!DeviceUtils.isMobileDataEnabled(context)) {
            // The disable event is logged only for an enabled-to-disabled change. A first check
            // that finds data off (stored -1) logs nothing.
            if (AppServices.storageManager.getInt("prf_mda_k", -1) == 1) {
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_disable_data);
                ObservableBase.getComplianceMonitor2().setEnabled(true);
            }
            // The state is stored on both branches, so the next call compares against this result.
            AppServices.storageManager.putInt("prf_mda_k", 0, false);
        } else {
            // Any stored value other than 1, including the initial -1, counts as a change, so the
            // first check that finds data on logs the enable event.
            if (AppServices.storageManager.getInt("prf_mda_k", -1) != 1) {
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_enable_data);
            }
            // Unlike the disabled branch, this runs on every call while mobile data is on, whether
            // or not the state changed.
            ObservableBase.getComplianceMonitor2().setEnabled(true);
            AppServices.storageManager.putInt("prf_mda_k", 1, false);
        }
    }

    /**
     * Check GPS/location state and broadcast if changed.
     */
    public static void syncLocationState(Context context) {
        // FileUtil is initialised with the context before any stored state is read.
        FileUtil.init(context);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        boolean changed = false;
        // An exception from a provider query is ignored, and that provider is then treated as
        // disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        int new_gps_status = gps_enabled ? 1 : 0;
        // The stored default of -1 never equals 0 or 1, so the first call always counts as a
        // change and logs an event.
        if (new_gps_status != AppServices.storageManager.getInt("prf_gps_k", -1)) {
            if (gps_enabled) {
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_gps_enabled);
            } else {
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_gps_disabled);
            }
            AppServices.storageManager.putInt("prf_gps_k", gps_enabled ? 1 : 0, false);
            changed = true;
        }
        // The network provider is tracked separately under "prf_net_k", so one call can log two
        // events.
        int new_network_status = network_enabled ? 1 : 0;
        if (new_network_status != AppServices.storageManager.getInt("prf_net_k", -1)) {
            if (network_enabled) {
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_enable_net_loc);
            } else {
                Analytics.getInstance().logEvent(AnalyticsEvent2.app_disable_net_loc);
            }
            AppServices.storageManager.putInt("prf_net_k", network_enabled ? 1 : 0, false);
            changed = true;
        }
        // The broadcast reports the combined state, not which provider changed. For example, GPS
        // on and network off sends STATE 0, even if only GPS changed.
        if (changed) {
            if (gps_enabled && network_enabled) {
                // The geo update is only triggered when both providers are on after a change.
                GeoTripManager.triggerGeoUpdateWithReason(AppServices.appContext, Account2.LOCATION_SERVICES_ENABLED);
                Intent intent = new Intent("com.privilia.sdk.LOC_STATE");
                intent.putExtra("extra.STATE", 1);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                Intent intent = new Intent("com.privilia.sdk.LOC_STATE");
                intent.putExtra("extra.STATE", 0);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }

    /**
     * Throws MissingFieldException for fields set in {@code required} but not marked as present in the bit mask.
     * Each nonzero bit in {@code required} corresponds to a field in the {@code descriptor}.
     *
     * @param seen     Bit set of fields that were actually seen in the input stream
     * @param required Bit set of fields that are not optional and thus required
     */
    public static final void throwMissingFields(int seen, int required, SerialDescriptor descriptor) {
        // Kotlin's null check throws at once if the descriptor is null.
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        ArrayList<String> arrayList = new ArrayList<>();
        // Bits that are required but not seen. For example, required 0b0110 and seen 0b0010 give
        // missing 0b0100, so only the element name at index 2 is collected.
        int missing = required & ~seen;
        // Scans all 32 bit positions. The unsigned shift brings each bit to position 0 in turn, so
        // bit i maps to element index i.
        for (int i = 0; i < 32; ++i) {
            if ((missing & 1) != 0) {
                arrayList.add(descriptor.getElementName(i));
            }
            missing >>>= 1;
        }

        final String serialName = descriptor.getSerialName();
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        String txt;
        // A single name gets the singular message. Any other count, including an empty list when
        // nothing is missing, gets the plural form with the list's toString, such as "[a, b]".
        if (arrayList.size() == 1) {
            String a = arrayList.get(0);
            txt = "Field \'" + a + "\' is required for type with serial name \'" + serialName + "\', but it was missing";
        } else {
            String p0 = arrayList.toString();
            txt = "Fields " + p0 + " are required for type with serial name \'" + serialName + "\', but they were missing";
        }
        // The method always ends by throwing, even when no field is missing.
        throw new MissingFieldException(arrayList, txt, null);
    }

    /**
     * Converts a boolean visibility flag to a View visibility constant.
     * Returns [View#VISIBLE] if [visible] is true, else [View#GONE].
     */
    public static int visibilityFlag(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Removes removedMarker slots in place and keeps the order of the rest. For example, size 4
     * with values [A, marker, B, C] becomes [A, B, C] with size 3, and each index moves with its
     * value.
     */
    public static final void compactArray(IntKeyedArray array) {
        int size = array.size;
        int[] indices = array.indices;
        Object[] values = array.values;
        // Write position: it counts the survivors so far and becomes the new size.
        int b = 0;

        for (int i = 0; i < size; ++i) {
            Object obj = values[i];
            if (obj != removedMarker) {
                // A value is only moved when earlier removals opened a gap. Its old slot is nulled
                // so the array holds no stale reference past the new size.
                if (i != b) {
                    indices[b] = indices[i];
                    values[b] = obj;
                    values[i] = null;
                }
                ++b;
            }
        }

        // Clearing dirty tells the array's users that no further compaction is needed until new
        // removals happen.
        array.dirty = false;
        array.size = b;
    }

    public static void writeFormat(CombinedContract contract, FormatDefinition format) {
        // A null format throws here. A format that is not an IntermediateResultStep is ignored and
        // nothing is written.
        Intrinsics.checkNotNullParameter(format, "format");
        if (format instanceof IntermediateResultStep) {
            contract.write(((IntermediateResultStep)format).source);
        }
    }

    public static SafeParcelable parcelFromBytes(byte[] data, Parcelable.Creator creator) {
        // Only the creator is checked. The Parcel is taken from Android's pool and given back with
        // recycle once decoding finishes.
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data, so it must be reset to 0
        // before the creator reads, or it would read nothing.
        parcel.setDataPosition(0);
        SafeParcelable pt = (SafeParcelable)creator.createFromParcel(parcel);
        parcel.recycle();
        return pt;
    }

    /**
     * Returns the DT_NEEDED library names in the order they appear in the dynamic section.
     * Malformed or truncated input raises CompositeException2.
     */
    public static String[] readElfNeededLibs(ElfByteChannel channel) throws IOException {
                    // Read the ELF header; little-endian until the header says otherwise.
                    final ByteBuffer buffer = ByteBuffer.allocate(8);
                    // One 8-byte buffer is reused for every read. The order set here, or switched
                    // at the encoding byte, applies to all later multi-byte reads.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);

                    // check ELF file magic value 0x 7f 45 4c 46 ('ELF')
                    {
                        // readElfWord reads 4 bytes at offset 0 in little-endian order, so the
                        // magic compares as one fixed word whatever the file's own encoding.
                        long magic = readElfWord(channel, buffer, 0);
                        if (magic != 0x464c457f /* "\x7fELF" as little-endian word */) {
                            throw new CompositeException2(
                                    "file is not ELF: 0x" + Long.toHexString(magic), 2);
                        }
                    }

                    // byte 4: address size: 1 = 32-bit; 2 = 64-bit
                    readFully(channel, buffer, 1, 4);
                    // Masking with 0xff treats the byte as unsigned. The class byte picks every
                    // later field offset and word size, 32-bit or 64-bit.
                    boolean is32bit = (short) (buffer.get() & 0xff) == 1;

                    // byte 5: data encoding: 2 = big-endian
                    readFully(channel, buffer, 1, 5);
                    // The encoding byte is read before any multi-byte field beyond the magic, so
                    // all header fields are decoded in the file's own byte order.
                    if ((short) (buffer.get() & 0xff) == 2) {
                        buffer.order(ByteOrder.BIG_ENDIAN);
                    }

                    final long e_phoff;
                    // e_phoff is a 4-byte field at offset 28 in 32-bit files and an 8-byte field
                    // at offset 32 in 64-bit files.
                    if (is32bit) {
                        // e_phoff (program header offset)
                        e_phoff = readElfWord(channel, buffer, 28);
                    } else {
                        readFully(channel, buffer, 8, 32);
                        e_phoff = buffer.getLong();
                    }

                    final long e_phnum;
                    if (is32bit) {
                        // e_phnum (number of program headers)
                        readFully(channel, buffer, 2, 44);
                        // The 0xffff mask keeps the 16-bit count unsigned, so a value such as
                        // 0xffff stays 65535 instead of becoming -1.
                        e_phnum = buffer.getShort() & 0xffff;
                    } else {
                        // e_phnum (number of program headers)
                        readFully(channel, buffer, 2, 56);
                        e_phnum = buffer.getShort() & 0xffff;
                    }

                    // e_phentsize (program header entry size)
                    readFully(channel, buffer, 2, is32bit ? 42 : 54);
                    // The entry size is read from the header and used as the stride between
                    // program headers, not assumed.
                    final int e_phentsize = buffer.getShort() & 0xffff;

                    // If e_phnum is PN_XNUM, the real count is in sh_info of the first section header.
                    final long phnum;
                    // 0xffff is PN_XNUM. The real count then sits in the sh_info field of section
                    // header 0, at e_shoff plus 28 (32-bit) or plus 44 (64-bit).
                    if (e_phnum == 0xffff) {
                        final long e_shoff;
                        if (is32bit) {
                            e_shoff = readElfWord(channel, buffer, 32);
                        } else {
                            readFully(channel, buffer, 8, 40);
                            e_shoff = buffer.getLong();
                        }

                        // sh_info is 4 bytes in both classes, so readElfWord is used whatever the
                        // file's class.
                        phnum = readElfWord(channel, buffer, e_shoff + (is32bit ? 28 : 44));
                    } else phnum = e_phnum;

                    // Search all program headers for a PT_DYNAMIC (0x2),
                    // if found, use it
                    long phOff = e_phoff;
                    long dynOff = 0;

                    // p_type is a 4-byte field at the start of each program header in both
                    // classes, so readElfWord reads it on either path.
                    for (long i = 0; i < phnum; i++) {
                        long pType = is32bit? readElfWord(channel, buffer, phOff)
                                : readElfWord(channel, buffer, phOff);
                        if (pType != 0x2) {
                            // not PT_DYNAMIC
                            phOff += e_phentsize;
                            continue;
                        }
                        // p_offset follows p_type at byte 4 (32-bit) or byte 8 (64-bit), because
                        // 64-bit headers place p_flags before it.
                        final int pOffset = is32bit ? 4 : 8;
                        long pOffsetFileOffset = phOff + pOffset; // 32-bit:4, 64-bit:8 : program's offset in file

                        if (is32bit) {
                            dynOff = readElfWord(channel, buffer, pOffsetFileOffset);
                        } else {
                            readFully(channel, buffer, 8, pOffsetFileOffset);
                            dynOff = buffer.getLong();
                        }

                        break;
                    }
                    // A file offset of 0 is read as "no PT_DYNAMIC found", so a dynamic segment
                    // placed at file offset 0 is also rejected.
                    if (dynOff == 0) {
                        throw new CompositeException2(
                                "ELF file does not contain dynamic linking information", 2);
                    }

                    // Search dynamic linking section and find (1) DT_NEEDED and (2) DT_STRTAB tags
                    int countNeeded = 0;

                    // First pass over the dynamic entries: it counts DT_NEEDED entries so the
                    // result array can be sized, and records the DT_STRTAB value.
                    long tabOffset = dynOff;
                    long strTab = 0;
                    long tabType = 0;
                    // Each entry is a tag followed by a value, 4+4 bytes (32-bit) or 8+8 bytes
                    // (64-bit). The loop stops after reading the DT_NULL tag 0.
                    do {
                        if (is32bit) {
                            tabType = readElfWord(channel, buffer, tabOffset);
                        } else {
                            readFully(channel, buffer, 8, tabOffset);
                            tabType = buffer.getLong();
                        }

                        // The DT_STRTAB value is a virtual address, not a file offset. It is
                        // converted below.
                        if (tabType == 5) { // DT_STRTAB
                            final int tValueOffset = is32bit ? 4 : 8;
                            if (is32bit) {
                                strTab = readElfWord(channel, buffer, tabOffset + tValueOffset);
                            } else {
                                readFully(channel, buffer, 8, tabOffset + tValueOffset);
                                strTab = buffer.getLong();
                            }

                        } else if (tabType == 1) { // DT_NEEDED
                            // The check comes before the increment, so the count cannot overflow
                            // past Integer.MAX_VALUE.
                            if (countNeeded == Integer.MAX_VALUE) {
                                throw new CompositeException2("malformed DT_NEEDED section", 2);
                            }
                            countNeeded++;
                        }

                        tabOffset += (is32bit) ? 8 : 16;
                    } while (tabType != 0); // DT_NULL
                    // A string-table address of 0 is taken to mean that DT_STRTAB is missing.
                    if (strTab == 0) {
                        throw new CompositeException2("Dynamic section string-table not found", 2);
                    }

                    // Convert DT_STRTAB's value (virtual address) to a file offset.
                    long strTabStart = 0;
                    long pItem = e_phoff;
                    // Finds the PT_LOAD segment whose range [p_vaddr, p_vaddr + size) contains the
                    // string-table address. For 32-bit, p_vaddr is at +8 and the size at +20; for
                    // 64-bit, at +16 and +40.
                    for (int i = 0; i < phnum; i++) {
                        long typeCheckPitem = is32bit ? readElfWord(channel, buffer, pItem)
                                : readElfWord(channel, buffer, pItem);

                        if (typeCheckPitem == 0x1) { // PT_LOAD section
                            long vabase;
                            long vasize;

                            final long vaAddress = pItem + (is32bit ? 8 : 16);

                            if (is32bit) {
                                vabase = readElfWord(channel, buffer, vaAddress);
                            } else {
                                readFully(channel, buffer, 8, vaAddress);
                                vabase = buffer.getLong();
                            }

                            final long vasizeOffset = pItem + (is32bit ? 20 : 40);
                            if (is32bit) {
                                vasize = readElfWord(channel, buffer, vasizeOffset);
                            } else {
                                readFully(channel, buffer, 8, vasizeOffset);
                                vasize = buffer.getLong();
                            }

                            // The upper bound is exclusive. With vabase 0x1000 and vasize 0x200,
                            // address 0x11ff is inside and 0x1200 is not.
                            boolean isInRange = vabase <= strTab &&
                                    strTab < vabase + vasize;

                            if (isInRange) {
                                long offsetContent = pItem + (is32bit ? 4 : 8);
                                long segmentOffset;

                                if (is32bit) {
                                    segmentOffset = readElfWord(channel, buffer, offsetContent);
                                } else {
                                    readFully(channel, buffer, 8, offsetContent);
                                    segmentOffset = buffer.getLong();
                                }
                                // File offset = p_offset + (address - p_vaddr). For example,
                                // p_offset 0x800, vabase 0x1000 and strTab 0x1234 give 0xa34.
                                strTabStart = segmentOffset + (strTab - vabase);
                                break;
                            }
                        }

                        pItem = pItem + e_phentsize;
                    }

                    // If no load segment covers the address, strTabStart stays 0 and this reports
                    // the failure.
                    if (strTabStart == 0) {
                        throw new CompositeException2(
                                "did not find file offset of DT_STRTAB table", 2);
                    }


                    // Get list of dependencies
                    String[] needed = new String[countNeeded];
                    // Second pass: countNeeded is reset and reused as the write index into needed.
                    // dynOff is advanced in place, because the dynamic start is not needed again.
                    countNeeded = 0;
                    long tStringTabOffset;
                    do {
                        final long tValueOffset = dynOff;
                        if (is32bit) {
                            tStringTabOffset = readElfWord(channel, buffer, tValueOffset);
                        } else {
                            readFully(channel, buffer, 8, tValueOffset);
                            tStringTabOffset = buffer.getLong();
                        }

                        if (tStringTabOffset == 1) { // DT_NEEDED

                            final long tStringTabOffsetAddress = dynOff + (is32bit ? 4 : 8);

                            long stringOffset = 0;
                            if (is32bit) {
                                stringOffset = readElfWord(channel, buffer, tStringTabOffsetAddress);
                            } else {
                                readFully(channel, buffer, 8, tStringTabOffsetAddress);
                                stringOffset = buffer.getLong();
                            }

                            // The DT_NEEDED value is an offset into the string table, so the name
                            // starts at the table's file offset plus that value.
                            long nameOff = strTabStart + stringOffset;
                            StringBuilder sb = new StringBuilder();
                            short b = 0;
                            // Reads one byte at a time until the NUL terminator. Each byte becomes
                            // one char, so bytes 0x80-0xff map to U+0080-U+00FF rather than being
                            // decoded as UTF-8.
                            do {
                                readFully(channel, buffer, 1, nameOff++);
                                b = (short) (buffer.get() & 0xff);
                                if (b != 0) {
                                    sb.append((char) b);
                                }
                            } while (b != 0);
                            needed[countNeeded] = sb.toString();
                            if (countNeeded == Integer.MAX_VALUE) {
                                throw new CompositeException2("malformed DT_NEEDED section", 2);
                            }
                            countNeeded++;
                        }
                        dynOff += (is32bit) ? 8 : 16;
                    } while (tStringTabOffset != 0); // DT_NULL

                    // Both passes must find the same number of DT_NEEDED entries. A mismatch means
                    // the entries changed between reads or the array could not be filled.
                    if (countNeeded != needed.length) {
                        throw new CompositeException2("malformed DT_NEEDED section", 2);
                    }

                    return needed;
    }

    public static long computeElapsedDelta() {
        // Both values are from the previous call. The new ones are stored before delta is
        // computed, so each call measures against the call before it.
        long prevElapsed = AppServices.storageManager.getLong(
                "p_t_el");
        long prevEpoch = AppServices.storageManager.getLong(
                "p_t_ep");
        AppServices.storageManager.putLong(
                "p_t_ep", System.currentTimeMillis(), false);
        AppServices.storageManager.putLong(
                "p_t_el", SystemClock.elapsedRealtime(), false);

        // Wall-clock time that passed minus boot-clock time that passed. For example, if 60000 ms
        // of wall time and 5000 ms of elapsedRealtime passed, delta is 55000, the amount the wall
        // clock jumped ahead.
        final long delta = System.currentTimeMillis() - prevEpoch
                - (SystemClock.elapsedRealtime() - prevElapsed);
        // Deltas under 1000 ms, including any negative delta from the wall clock moving back, are
        // reported as 0.
        return delta < 1000L ? 0 : delta;
    }

    /**
     * Calculates a destination GPS location from a start GPS location, considering the bearing between
     * the start DrvLocation and end DrvLocation, and a distance from the start point.
     */
    public static final DrvLocation destinationPoint(DrvLocation location, DrvLocation b, double distMeters){
        // Haversine terms: differences in latitude and longitude between the two points, in
        // radians.
        double ni_x = Math.toRadians(b.lat - location.lat);
        double ni_y = Math.toRadians(b.lon - location.lon);

        double a = Math.sin(ni_x / 2) * Math.sin(ni_x / 2) +
                Math.cos(Math.toRadians(location.lat)) * Math.cos(Math.toRadians(b.lat)) *
                        Math.sin(ni_y / 2) * Math.sin(ni_y / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        //earth's radius in meters
        double earth_rad = 3958.75 * 1609;
        // dist is the great-circle distance from location to b, using the radius product 3958.75 ×
        // 1609 = 6369628.75.
        double dist = c * earth_rad;

        //normalized distance to be solved by the new point
        double d = distMeters / dist;

        // Angles are converted again here for the spherical law of cosines and bearing formulas
        // below.
        double lat1 = Math.toRadians(location.lat);
        double lon1 = Math.toRadians(location.lon);
        double lat2 = Math.toRadians(b.lat);
        double lon2 = Math.toRadians(b.lon);

        //angular distance between the two points
        double angle = Math.acos(Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)
                + Math.sin(lat1) * Math.sin(lat2));

        //bearing (direction) between two points
        double bear = Math.atan2(Math.sin(lon2 - lon1)*Math.cos(lat2), Math.cos(lat1)*Math.sin(lat2)-
                Math.sin(lat1)*Math.cos(lat2)*Math.cos(lon2-lon1));

        //angular distance to travel along the bearing
        double step = angle * d;

        // Destination-point formula: it moves step radians from the start along the initial
        // bearing. With distMeters equal to half of dist, d is 0.5 and the result is near the
        // midpoint of the great circle.
        double lat3 = Math.asin(Math.sin(lat1) * Math.cos(step) + Math.cos(lat1) * Math.sin(step) * Math.cos(bear));
        double lon3 = lon1 + Math.atan2(Math.sin(bear) * Math.sin(step) * Math.cos(lat1),
                Math.cos(step) - Math.sin(lat1) * Math.sin(lat3));

        // expected final DrvLocation
        double final_lat = Math.toDegrees(lat3);
        double final_lon = Math.toDegrees(lon3);
        // When location equals b, dist is 0, so d is infinite (or NaN if distMeters is also 0) and
        // the coordinates become NaN. The clamps and loops below then leave them unchanged.
        if(final_lat > 90.0)
        {
            final_lat = 90.0;
        }

        if(final_lat < -90.0)
        {
            final_lat = -90.0;
        }

        // Longitude is wrapped into (-180, 180]. For example, 190 becomes -170 and -180 becomes
        // 180.
        while(final_lon > 180.0)
        {
            final_lon = final_lon - 360;
        }

        while(final_lon <= -180.0)
        {
            final_lon = final_lon + 360;
        }
        return new DrvLocation(final_lat, final_lon);
    }

    /**
     * Always returns a one-element list. A resource-id key uses its URI string as is, and any
     * other key uses sha1Base64 of that string.
     */
    public static ArrayList buildIdList(CacheKey input){
        try {
            ArrayList values = new ArrayList(1);
            if (input.isResourceIdForDebugging())
                values.add(input.getUriString());
            else
                values.add(sha1Base64(input));

            return values;
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception from sha1Base64 is wrapped, so callers do not need to
            // declare it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads 4 bytes in the buffer's current byte order and returns them unsigned. For example, the
     * int -1 (0xffffffff) becomes 4294967295.
     */
    public static long readElfWord(ElfByteChannel channel, final ByteBuffer buffer, long offset)
            throws IOException {
        readFully(channel, buffer, 4, offset);
        int result = buffer.getInt();
        return result & 0x0FFFFFFFFL;
    }

    public static CompletionHandle createWithDefaults(
            CancelSignal job, boolean active, CompletionCallback handler, int mode
    ) {
        // Bit 0 of mode forces active to false whatever the caller passed. Bit 1 sets
        // onCancelling. For example, mode 3 gives active false and onCancelling true, and mode 0
        // keeps the caller's active value.
        int active1 = mode & 1;
        if (active1 != 0) {
            active = false;
        }

        boolean onCancelling2 = (mode & 2) != 0;

        // job must be a JobController, or the cast throws ClassCastException.
        return ((JobController)job).createJob(active, onCancelling2, handler);
    }

    public static boolean hasInputType(EditText editText) {
        // Any nonzero input type counts, whatever its class or flags.
        return editText.getInputType() != 0;
    }

    public static void onAirplaneModeChanged(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // -1 stays if the setting is missing, and it is then handled like "airplane mode off".
        int airplaneModeOn = -1;
        try {
            airplaneModeOn = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Turning airplane mode on schedules nothing. Any other value, including a missing
        // setting, schedules a postponed geofence update.
        if (airplaneModeOn == 1) {
            return;
        } else {
            Account2 reason = Account2.AIRPLANE_MODE;
            Intrinsics.checkNotNullParameter(reason, "reason");
            GeofenceConfig gfConfig = AppServices.getConfigController()
                    .getConfig().detection.geofenceConfig;
            ReplaceMode policy = ReplaceMode.KEEP;
            // The delay is read from the geofence config on each call and passed on unchanged as
            // the request interval.
            long interval = gfConfig.delayedTopologyUpdateSec;
            String reason2 = reason.getName();
            // The flag is checked only after the config is read, so the config controller is still
            // accessed while the feature is off.
            if (!FeatureFlags3.isEnabled()) return;
            PostponedGeofenceUpdateRequest options = new PostponedGeofenceUpdateRequest(4);
            options.interval = interval;
            options.reason = reason2;
            // KEEP leaves a pending postponed update in place, so repeated changes do not push its
            // delay back.
            BaseWorker.enqueueWithPolicy(AppServices.appContext, policy, options);
        }
    }

    public static void onWifiStateChanged(Context context, Intent intent) {
        FileUtil.init(context);
        // -1 is the fallback when the intent has no wifi state extra. It matches neither case
        // below, so nothing happens.
        int new_status = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
        // Only the final ENABLED and DISABLED states are recorded. Intermediate or unknown states
        // fall through without touching the stored value.
        switch (new_status) {
            case WifiManager.WIFI_STATE_ENABLED:
            case WifiManager.WIFI_STATE_DISABLED:
                int old_status = AppServices.storageManager.getInt("prf_wifi_k", -1);
                // The old_status == -1 test is already covered by new_status != old_status, since
                // new_status here is never -1.
                if (old_status == -1 || new_status != old_status) {
                    AppServices.storageManager.putInt("prf_wifi_k", new_status, false);

                    switch (new_status) {
                        case WifiManager.WIFI_STATE_ENABLED:
                            Analytics.getInstance().logEvent(AnalyticsEvent2.app_enable_wifi);
                            break;
                        case WifiManager.WIFI_STATE_DISABLED:
                            Analytics.getInstance().logEvent(AnalyticsEvent2.app_disable_wifi);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Fills exactly size bytes (at most 8, the buffer's capacity) starting at file offset offset.
     * Afterwards the buffer is positioned at 0 with limit size, ready for one get call.
     */
    public static void readFully(ElfByteChannel channel, final ByteBuffer buffer, int size, long offset)
            throws IOException {
        buffer.position(0);
        buffer.limit(size);
        long pos = offset;
        // A single read may return fewer bytes than asked for, so the loop keeps reading from the
        // advanced file position.
        while (buffer.remaining() > 0) {
            int readCount = channel.read(buffer, pos);
            if (readCount == -1) {
                // EOF
                break;
            }
            pos += readCount;
        }
        // End of file before size bytes were read is reported as truncation, not returned as
        // partial data.
        if (buffer.remaining() > 0) {
            throw new CompositeException2("ELF file truncated", 2);
        }
        buffer.position(0);
    }

    /**
     * Reads TIFF data of length bytes from the stream's current position. Returns the orientation
     * value, or 0 when the header, offset or entry is invalid or missing.
     */
    public static final int readExifOrientation(InputStream inputStream, int length) {
        try {
            int result = 0;
            int tiffSize;
            boolean littleEndian;
            int tiffOffset;
            // More than 8 bytes are needed before the 4-byte byte-order mark and the 4-byte
            // first-directory offset can be read.
            if (length > 8) {
                int tiffHeader = StreamProcessor.readPackedInt(inputStream, 4, false);
                // Only these two header values are accepted. The first one selects little-endian
                // reads and the other selects big-endian for every later field.
                if (tiffHeader == 1229531648 || tiffHeader == 1296891946) {
                    if (tiffHeader == 1229531648) {
                        littleEndian = true;
                    } else {
                        littleEndian = false;
                    }
                    tiffOffset = StreamProcessor.readPackedInt(inputStream, 4, littleEndian);
                    tiffSize = length - 8;
                    // The directory offset counts from the start of the TIFF data, which includes
                    // the 8 header bytes already read. It must not point inside the header or past
                    // the end.
                    if (tiffOffset < 8 || tiffOffset - 8 > tiffSize) {
                        FLog.e(AppUtils3.class, "Invalid offset");
                        tiffSize = 0;
                    }
                } else {
                    FLog.e(AppUtils3.class, "Invalid TIFF header");
                    tiffSize = 0;
                    littleEndian = false;
                    tiffOffset = 0;
                }
            } else {
                tiffSize = 0;
                littleEndian = false;
                tiffOffset = 0;
            }

            // Bytes still to skip to reach the directory, since 8 bytes have already been
            // consumed.
            int toSkip = tiffOffset - 8;
            if (tiffSize != 0 && toSkip <= tiffSize) {
                inputStream.skip(toSkip);
                int remaining = tiffSize - toSkip;
                int entryRemaining;
                // Walk the IFD entries until the orientation tag (274) is found
                found: {
                    // 14 bytes is the least a directory holding a full entry can take: a 2-byte
                    // entry count plus one 12-byte entry.
                    if (remaining >= 14) {
                        int entryCount = StreamProcessor.readPackedInt(inputStream, 2, littleEndian);
                        remaining -= 2;
                        // Each 12-byte entry is a 2-byte tag, 2-byte type, 4-byte count and 4-byte
                        // value. After the tag is read, the other 10 bytes are skipped for entries
                        // that don't match.
                        while (true) {
                            int nextCount = entryCount - 1;
                            if (entryCount <= 0 || remaining < 12) {
                                break;
                            }
                            int exifType = StreamProcessor.readPackedInt(inputStream, 2, littleEndian);
                            entryRemaining = remaining - 2;
                            if (exifType == 274) {
                                // Leaving the labeled block skips the assignment below, so
                                // entryRemaining keeps the bytes left after the tag of the matched
                                // entry.
                                break found;
                            }
                            inputStream.skip(10L);
                            remaining -= 12;
                            entryCount = nextCount;
                        }
                    }
                    // Reached only when no orientation entry was found. A value of 0 fails the
                    // check below, and the result stays 0.
                    entryRemaining = 0;
                }
                // The entry must be of type SHORT (3) with a count of 1
                if (entryRemaining >= 10 && StreamProcessor.readPackedInt(inputStream, 2, littleEndian) == 3
                        && StreamProcessor.readPackedInt(inputStream, 4, littleEndian) == 1) {
                    // The 2-byte value sits first in the entry's 4-byte value field and is read in
                    // the header's byte order.
                    result = StreamProcessor.readPackedInt(inputStream, 2, littleEndian);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from the stream, is rethrown unchanged
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static String sha1Base64(CacheKey input) throws UnsupportedEncodingException {
        // Hashes the UTF-8 bytes of the key's URI string, so equal URI strings always give equal
        // results.
        byte[] source = input.getUriString().getBytes("UTF-8");
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(source, 0, source.length);
            // The 20-byte SHA-1 digest becomes 27 URL-safe characters, with no padding and no line
            // breaks.
            return Base64.encodeToString(md.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Enqueues work only if the scan config is enabled.
     *
     * @param policy The work policy
     */
    public static void enqueueDataSync(ReplaceMode policy) {
        if (!FeatureFlags3.isEnabled()) return;
        // Only schedules when the scan config is enabled. The request is an EmptyRequestData built
        // with 6.
        if (AppServices.configController.getConfig().network.scanConfig.enabled) {
            BaseWorker.enqueueWithPolicy(AppServices.appContext, policy, new EmptyRequestData(6));
        }
    }

    public static void enqueueIfNeeded() {
        if (!FeatureFlags3.isEnabled()) return;
        // Schedules only while BatteryInfoProvider reports the provider inactive for the app
        // context, and KEEP leaves an already-pending request as it is.
        if (!BatteryInfoProvider.isActive(AppServices.appContext)) {
            BaseWorker.enqueueWithPolicy(AppServices.appContext, ReplaceMode.KEEP, new MultiModeHelper(8));
        }
    }

    /**
     * Enqueues work with the given keep-existing flag, using SOFT_REPLACE policy.
     */
    public static void enqueueSoftReplace(boolean keepExisting) {
        if (!FeatureFlags3.isEnabled()) return;
        // WorkOptions is built with 1 and false, then keepExisting is set from the caller.
        WorkOptions options = new WorkOptions(1, false);
        options.keepExisting = keepExisting;
        BaseWorker.enqueueWithPolicy(AppServices.appContext, ReplaceMode.SOFT_REPLACE, options);
    }

    /**
     * Enqueues work with the given keep-existing flag, using KEEP policy.
     */
    public static void enqueueKeepFlag(boolean keepExisting) {
        if (!FeatureFlags3.isEnabled()) return;
        // Uses the one-argument WorkOptions constructor, which takes the flag directly.
        WorkOptions options = new WorkOptions(keepExisting);
        BaseWorker.enqueueWithPolicy(AppServices.appContext, ReplaceMode.KEEP, options);
    }

    /**
     * @param policy The work policy (keep or replace existing work)
     */
    public static void enqueueWork(ReplaceMode policy) {
        if (!FeatureFlags3.isEnabled()) return;
        // Unlike enqueueIfNeeded, which also builds a MultiModeHelper, this has no extra condition
        // and takes its policy from the caller. The helper is built with 15.
        BaseWorker.enqueueWithPolicy(AppServices.appContext, policy, new MultiModeHelper(15));
    }

    /**
     * Picks the enqueue path depending on {@code immediate}.
     *
     * @param immediate If true, uses enqueueWithPolicy; otherwise enqueueRequest
     * @param policy    Work policy
     */
    public static void enqueueConditional(boolean immediate, ReplaceMode policy) {
        if (!FeatureFlags3.isEnabled()) return;
        if (immediate) {
            // Both paths send a GeoTripManager built with 18. Only the BaseWorker entry point
            // differs.
            BaseWorker.enqueueWithPolicy(AppServices.appContext, policy, new GeoTripManager(18));
        } else {
            BaseWorker.enqueueRequest(AppServices.appContext, policy, new GeoTripManager(18));
        }
    }

    /**
     * SystemUtils.scheduleWorkers' start of the periodic execution worker (rescheduleWorkers' enqueueConditional at
     * the same step): flags 0 enqueues the periodic request, any other value the one-time one.
     */
    public static void startPeriodicScheduler(ReplaceMode policy, int flags) {
        // Nonzero flags take the enqueueWithPolicy path, and 0 takes enqueueRequest.
        enqueueConditional(flags != 0, policy);
    }

    public CellBounds createHelper() {
        // A new CellBounds on each call. Nothing is cached.
        return new CellBounds();
    }

    public int selectFirst(int a, int b) {
        // Returns a and ignores b.
        return a;
    }

    public abstract String getAlignmentName();

    public abstract int getOffset(View view, int first, int second);

    public abstract int getPosition(View view, int value);

    @Override
    public String toString() {
        // kind is always 7, so the result is "Alignment:" followed by the subclass's
        // getAlignmentName().
        switch (this.kind) {
            case 7:
                return "Alignment:" + this.getAlignmentName();
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the original throwable is thrown as it is. At
        // the call site, T is inferred as an unchecked type, so no throws clause is required.
        throw (T) thrown;
    }

    static {
        // Static fields are set once when the class loads, before any method can reach them.
        pool = new ModeHandler(12);
        removedMarker = new Object();
    }
}
