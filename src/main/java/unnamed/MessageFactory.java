package unnamed;

/**
 * A source of message infos by message class: whether it knows the class, and the class's info.
 * The composite registry (CompositeMessageFactory) asks its factories through TypeRegistry's
 * hasAdapter/getAdapter, which are these two under the registry's names.
 */
public interface MessageFactory extends TypeRegistry {
    boolean isSupported(Class type);

    MessageInfo createInfo(Class type);

    @Override
    default boolean hasAdapter(Class type) {
        return isSupported(type);
    }

    @Override
    default MessageSchemaInfo getAdapter(Class type) {
        return (MessageSchemaInfo) createInfo(type);
    }
}
