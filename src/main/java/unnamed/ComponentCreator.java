package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A Firebase component factory. Its two implementers name their factory method differently
 * (MultiModeHandler: getComponents, MultiModeHelper: createExecutor), so both are here and
 * Firebase's create() reaches whichever one the implementer overrides.
 */
public interface ComponentCreator extends ComponentFactory<Object> {
    @Override
    default Object create(ComponentContainer container) {
        return getComponents(container);
    }

    default Object getComponents(ComponentContainer container) {
        return createExecutor(container);
    }

    default Object createExecutor(ComponentContainer container) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides no factory method of ComponentCreator");
    }
}
