/*
 * Two protobuf syntax levels, proto2 and proto3.
 */
package unnamed;

public enum ProtoSyntax3 {
    PROTO2,
    PROTO3
}
