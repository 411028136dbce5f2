/*
 * Reads and writes DiscountCard through kotlinx.serialization as a structure of three booleans:
 * enabled, show_trip_tracker and show_discount. deserialize takes elements in any order and
 * records which ones arrived in a bit mask, then fills each absent field with false. serialize
 * writes an element only when it is true or when the encoder asks for defaults. One descriptor,
 * built once in the static block, is shared by both directions and by the single INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class DiscountCardSerializer implements GeneratedSerializer {
  /**
   * The single shared serializer, created in the static block and also handed to the descriptor as
   * its serializer.
   */
  public static final DiscountCardSerializer INSTANCE;

  /**
   * Describes three elements, each added with the optional flag set, so any of them may be absent
   * from the input.
   */
  public static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final KSerializer[] childSerializers() {
    // One boolean serializer per element, in the same order as descriptor indices 0, 1 and 2.
    BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
    return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer};
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor descriptor = DiscountCardSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    boolean reading = true;
    // Bit mask of decoded elements: 1 for enabled, 2 for show_trip_tracker, 4 for show_discount.
    // For example, input holding only show_discount leaves seen at 4.
    int seen = 0;

    boolean enabled = false;
    boolean showTripTracker = false;
    boolean showDiscount = false;
    while (reading) {
      // An index of -1 ends the loop; any index other than 0, 1 or 2 throws UnknownFieldException.
      int index = input.decodeElementIndex(descriptor);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              throw new UnknownFieldException(index);
            }

            // If an element repeats, the later value overwrites the earlier one and its bit simply
            // stays set.
            showDiscount = input.decodeBooleanElement(descriptor, 2);
            seen |= 4;
          } else {
            showTripTracker = input.decodeBooleanElement(descriptor, 1);
            seen |= 2;
          }
        } else {
          enabled = input.decodeBooleanElement(descriptor, 0);
          seen |= 1;
        }
      } else {
        reading = false;
      }
    }

    // endStructure is reached only after the end marker; an exception during decoding skips it.
    input.endStructure(descriptor);
    DiscountCard card = new DiscountCard(0);
    // fields missing from the input fall back to false
    if ((seen & 1) == 0) {
      card.enabled = false;
    } else {
      card.enabled = enabled;
    }

    if ((seen & 2) == 0) {
      card.showTripTracker = false;
    } else {
      card.showTripTracker = showTripTracker;
    }

    if ((seen & 4) == 0) {
      card.showDiscount = false;
    } else {
      card.showDiscount = showDiscount;
    }

    return card;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    DiscountCard self = (DiscountCard) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(self, "value");
    PluginGeneratedSerialDescriptor descriptor = DiscountCardSerializer.descriptor;
    CompositeEncoder output = encoder.beginStructure(descriptor);
    boolean enabled = self.enabled;
    // false is written only when shouldEncodeElementDefault returns true. Otherwise it is omitted,
    // which the decoder maps back to false, so a round trip keeps the value.
    if (output.shouldEncodeElementDefault(descriptor, 0) || enabled) {
      output.encodeBooleanElement(descriptor, 0, enabled);
    }

    boolean showTripTracker = self.showTripTracker;
    if (output.shouldEncodeElementDefault(descriptor, 1) || showTripTracker) {
      output.encodeBooleanElement(descriptor, 1, showTripTracker);
    }

    boolean showDiscount = self.showDiscount;
    if (output.shouldEncodeElementDefault(descriptor, 2) || showDiscount) {
      output.encodeBooleanElement(descriptor, 2, showDiscount);
    }

    output.endStructure(descriptor);
  }

  @Override
  public final KSerializer[] typeParametersSerializers() {
    // The type has no type parameters, so the shared empty array is returned.
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  static {
    DiscountCardSerializer serializer = new DiscountCardSerializer();
    INSTANCE = serializer;
    // The serial name and the element names are the keys used on the wire. The order of the
    // addElement calls fixes indices 0 to 2, which deserialize and serialize depend on.
    PluginGeneratedSerialDescriptor descriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiComponents.DiscountCard", serializer, 3);
    descriptorImpl.addElement("enabled", true);
    descriptorImpl.addElement("show_trip_tracker", true);
    descriptorImpl.addElement("show_discount", true);
    descriptor = descriptorImpl;
  }
}
