package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Two small callbacks chosen by kind: 14 puts the trips a ReviewViewModel's repository delivers into the buffer
 * TaskProvider kind 5 returns (its reviews); 26 builds the elements of a PolymorphicHolder's descriptor, a "type"
 * string and a contextual "value" named after the base class, as kotlinx's PolymorphicSerializer does (TaskProvider
 * kind 11).
 */
public final class Transformer0 implements Transformer, Function1 {
    public final int kind;
    public final Object owner;

    public Transformer0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object transform(Object value) {
        if (kind == 14) {
            ((EventBuffer) owner).setValue((List) value);
            return Unit.INSTANCE;
        }
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
        KClass baseClass = ((PolymorphicHolder) owner).baseClass;
        builder.element("type", StringSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
        SerialDescriptor valueDescriptor = SerialDescriptorsKt.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + baseClass.getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builderOf -> Unit.INSTANCE);
        builder.element("value", valueDescriptor, Collections.emptyList(), false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        return transform(value);
    }
}
