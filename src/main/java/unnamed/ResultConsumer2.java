/*
 * Forwards each received value to a wrapped Transformer, acting as a ValueConsumer through accept
 * and as a ValueEmitter through emit. The kind number given at construction selects a case in
 * accept. Every case, including default, makes the same null check on the delegate and the same
 * transform call, so the result does not depend on kind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer2 implements ValueConsumer, ValueEmitter {
    /**
     * The constructor accepts any int. Values with no case label, such as 17 or anything above 20,
     * go to default.
     */
    public final int kind;
    public final Transformer delegate;

    @Override
    public void accept(Object value) {
        switch(kind) {
            case 0:
                Transformer target = this.delegate;
                // checkNotNullParameter throws before transform is reached when the delegate is
                // null, and the message names $tmp0.
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 1:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 2:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 3:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 4:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 5:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 6:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 7:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 8:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 9:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 10:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 11:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 12:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 13:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 14:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 15:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 16:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            // default sits among the cases but matches only kinds with no label, such as 17. The
            // order of cases in a switch does not affect which label matches.
            default:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 18:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 19:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.transform(value);
                return;
            case 20:
                target = this.delegate;
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                // The last case has no return statement; it simply leaves the switch, which ends
                // the method in the same way.
                target.transform(value);
        }

    }

    @Override
    public void emit(Object obj) {
        // emit ignores kind and always forwards the value directly, with the same null check as
        // accept.
        Transformer target = this.delegate;
        Intrinsics.checkNotNullParameter(target, "$tmp0");
        target.transform(obj);
    }

    /**
     * The delegate is stored as given, so a null delegate is detected only when the first value
     * arrives.
     */
    public ResultConsumer2(int i, Transformer transformer) {
        this.kind = i;
        this.delegate = transformer;
    }
}
