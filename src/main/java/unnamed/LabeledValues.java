package unnamed;

/**
 * Labels and the tagged values they name, index for index; CallbackDispatcher kind 1 turns an index into
 * "label: description".
 */
public final class LabeledValues {
    public final String[] labels;
    public final TaggedValue[] values;

    public LabeledValues(String[] labels, TaggedValue[] values) {
        this.labels = labels;
        this.values = values;
    }
}
