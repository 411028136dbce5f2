package unnamed

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

/**
 * The BLE scan callback of a ComponentRuntime scanner: every result found goes to its results list, which
 * deliverScanResults hands to the consumers when the scan ends.
 */
class ScanCallback2(@JvmField val runtime: ComponentRuntime) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        (runtime.results as MutableList<Any?>).add(result)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        (runtime.results as MutableList<Any?>).addAll(results)
    }

}
