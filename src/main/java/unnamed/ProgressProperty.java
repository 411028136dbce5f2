/*
 * Reads and writes a progress drawable's indicator fraction as a float, e.g. fraction 0.25 reads
 * as 2500; each write also invalidates the drawable so it redraws.
 */
package unnamed;

// maps the indicator fraction to the 0..10000 drawable level range
public final class ProgressProperty extends ValueConverter {
    @Override
    public final float readFloat(Object object) {
        return ((DeterminateProgressDrawable)object).activeIndicator.fraction * 10000;
    }

    @Override
    public final void writeFloat(Object object, float f) {
        DeterminateProgressDrawable waveDrawable = (DeterminateProgressDrawable) object;
        waveDrawable.activeIndicator.fraction = f / 10000;
        waveDrawable.invalidateSelf();
    }
}
