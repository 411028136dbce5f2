/*
 * Parses a JSON body into a list using the element class in receiver and the Gson instance in
 * host. Mode 0 first reads the body as a JsonDataListWrapper of that element type and returns its
 * content, falling back to parseBody if that throws. Any other mode uses parseBody alone. Failures
 * are printed, and null is returned when no attempt succeeds.
 */
package unnamed;

import com.privilia.newarch.JsonDataListWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JsonListParser extends CompatBase {

    public final int mode;

    public JsonListParser(int mode, Class clazz) {
        super();
        this.mode = mode;
        receiver = clazz;
        host = new Gson();
    }

    @Override
    public final List parseList(String str) {
        int i = mode;
        // The body is checked before either branch, so a null body never reaches Gson or
        // parseBody.
        Intrinsics.checkNotNullParameter(str, "body");
        switch (i) {
            case 0:
                List content = null;
                try {
                    // getParameterized builds the generic wrapper type at runtime, so Gson knows
                    // the element class despite type erasure.
                    Type type = TypeToken.getParameterized(JsonDataListWrapper.class, (Class) receiver).getType();
                    return ((JsonDataListWrapper) ((Gson) host).fromJson(str, type)).getContent();
                } catch (Throwable prev) {
                    prev.printStackTrace();
                    try {
                        return parseBody(str);
                    } catch (Throwable prev2) {
                        prev2.printStackTrace();
                    }
                }
                // Reached only when both the wrapper parse and the parseBody fallback threw.
                return content;
            default:
                try {
                    return parseBody(str);
                } catch (Throwable prev) {
                    prev.printStackTrace();
                    return null;
                }
        }
    }
}
