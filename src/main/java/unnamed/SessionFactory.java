/*
 * Base for factories that carry an id and a name and build a Session from a step input and a
 * cookie string.
 */
package unnamed;

public abstract class SessionFactory {
    public final Integer id;
    public final String name;
    
    public abstract Session createSession(final StepInput input, String cookie);
    
    public SessionFactory(final Integer id, final String name) {
        this.id = id;
        this.name = name;
    }
}
