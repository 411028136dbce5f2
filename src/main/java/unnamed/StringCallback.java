/*
 * Callback that receives one string result.
 */
package unnamed;

public interface StringCallback {
    void onResponse(String result);
}
