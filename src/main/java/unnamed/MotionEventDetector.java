/*
 * Keeps a ring buffer of three-axis acceleration samples, each with a raw and an offset timestamp,
 * and looks for bursts of high magnitude in it. addSample calls reset, which zeroes the arrays
 * once, then appends samples in time order and wraps writeIndex at capacity. computeWindowSize
 * picks a window by offset time into readIndex and readEnd, which drainSamples copies out and
 * clears. detectEvents finds a span, scans its magnitudes, records each burst through closeEvent
 * and tests the pending events against the filter bounds. Arrays and thresholds are public fields
 * set from outside.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

public final class MotionEventDetector {

    /**
     * Added to stored timestamps only when they are copied out or turned into display times.
     */
    public double timeOffset;

    /**
     * Set to 1 once reset has run so later calls skip the zeroing; it returns to 0 only if zeroing
     * throws.
     */
    public int reset1;

    // 1 while no valid sample has been stored yet
    public int bufferEmpty;

    /**
     * Next slot to write; the newest sample sits at writeIndex - 1, wrapping to capacity - 1.
     */
    public int writeIndex;

    public long lastTime;

    public long lastTimeOffset;

    public int capacity;

    public float[] x;

    public float[] y;

    public float[] z;

    public long[] timestamps;

    public long[] offsetTimestamps;

    /**
     * Offset-time bounds of the span detectEvents searches; isSpanValid needs minSpan at least 0
     * and maxSpan above 0.
     */
    public long minSpan;

    public long maxSpan;

    public int startIndex;

    public int peakIndex;

    /**
     * rangeStart is the span start minus preWindow and rangeEnd the span end; an event passes the
     * filter only if it starts between them, inclusive.
     */
    public long rangeStart;

    public long rangeEnd;

    public int eventCount;

    public long[] durations;

    public long[] eventStarts;

    public long[] eventEnds;

    public double[] areas;

    public int[] sampleCounts;

    public double[] peaks;

    public float magnitudeThreshold;

    public long maxGap;

    public int minDuration;

    public int maxDuration;

    public float maxMinMagnitude;

    public float minPeak;

    public float minArea;

    public float maxArea;

    public int preWindow;

    public int postWindow;

    public float minMagnitude;

    public int defaultGap;

    /**
     * Pending events are the ones detectEvents tests; they pile up across calls until clearPending
     * or reset empties them.
     */
    public int pendingCount;

    public long[] pendingDurations;

    public long[] pendingStarts;

    public long[] pendingEnds;

    public double[] pendingAreas;

    public int[] pendingSampleCounts;

    public double[] pendingPeaks;

    /**
     * Accumulator for the event being built; eventStart of -1 means none is open, which closeEvent
     * restores.
     */
    public long eventStart;

    public long eventEnd;

    public double eventArea;

    public int eventSamples;

    public double eventPeak;

    // Iteration counts recorded when a loop guard stops a buffer walk
    public int[] iterationGuards;

    public long firstTimestamp;

    public long lastTimestamp;

    public long endTimestamp;

    public long startTimestamp;

    /**
     * Window chosen by computeWindowSize for drainSamples, inclusive at both ends; -1 marks no
     * window.
     */
    public int readIndex;

    public int readEnd;

	/*
	 * Reset accumulative data. Runs only once until the reset flag is cleared again.
	 */
	public final void reset() {
		// Sample buffers are zeroed up to capacity, event lists in full; if a fill throws, e.g. on
		// a null array, the flag is cleared so the next addSample tries again.
		if(reset1 == 1)
		{return;}
		reset1 = 1;
		try {
			bufferEmpty = 1;
			lastTime = 0L;
			lastTimeOffset = 0L;
			writeIndex = 0;
			eventCount = 0;
			Arrays.fill(x, 0, capacity, 0.0f);
			Arrays.fill(y, 0, capacity, 0.0f);
			Arrays.fill(z, 0, capacity, 0.0f);
			Arrays.fill(timestamps, 0, capacity, 0L);
			Arrays.fill(offsetTimestamps, 0, capacity, 0L);
			Arrays.fill(durations, 0L);
			Arrays.fill(eventEnds, 0L);
			Arrays.fill(areas, 0.0d);
			Arrays.fill(peaks, 0.0d);
			Arrays.fill(sampleCounts, 0);
			Arrays.fill(eventStarts, 0L);
			pendingCount = 0;
			Arrays.fill(pendingDurations, 0L);
			Arrays.fill(pendingStarts, 0L);
			Arrays.fill(pendingEnds, 0L);
			Arrays.fill(pendingAreas, 0.0d);
			Arrays.fill(pendingSampleCounts, 0);
			Arrays.fill(pendingPeaks, 0.0d);

		} catch (Exception ex) {
			ex.printStackTrace();
			reset1 = 0;
		}
	}

	/**
	 * A sample counts as rejected when its timestamp is negative or any axis lies outside -10 to
	 * 10.
	 */
	public final void logInvalidSample(long timestamp, float gx, float gy, float gz) {
		boolean valid;
		String message;
		try {
			if (timestamp >= 0L) {
				valid = true;
				message = "";
			} else {
				StringBuilder builder = new StringBuilder(" timestamp out of range: ");
				String time;
				if (timestamp <= 0L) {
					time = "";
				} else {
					time = "Inavlid";
					try {
						Date date = new Date(timestamp);
						DateFormat format = new SimpleDateFormat("HH:mm:ss");
						format.setTimeZone(TimeZone.getTimeZone("GMT+2"));
						time = format.format(date);
					} catch (Exception ex) {
					}
				}

				message = builder.append(time).append(" (").append(timestamp).append(")").toString();
				valid = false;
			}
		} catch (Exception ex) {
			return;
		}

		try {
			if (gx < -10.0F || gy < -10.0F || gz < -10.0F) {
				message = message + " g values out of range: " + gx + " " + gy + " " + gz;
				valid = false;
			}

			boolean accepted = false;
			if (!(gx > 10.0F) && !(gy > 10.0F) && !(gz > 10.0F)) {
				accepted = valid;
			} else {
				(new StringBuilder()).append(message).append(" g values out of range: ").append(gx).append(" ").append(gy).append(" ").append(gz);
			}

			if (!accepted) {
				if (timestamp > 0L) {
					try {
						long shifted = (long) timeOffset + timestamp;
						Date date = new Date(shifted);
						DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
						format.setTimeZone(TimeZone.getTimeZone("GMT+2"));
						format.format(date);
					} catch (Exception ex) {
					}
				}

				(new StringBuilder("")).append(timestamp).append((long) timeOffset);
			}
		} catch (Exception ex) {
		}
	}

	public final void closeEvent() {
		if(isEventOpen() == 0) return;
		final long end = eventEnd;
		final long start = eventStart;
		// Adding defaultGap gives a one-sample event a nonzero length, e.g. start 500, end 500 and
		// defaultGap 20 give 20.
		long duration = end - start + defaultGap;
		double area = eventArea;
		int samples = eventSamples;
		double peak = eventPeak;

		// Store temporarily.
		if (pendingCount < 1000) {
			// Once 1000 events are held, further ones are left out of this list without notice.
			pendingDurations[pendingCount] = duration;
			pendingStarts[pendingCount] = start;
			pendingEnds[pendingCount] = end;
			pendingAreas[pendingCount] = area;
			pendingSampleCounts[pendingCount] = samples;
			pendingPeaks[pendingCount] = peak;
			pendingCount++;
		}

		// Store permanently.
		if (eventCount < 1000) {
			durations[eventCount] = duration;
			eventStarts[eventCount] = start;
			eventEnds[eventCount] = end;
			areas[eventCount] = area;
			sampleCounts[eventCount] = samples;
			peaks[eventCount] = peak;
			eventCount++;
		}


		// -1 marks the event closed for isEventOpen; the other fields start fresh for the next
		// event.
		eventStart = -1L;
		eventEnd = 0L;
		eventArea = 0.0d;
		eventSamples = 0;
		eventPeak = 0.0d;
	}


	/**
	 * Copies the window set by computeWindowSize, adding timeOffset to both timestamps, and clears
	 * the window afterwards, so each window is read once; the output arrays need room for the
	 * smaller of the window size and maxCount.
	 */
	public final void drainSamples(long[] outTimestamps, long[] outOffsetTimestamps, float[] outX, float[] outY, float[] outZ, int maxCount) {
		if (outX == null) {
			clearIndices();
			return;
		}
		int index = this.readIndex;
		if (index >= 0) {
			int end = this.readEnd;
			if (end >= 0) {
				// readEnd is inclusive, so the stop index is one past it, wrapped: with capacity
				// 10, readIndex 8 and readEnd 2 the loop copies slots 8, 9, 0, 1 and 2.
				end++;
				if (end >= this.capacity) {
					end = 0;
				}

				int count = 0;
				int iterations = 0;
				while (index != end && count != maxCount) {
					int cap = this.capacity;
					// Stops a walk longer than the whole buffer and keeps the count in
					// iterationGuards[2].
					if (iterations > cap) {
						iterationGuards[2] = iterations;
						break;
					}
					long offset = (long) this.timeOffset;
					outTimestamps[count] = timestamps[index] + offset;
					outOffsetTimestamps[count] = offsetTimestamps[index] + offset;
					outX[count] = x[index];
					outY[count] = y[index];
					outZ[count] = z[index];
					count++;
					if (++index >= cap) {
						index = 0;
					}
					iterations++;
				}

				clearIndices();
				return;
			}
		}
		clearIndices();
	}

	public final void clearIndices() {
		this.readIndex = -1;
		this.readEnd = -1;
	}

	/**
	 * Selects samples whose offset timestamps fall between start and start + size and returns how
	 * many there are; a negative start counts as 0.
	 */
	public final int computeWindowSize(long start, long size) {
		if (start < 0L) {
			start = 0L;
		}

		long t = start + size;

		if (bufferEmpty == 1) {
			clearIndices();
			return 0;
		}

		// Check that the request starts within the buffer
		int index = writeIndex - 1;
		if (index < 0) {
			index = capacity - 1;
		}

		// out of buffer range
		if (!(start <= offsetTimestamps[index]) || !(size > 0L)) {
			clearIndices();
			return 0;
		}

		// walk back from the newest sample to find both window ends
		int endIndex = -1;
		int startIndex = -1;
		int previous = index;
		int itAccum = 0;

		// The walk ends once both ends are found or it reaches writeIndex, a slot that is itself
		// never examined.
		while ((endIndex == -1 || startIndex == -1)
				&& index != writeIndex) {
			// The first sample met at or below the window end is the newest one inside the window.
			if (endIndex == -1
					&& offsetTimestamps[index] <= t) {
				endIndex = index;
			}

			// startIndex takes the sample visited just before, the oldest one still after start;
			// if the newest sample is already at or below start, it is that sample.
			if (startIndex == -1
					&& offsetTimestamps[index] <= start) {
				startIndex = previous;
			}

			int cap = capacity;
			if (itAccum > cap) {
				iterationGuards[1] = itAccum;
				break;
			}

			int next = index - 1;
			if (next < 0) {
				next = cap - 1;
			}

			++itAccum;
			previous = index;
			index = next;
		}

		// Without a start match, previous holds the oldest slot visited, so the window runs from
		// there.
		if (startIndex != -1) {
			previous = startIndex;
		}

		if (endIndex == -1) {
			endIndex = this.writeIndex;
		}

		this.readIndex = previous;
		this.readEnd = endIndex;

		if (previous != -1 && endIndex != -1) {
			int count = endIndex - previous + 1;
			// The count wraps around the ring: with capacity 10, readIndex 8 and readEnd 2, 2 - 8
			// + 1 = -5 becomes 5.
			return count < 0 ? count + this.capacity : count;
		} else {
			clearIndices();
			return 0;
		}
	}

	/**
	 * Returns 1 when the given pending event passes the same inclusive bounds detectEvents
	 * applies: minMagnitude at most maxMinMagnitude, peak at least minPeak, duration and area
	 * within limits, start inside rangeStart to rangeEnd.
	 */
	public final int matchesFilter(int event) {
		if (minMagnitude <= maxMinMagnitude && pendingPeaks[event] >= minPeak) {
			long duration = pendingDurations[event];
			if (duration >= minDuration && duration <= maxDuration) {
				double area = pendingAreas[event];
				if (area >= minArea && area <= maxArea) {
					long eventStartTime = pendingStarts[event];
					if (eventStartTime >= rangeStart && eventStartTime <= rangeEnd) {
						return 1;
					}
				}
			}
		}
		return 0;
	}


	public final int isEventOpen() {
		return eventStart>=0L ? 1 : 0;
	}
	public final int isSpanValid() {
		return minSpan>=0L && maxSpan>0L ? 1 : 0;
	}


    public final void addSample(final long timestamp, long timestampOffset, final float x1, final float y1, final float z1) {
        try {
            reset();
            if (timestamp >= 0L && timestampOffset >= 0L) {
                // The first sample into an empty buffer starts at slot 0 and sets the reference
                // times without gap checks.
                if (bufferEmpty == 1) {
                    writeIndex = 0;
                    this.lastTime = timestamp;
                    this.lastTimeOffset = timestampOffset;
                } else {
                    long t = this.lastTime;
                    // A sample must be newer than the last accepted one, and neither timestamp may
                    // move more than 90000000 from it; lastTime 1000 rejects 1000 and 90001001.
                    if (timestamp <= t || timestamp - t > 90000000L || timestampOffset - this.lastTimeOffset > 90000000L) {
                        logInvalidSample(timestamp, x1, y1, z1);
                        return;
                    }
                }

                timestamps[writeIndex] = timestamp;
                offsetTimestamps[writeIndex] = timestampOffset;
                x[writeIndex] = x1;
                y[writeIndex] = y1;
                z[writeIndex] = z1;

                // Wrapping overwrites the oldest sample once capacity is reached.
                if (++writeIndex >= capacity) {
                    writeIndex = 0;
                }

                this.lastTime = timestamp;
                this.lastTimeOffset = timestampOffset;
                bufferEmpty = 0;
                return;
            }
            logInvalidSample(timestamp, x1, y1, z1);
            return;
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

	/**
	 * Empties only the pending list; the permanent event list and the sample buffer are kept.
	 */
	public final void clearPending() {
		pendingCount = 0;
		Arrays.fill(pendingDurations, 0L);
		Arrays.fill(pendingStarts, 0L);
		Arrays.fill(pendingEnds, 0L);
		Arrays.fill(pendingAreas, 0.0d);
		Arrays.fill(pendingSampleCounts, 0);
		Arrays.fill(pendingPeaks, 0.0d);
	}

	/**
	 * Returns 1 when the span is valid and some pending event passes the filter, else 0; pending
	 * events from earlier calls still count until cleared.
	 */
	public final int detectEvents() {
		int[] guards = iterationGuards;
		Arrays.fill(guards, 0);

		if (isSpanValid() == 1) {
			int peak;
			if (isSpanValid() != 1) {
				peak = 1;
			} else {
				if (isSpanValid() != 0) {
					int j = writeIndex - 1;
					if (j < 0) {
						j = j + capacity;
					}
					long t2 = -1L;
					rangeEnd = -1L;
					int itAccum = 0;
					long candidate = -1L;

					// walk back from the newest sample to find the span's end and start times
					do {
						// rangeEnd becomes the raw time of the newest sample whose offset time is
						// in (0, maxSpan]; candidate then follows older samples while their offset
						// time stays at or above minSpan, and t2 takes it once one falls below or
						// is 0.
						long currentEnd = rangeEnd;
						if (currentEnd >= 0L && t2 >= 0L) break;
						if (currentEnd < 0L) {
							long offsetTime = offsetTimestamps[j];
							if (offsetTime > 0L && offsetTime <= maxSpan) {
								candidate = timestamps[j];
								rangeEnd = candidate;
							}
						}
						if (candidate >= 0L) {
							long offsetTime = offsetTimestamps[j];
							if (offsetTime == 0L || offsetTime < minSpan) {
								t2 = candidate;
							} else {
								candidate = timestamps[j];
							}
						}
						if (--j < 0) {
							j = capacity - 1;
						}
						++itAccum;
					} while (itAccum <= capacity);

					long end = rangeEnd;
					double offset = timeOffset;
					firstTimestamp = (long) (end + offset); // set display range end
					lastTimestamp = (long) (t2 + offset);
					// find and store peak time index
					j = writeIndex - 1;
					if (j < 0) {
						j = capacity - 1;
					}
					// Example: t2 5000 and preWindow 1000 give rangeStart 4000; rangeEnd 9000 and
					// postWindow 500 give a search end of 9500.
					long windowStart = rangeStart = t2 - preWindow;
					long range = postWindow + end;
					startTimestamp = (long) (windowStart + offset);
					endTimestamp = (long) (range + offset);
					int a2 = -1;
					boolean startFound = false;
					boolean peakFound = false;
					itAccum = 0;
					do {
						if (startFound && peakFound) break;

						// detect peak index
						if (!peakFound) {
							long time = timestamps[j];
							if (time > 0L && time <= range) {
								peakIndex = j;
								a2 = j;
								peakFound = true;
							}
						}

						// detect start index
						if (a2 >= 0) {
							// Going back from the peak, a2 follows samples at or after rangeStart,
							// and the first older sample fixes startIndex at a2.
							long time = timestamps[j];
							if (time == 0L) {
								if ((startIndex = a2 - 1) < 0) {
									startIndex = 0;
								}
								startFound = true;
							} else if (time >= rangeStart) {
								a2 = j;
							} else {
								startIndex = a2;
								startFound = true;
							}
						}

						if (--j < 0) {
							j = capacity - 1;
						}
						++itAccum;
					} while (itAccum <= capacity);
				}

				int j = startIndex;
				// When both indices are 0 the scan is skipped and minMagnitude keeps its earlier
				// value.
				if (j != 0 || peakIndex != 0) {
					long prev = timestamps[j];
					// The scan runs forward from startIndex through peakIndex inclusive, wrapping
					// at capacity.
					int idx = peakIndex + 1;
					if (idx >= capacity) idx = 0;
					double minimum = 1E06;
					int itAccum = 0;
					while (j != idx) {
						if (itAccum > capacity) {
							guards[0] = itAccum;
							break;
						}

						float accelX = x[j];
						float accelY = y[j];
						float accelZ = z[j];
						double magnitude = Math.sqrt(accelZ * accelZ + (accelY * accelY + accelX * accelX));
						minimum = Math.min(minimum, magnitude);
						// motion event logic
						long time = timestamps[j]; // get timestamp
						// The first sample's gap is 0 because prev starts at its own timestamp, so
						// it adds no area.
						long gap = time - prev;

						if (gap > maxGap) { // Close open event due to time gap between acceleration samples
							if (isEventOpen() == 1) {
								closeEvent();
							}
							// After a long gap, defaultGap replaces the real gap in the area sum.
							gap = defaultGap;
						}

						if (magnitude > magnitudeThreshold) { // detect high g acceleration
							if (isEventOpen() == 0) { // open event
								eventStart = time;
								eventEnd = 0L;
								eventArea = 0.0d;
								eventSamples = 0;
								eventPeak = 0.0d;
							}
							if (isEventOpen() != 0) {
								// Area grows by the magnitude above 1, times 10, times gap over
								// 1000: magnitude 3 and gap 20 add 0.4.
								double exposure = Math.max(0.0d, magnitude - 1.0d) * 10.0d * gap / 1000.0d;
								eventPeak = Math.max(eventPeak, magnitude);
								eventArea = eventArea + exposure;
								eventEnd = time;
								eventSamples++;
							}

						} else if (isEventOpen() == 1) { // close event
							closeEvent();
						}

						j++;
						if (j >= capacity) {
							j = 0;
						}
						++itAccum;
						prev = time;
					}
					int open = isEventOpen();
					peak = 1;
					if (open == 1) {
						closeEvent();
					}
					minMagnitude = (float) minimum;
				} else {
					peak = 1;
				}
			}

			for (int event = 0; event < pendingCount; ++event) {
				if (minMagnitude <= maxMinMagnitude
						&& pendingPeaks[event] >= minPeak
						&& pendingDurations[event] >= minDuration
						&& pendingDurations[event] <= maxDuration
						&& pendingAreas[event] >= minArea
						&& pendingAreas[event] <= maxArea
						&& pendingStarts[event] >= rangeStart
						&& pendingStarts[event] <= rangeEnd) {
					return peak;
				}
			}
		}

		return 0;
	}
}
