/*
 * Marker dispatch event whose text form is IN_PROGRESS.
 */
package unnamed;

public final class InProgressState extends BitFlags implements DispatchEvent {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
