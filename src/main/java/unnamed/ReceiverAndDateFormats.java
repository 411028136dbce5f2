package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import java.time.format.DateTimeFormatterBuilder;

public abstract class ReceiverAndDateFormats {
    public static DateTimeFormatterBuilder newFormatterBuilder(){
        return new DateTimeFormatterBuilder();
    }

    public static void registerReceiver(Context context, DispatchingReceiver receiver, IntentFilter filter){
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
        context.registerReceiver(receiver,filter, Context.RECEIVER_EXPORTED);
    }

    public static DateTimeFormatterBuilder appendOffsetHhmm(DateTimeFormatterBuilder builder){
        // A zero offset prints as +0000, and an offset of one and a half hours as +0130.
        return builder.appendOffset("+HHMM","+0000");
    }

    public static DateTimeFormatterBuilder appendOffsetHhmmss(DateTimeFormatterBuilder builder){
        // A zero offset prints as Z. Minutes and seconds appear only when nonzero, e.g. +01, +0130
        // or +013045 (ISO basic, as parsed).
        return builder.appendOffset("+HHmmss","Z");
    }

}
