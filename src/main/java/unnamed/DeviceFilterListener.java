package unnamed;

public interface DeviceFilterListener extends EventSourceProvider {
    // Contract interface with no methods
}
