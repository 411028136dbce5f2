package unnamed;

import androidx.camera.core.impl.CameraImplBridge;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The camera code's mutable option set: a real CameraX MutableConfig (a MutableOptionsBundle holds
 * the options) that also takes the project's option keys. A CaptureKey stands for the CameraX
 * option of the same id, value class and token, and an OverrideMode for the option priority of the
 * same name.
 */
public final class OptionsContainer implements MutableConfig {
    private final MutableOptionsBundle bundle = MutableOptionsBundle.create();
    /** The project's keys of the options held, each with its value. */
    public final Map<CaptureKey, Object> options = new HashMap<>();

    public static OptionsContainer create() {
        return new OptionsContainer();
    }

    /** A copy of every option of config, at each priority it is held at. */
    public static OptionsContainer from(BaseContextMarker config) {
        OptionsContainer container = new OptionsContainer();
        for (CaptureKey key : (Set<CaptureKey>) config.keys()) {
            Map<Config.OptionPriority, Object> values = new LinkedHashMap<>();
            for (OverrideMode mode : (Set<OverrideMode>) config.keysFor(key)) {
                values.put(Config.OptionPriority.valueOf(mode.name()), config.compute(key, mode));
            }
            Config.Option<Object> option = optionOf(key);
            CameraImplBridge.putOption(container.bundle, option, values);
            container.options.put(key, container.bundle.retrieveOption(option));
        }
        return container;
    }

    /** A copy of every option of a CameraX config, at each priority it is held at (OptionsBundle.from). */
    public static OptionsContainer from(Config config) {
        OptionsContainer container = new OptionsContainer();
        for (Config.Option<?> option : config.listOptions()) {
            Map<Config.OptionPriority, Object> values = new LinkedHashMap<>();
            for (Config.OptionPriority priority : config.getPriorities(option)) {
                values.put(priority, config.retrieveOptionWithPriority(option, priority));
            }
            CameraImplBridge.putOption(container.bundle, option, values);
            container.options.put(UseCaseOptionsHolder.keyOf(option), container.bundle.retrieveOption(option));
        }
        return container;
    }

    private static Config.Option<Object> optionOf(CaptureKey key) {
        return Config.Option.create(key.id, key.valueClass, key.token);
    }

    public void insert(CaptureKey key, Object value) {
        insertOption(optionOf(key), value);
    }

    public void insertOption(CaptureKey key, Object value) {
        insertOption(optionOf(key), value);
    }

    /** Throws IllegalArgumentException when the option is not held. */
    public Object retrieveOption(CaptureKey key) {
        return bundle.retrieveOption(optionOf(key));
    }

    @Override
    public <ValueT> void insertOption(Config.Option<ValueT> option, ValueT value) {
        bundle.insertOption(option, value);
        options.put(UseCaseOptionsHolder.keyOf(option), bundle.retrieveOption(option));
    }

    @Override
    public <ValueT> void insertOption(Config.Option<ValueT> option, Config.OptionPriority priority, ValueT value) {
        bundle.insertOption(option, priority, value);
        options.put(UseCaseOptionsHolder.keyOf(option), bundle.retrieveOption(option));
    }

    @Override
    public <ValueT> ValueT removeOption(Config.Option<ValueT> option) {
        options.remove(UseCaseOptionsHolder.keyOf(option));
        return bundle.removeOption(option);
    }

    @Override
    public boolean containsOption(Config.Option<?> option) {
        return bundle.containsOption(option);
    }

    @Override
    public <ValueT> ValueT retrieveOption(Config.Option<ValueT> option) {
        return bundle.retrieveOption(option);
    }

    @Override
    public <ValueT> ValueT retrieveOption(Config.Option<ValueT> option, ValueT valueIfMissing) {
        return bundle.retrieveOption(option, valueIfMissing);
    }

    @Override
    public <ValueT> ValueT retrieveOptionWithPriority(Config.Option<ValueT> option, Config.OptionPriority priority) {
        return bundle.retrieveOptionWithPriority(option, priority);
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option<?> option) {
        return bundle.getOptionPriority(option);
    }

    @Override
    public void findOptions(String idSearchString, Config.OptionMatcher matcher) {
        bundle.findOptions(idSearchString, matcher);
    }

    @Override
    public Set<Config.Option<?>> listOptions() {
        return bundle.listOptions();
    }

    @Override
    public Set<Config.OptionPriority> getPriorities(Config.Option<?> option) {
        return bundle.getPriorities(option);
    }

    /** Sets option to value at the default priority (the name the capture-defaults copy uses). */
    public <ValueT> void putOption(Config.Option<ValueT> option, ValueT value) {
        insertOption(option, value);
    }
}
