package unnamed;

/**
 * A format piece made of one directive (kotlinx-datetime's BasicFormatStructure shape).
 */
public final class Adapter extends DeviceRecord {
    public final Module directive;

    public Adapter(Module directive) {
        this.directive = directive;
    }
}
