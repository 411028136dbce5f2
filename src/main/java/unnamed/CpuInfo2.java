/*
 * Reads per-core CPU details from the Linux sysfs tree under /sys/devices/system/cpu and from the
 * getprop tool. getCpuCount counts core directories and caches the count in a static field.
 * readCpuInfo uses that count to read each core's minimum and maximum frequency, and getCpuInfo
 * caches those CpuFrequency records in a static list. Both cached getters synchronize on the
 * INSTANCE singleton, so concurrent first calls do not fill the list twice.
 */
package unnamed;

import kotlin.Pair;
import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class CpuInfo2 {

    public static final CpuInfo2 INSTANCE = new CpuInfo2();
    /**
     * Empty until the first getCpuInfo call. getCpuInfo returns this shared instance, so a caller
     * that modifies it changes the cache.
     */
    public static final ArrayList cachedCpuInfo = new ArrayList();
    /**
     * -1 means not yet counted; only values of 1 or more are served from the cache.
     */
    public static int cachedCpuCount = -1;

    public final synchronized ArrayList getCpuInfo() {
        // If no cores are found the list stays empty, so the files are read again on the next
        // call.
        if (cachedCpuInfo.isEmpty()) {
            cachedCpuInfo.addAll(readCpuInfo());
        }
        return cachedCpuInfo;
    }

    public final synchronized int getCpuCount() {
        int count = 1;
        if (cachedCpuCount >= 1) {
            return cachedCpuCount;
        }
        try {
            // listFiles returns null when the directory cannot be listed, and that gives 0 instead
            // of the fallback. Only a thrown exception falls back to availableProcessors().
            File[] cpuDirs = new File("/sys/devices/system/cpu/").listFiles(new CpuDirectoryFilter());
            count = cpuDirs != null ? cpuDirs.length : 0;
        } catch (Exception e) {
            count = Runtime.getRuntime().availableProcessors();
        }
        // A count of 0 is stored but fails the >= 1 check above, so the directory is scanned again
        // next time.
        cachedCpuCount = count;
        return count;
    }

    public final ArrayList readCpuInfo() {
        Pair range;
        String minPath;
        String maxPath;
        int cpuCount = getCpuCount();
        ArrayList cpuFrequencies = new ArrayList();
        for (int i = 0; i < cpuCount; i++) {
            // Paths are built from a fixed prefix, the core index and a fixed suffix, one pair per
            // index from 0 to cpuCount - 1.
            minPath = MessageFormatter.format("/sys/devices/system/cpu/cpu", i, "/cpufreq/cpuinfo_min_freq");
            maxPath = MessageFormatter.format("/sys/devices/system/cpu/cpu", i, "/cpufreq/cpuinfo_max_freq");

            // frequencies are read in kHz and stored in MHz; any failure yields (-1, -1)
            try {

                RandomAccessFile minFile = new RandomAccessFile(minPath, "r");

                long minFreq;
                try {
                    // Integer division truncates: a file holding 1804800 kHz gives 1804 MHz.
                    minFreq = Long.parseLong(minFile.readLine()) / 1000;
                } catch (Throwable th) {
                    // closeFinally closes the file and keeps th as the primary exception, which is
                    // then rethrown to the outer catch.
                    CloseableKt.closeFinally((Closeable) minFile, th);
                    throw th;
                }
                CloseableKt.closeFinally((Closeable) minFile, (Throwable) null);
                long minFreqMhz = minFreq;

                RandomAccessFile maxFile = new RandomAccessFile(maxPath, "r");
                long j = 1000;

                long maxFreq;
                try {
                    maxFreq = Long.parseLong(maxFile.readLine()) / j;
                } catch (Throwable th) {
                    CloseableKt.closeFinally((Closeable) maxFile, th);
                    throw th;
                }
                CloseableKt.closeFinally((Closeable) maxFile, (Throwable) null);
                Integer minFreqInt = (int) minFreqMhz;
                Integer maxFreqInt = (int) maxFreq;
                range = new Pair(minFreqInt, maxFreqInt);
            } catch (Exception e) {
                Integer num = -1;
                range = new Pair(num, num);
            }
            int min = ((Number) range.getFirst()).intValue();
            cpuFrequencies.add(new CpuFrequency(i, min, ((Number) range.getSecond()).intValue()));
        }
        return cpuFrequencies;
    }

    /**
     * Runs getprop with the given property name and returns the last line it printed, with stderr
     * merged in. Returns an empty string when there is no output, or when starting or reading the
     * process throws IOException.
     */
    public static String getSystemProperty(String str) {
        String output = "";
        try {
            Process process = new ProcessBuilder("/system/bin/getprop", str).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                output = line;
            }
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Returns core i's current scaling frequency in MHz, truncated like the min and max values.
     * Returns -1 if the file is missing or unparsable.
     */
    public static int readCurrentFreq(int i) {
        String curFreqPath = MessageFormatter.format("/sys/devices/system/cpu/cpu", i, "/cpufreq/scaling_cur_freq");
        try {
            RandomAccessFile curFile = new RandomAccessFile(curFreqPath, "r");
            long curFreq;
            try {
                curFreq = Long.parseLong(curFile.readLine()) / 1000;
            } catch (Throwable th) {
                CloseableKt.closeFinally((Closeable) curFile, th);
                throw th;
            }
            CloseableKt.closeFinally((Closeable) curFile, (Throwable) null);
            return (int) curFreq;
        } catch (Exception e) {
            return -1;
        }
    }
}
