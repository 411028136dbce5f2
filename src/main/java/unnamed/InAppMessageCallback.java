package unnamed;

/**
 * The callback an in-app message dialog (InAppMessageDialogDetails) reports to: backed out (cancel, negative
 * button) or went through (positive button).
 */
public interface InAppMessageCallback extends Callback2 {
}
