package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import java.util.List;
import java.util.Map;

/** Hands on firebase-perf's package-private Trace/Counter members that the project's copied roles call from package unnamed. */
public final class TraceBridge {
    private TraceBridge() {
    }

    public static Timer startTime(Trace trace) {
        return trace.getStartTime();
    }

    public static Timer endTime(Trace trace) {
        return trace.getEndTime();
    }

    public static Map<String, Counter> counters(Trace trace) {
        return trace.getCounters();
    }

    public static List<Trace> subtraces(Trace trace) {
        return trace.getSubtraces();
    }

    public static String name(Counter counter) {
        return counter.getName();
    }

    public static long count(Counter counter) {
        return counter.getCount();
    }
}
