package unnamed;

/**
 * The message-info factory under SchemaRegistry's name: the info of a message class, from which
 * its schema is built. TypeRegistry (getAdapter) is the same factory and hands it on.
 */
public interface SchemaRegistryImpl {
    MessageSchemaInfo getSchemaInfo(Class messageType);
}
