/*
 * Enum with two constants, PROTO2 and PROTO3, and no other members.
 */
package unnamed;

public enum ProtoSyntax2 {
    PROTO2,
    PROTO3
}
