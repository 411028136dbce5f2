package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for DiscountCard. Element indices 0, 1 and 2 are enabled, show_trip_tracker and
 * show_discount, in the order they are added to the descriptor.
 */
public final class DiscountCardSerializer implements GeneratedSerializer {
  public static final DiscountCardSerializer INSTANCE;

  public static final SerialDescriptorImpl descriptor;

  @Override
  public final Serializer[] childSerializers() {
    BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
    return new Serializer[]{booleanSerializer, booleanSerializer, booleanSerializer};
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    SerialDescriptorImpl descriptor = DiscountCardSerializer.descriptor;
    CompositeDecoder input = decoder.getValueAt(descriptor);
    boolean reading = true;
    // Each decoded element sets one bit: 1 for enabled, 2 for showTripTracker, 4 for showDiscount.
    // An index of -1 ends the loop.
    int seen = 0;

    boolean enabled = false;
    boolean showTripTracker = false;
    boolean showDiscount = false;
    while (reading) {
      int index = input.getCount(descriptor);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              // Any index other than 0, 1, 2 or -1 aborts decoding.
              throw new UnknownFieldException(index);
            }

            showDiscount = input.getBoolean(descriptor, 2);
            seen |= 4;
          } else {
            showTripTracker = input.getBoolean(descriptor, 1);
            seen |= 2;
          }
        } else {
          enabled = input.getBoolean(descriptor, 0);
          seen |= 1;
        }
      } else {
        reading = false;
      }
    }

    input.reset(descriptor);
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
    SerialDescriptorImpl descriptor = DiscountCardSerializer.descriptor;
    Encoder output = encoder.beginStructure(descriptor);
    boolean enabled = self.enabled;
    // A true value is always written. A false value is written only when the encoder asks for
    // defaults. A missing element decodes back to false, so the value still round-trips.
    if (output.shouldEncodeElementDefault(descriptor) || enabled) {
      output.encodeBooleanElement(descriptor, 0, enabled);
    }

    boolean showTripTracker = self.showTripTracker;
    if (output.shouldEncodeElementDefault(descriptor) || showTripTracker) {
      output.encodeBooleanElement(descriptor, 1, showTripTracker);
    }

    boolean showDiscount = self.showDiscount;
    if (output.shouldEncodeElementDefault(descriptor) || showDiscount) {
      output.encodeBooleanElement(descriptor, 2, showDiscount);
    }

    output.endStructure(descriptor);
  }

  @Override
  public final Serializer[] typeParametersSerializers() {
    return EmptySerializers.emptySerializers;
  }

  static {
    DiscountCardSerializer serializer = new DiscountCardSerializer();
    INSTANCE = serializer;
    // The element names are the wire keys. All three are added as optional, which matches the
    // false fallback when one is missing.
    SerialDescriptorImpl descriptorImpl = new SerialDescriptorImpl("com.privilia.data.configuration.models.UiComponents.DiscountCard", serializer, 3);
    descriptorImpl.addElement("enabled", true);
    descriptorImpl.addElement("show_trip_tracker", true);
    descriptorImpl.addElement("show_discount", true);
    descriptor = descriptorImpl;
  }
}
