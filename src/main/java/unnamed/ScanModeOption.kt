package unnamed

/** The BLE scan mode asked of ComponentRuntime.startBleScan (mapped to ScanSettings' scan modes). */
enum class ScanModeOption {
    LOW_LATENCY,
    LOW_POWER,
    BALANCED,
    OPPORTUNISTIC,
}
