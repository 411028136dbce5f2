package unnamed;

/**
 * A serialized key as the key parser registry takes it (KeyParserRegistry.parseKey, RequestMapper.map): the key's type
 * id, which with this class picks the parser, and the kind of output prefix a legacy key keeps. The code's other roles
 * under this name (image request options, a sync repository's dependency, the accident photo delete callback) have
 * names of their own.
 */
public final class MultiRoleHolder {
    public Object typeId;
    public Object prefixKind;
}
