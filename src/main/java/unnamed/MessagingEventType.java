package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a field of an encoded message; ProtobufFieldImpl holds its tag and integer encoding. */
@Retention(RetentionPolicy.RUNTIME)
public @interface MessagingEventType {
}
