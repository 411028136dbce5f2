package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A result that flagSetting marks completed once its upstream has made it. */
public class CompletionResult {
    public final AtomicBoolean completed = new AtomicBoolean();
}
