/*
 * A callable script function that keeps its argument names, a body of expressions and the scope it
 * closes over. A call creates a child of that closure scope, binds each argument to its evaluated
 * parameter, and resolves the body lines in order until one yields a ReturnValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScriptObject extends JsObjectBase {
    public final ArrayList argumentNames;
    public final ArrayList body;
    public final Result closure;

    public ScriptObject(ScriptObject other) {
        super(other.name);
        // The copy gets its own name and body lists but shares the same closure scope.
        ArrayList arrayList = new ArrayList(other.argumentNames.size());
        this.argumentNames = arrayList;
        arrayList.addAll(other.argumentNames);
        ArrayList arrayList2 = new ArrayList(other.body.size());
        this.body = arrayList2;
        arrayList2.addAll(other.body);
        this.closure = other.closure;
    }

    @Override
    public final JsonValue call(Result scope, List params) {
        Result functionScope = this.closure.createChild();
        for (int i = 0; i < this.argumentNames.size(); i++) {
            // Parameters are evaluated in the caller's scope by the caller's engine; missing ones
            // become UNDEFINED and extra ones are ignored, e.g. names (a, b) called with one
            // parameter bind b to UNDEFINED.
            if (i < params.size()) {
                String str = (String) this.argumentNames.get(i);
                JsonValue param = (JsonValue) params.get(i);
                functionScope.define(str, ((ScriptEngine) scope.handler).resolveTask(scope, param));
            } else {
                functionScope.define((String) this.argumentNames.get(i), JsonValue.UNDEFINED);
            }
        }
        for (JsonValue line : (ArrayList<JsonValue>) this.body) {
            ScriptEngine se = (ScriptEngine) functionScope.handler;
            JsonValue r = se.resolveTask(functionScope, line);
            // A ScriptFunction result is itself resolved once more, without re-running the line.
            if (r instanceof ScriptFunction) {
                r = se.resolveTask(functionScope, r);
            }
            if (r instanceof ReturnValue) {
                return ((ReturnValue) r).value;
            }
        }
        // Reaching the end of the body without a ReturnValue yields UNDEFINED.
        return JsonValue.UNDEFINED;
    }

    @Override
    public final JsonValue copy() {
        return new ScriptObject(this);
    }

    public ScriptObject(String str, ArrayList arrayList, List list, Result result) {
        super(str);
        this.argumentNames = new ArrayList();
        this.closure = result;
        if (!arrayList.isEmpty()) {
            // Only each argument's name is kept, taken through getName.
            for (JsonValue argName : (ArrayList<JsonValue>) arrayList) {
                this.argumentNames.add(argName.getName());
            }
        }
        this.body = new ArrayList(list);
    }
}
