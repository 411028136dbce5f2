package unnamed;

/**
 * What the registries hand out for a message class: its parsed schema description.
 */
public interface MessageInfo {
    ProtoSyntax getSyntax();
}
