package unnamed;

import static org.junit.Assert.assertSame;

import com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader;

import org.junit.Test;

public class DeviceUtilsRegistryTest {

    @Test
    public void generatedLoaderGivesItsRegistry() {
        assertSame(BlazeGeneratedExtensionRegistryLiteLoader.REGISTRY, DeviceUtils.INSTANCE.loadExtensionRegistry());
    }
}
