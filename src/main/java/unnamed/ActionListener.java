/*
 * Two-way result callback: onFailure or onSuccess, neither carrying data.
 */
package unnamed;

public interface ActionListener {
    void onFailure();

    void onSuccess();
}
