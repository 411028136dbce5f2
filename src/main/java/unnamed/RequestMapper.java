/*
 * Maps a MultiRoleHolder to the RequestHandler that serves it.
 */
package unnamed;

public interface RequestMapper {
    RequestHandler map(MultiRoleHolder faceContainer);
}
