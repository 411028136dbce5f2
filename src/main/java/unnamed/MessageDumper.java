/*
 * Writes a protobuf-lite message as indented text by reflection. dumpMessage scans the message
 * class's declared methods for setters, has-methods and getters, then walks the getters in name
 * order. It decides whether each getter is a list, a map or a scalar field and whether it should
 * be printed. dumpField writes each value on its own line under a snake_case name, recursing into
 * nested messages and map entries at two more spaces of indent. Unknown fields follow the known
 * ones.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

abstract public class MessageDumper {
    /**
     * Shared read-only buffer that indentation is copied from.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends n spaces in chunks of at most 80; zero or negative n appends nothing. For example,
     * n=170 appends 80, 80, then 10.
     */
    public static void appendIndent(int n, StringBuilder sb) {
        while (n > 0) {
            int l = Math.min(80, n);
            sb.append(SPACES, 0, l);
            n -= l;
        }
    }

    public static void dumpField(StringBuilder sb, int indent, String name, Object v) {
        // Lists and maps print one entry per element under the same name, so an empty list or map
        // writes nothing.
        if (v instanceof List) {
            for (Object item : (List) v) {
                dumpField(sb, indent, name, item);
            }
        } else if (v instanceof Map) {
            Set<Map.Entry<Object, Object>> entries = ((Map) v).entrySet();
            for (Map.Entry<Object, Object> e : entries) {
                dumpField(sb, indent, name, e);
            }
        } else {
            sb.append('\n');
            appendIndent(indent, sb);
            // Converts camelCase to snake_case: "firstName" becomes "first_name" and "URL" becomes
            // "u_r_l". An empty name is left empty.
            if (!name.isEmpty()) {
                StringBuilder snakeName = new StringBuilder();
                snakeName.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char c = name.charAt(i);
                    if (Character.isUpperCase(c)) {
                        snakeName.append("_");
                    }
                    snakeName.append(Character.toLowerCase(c));
                }
                name = snakeName.toString();
            }
            sb.append(name);
            if (v instanceof String) {
                sb.append(": \"");
                // Strings are encoded to UTF-8 bytes and escaped the same way as ByteString
                // values, then quoted.
                sb.append(FeatureFlags3.escapeBytes(new ByteString(((String) v).getBytes(CharsetConstants.UTF_8))));
                sb.append('\"');
            } else if (v instanceof ByteString) {
                sb.append(": \"");
                sb.append(FeatureFlags3.escapeBytes((ByteString) v));
                sb.append('\"');
            } else if (v instanceof GeneratedMessage) {
                // Nested messages go inside braces, with their fields two spaces deeper and the
                // closing brace at the current indent.
                sb.append(" {");
                dumpMessage((GeneratedMessage) v, sb, indent + 2);
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
            } else if (v instanceof Map.Entry) {
                // Map entries print as a block with "key" and "value" children.
                sb.append(" {");
                Map.Entry<Object, Object> e2 = (Map.Entry) v;
                dumpField(sb, indent + 2, "key", e2.getKey());
                dumpField(sb, indent + 2, "value", e2.getValue());
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
            } else {
                // Any other value is printed through its toString.
                sb.append(": ");
                sb.append(v);
            }
        }
    }

    public static void dumpMessage(MessageLite m, StringBuilder sb, int indent) {
        boolean writeField;
        // Setter names, has-methods by name, and getters in a TreeMap. Because of the TreeMap,
        // fields come out in alphabetical getter order.
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap<String, Method> treeMap = new TreeMap<>();
        for (Method declaredMethod : m.getClass().getDeclaredMethods()) {
            // Static methods and names shorter than three characters are ignored.
            if (!Modifier.isStatic(declaredMethod.getModifiers()) && declaredMethod.getName().length() >= 3) {
                if (declaredMethod.getName().startsWith("set")) {
                    hashSet.add(declaredMethod.getName());
                } else if (Modifier.isPublic(declaredMethod.getModifiers()) && declaredMethod.getParameterTypes().length == 0) {
                    if (declaredMethod.getName().startsWith("has")) {
                        hashMap.put(declaredMethod.getName(), declaredMethod);
                    } else if (declaredMethod.getName().startsWith("get")) {
                        treeMap.put(declaredMethod.getName(), declaredMethod);
                    }
                }
            }
        }
        for (Map.Entry<String, Method> entry : treeMap.entrySet()) {
            // Strips "get", so getUserName gives "UserName".
            String baseName = entry.getKey().substring(3);
            String simpleName = baseName;
            // A getter such as getTagsList that returns List prints as "tags", with the suffix
            // removed. It needs no setter or has-method. OrBuilderList getters and a bare "List"
            // name are excluded.
            if (baseName.endsWith("List") && !baseName.endsWith("OrBuilderList") && !baseName.equals("List")) {
                Method list = entry.getValue();
                if (list != null && list.getReturnType().equals(List.class)) {
                    dumpField(sb, indent, simpleName.substring(0, simpleName.length() - 4), GeneratedMessage.invokeMethod(m, list));
                    continue;
                }
            }
            if (simpleName.endsWith("Map") && !simpleName.equals("Map")) {
                Method map = entry.getValue();
                // Map getters must also be public, return Map and not be deprecated. getLabelsMap
                // prints as "labels".
                if (map != null && map.getReturnType().equals(Map.class) && !map.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(map.getModifiers())) {
                    dumpField(sb, indent, simpleName.substring(0, simpleName.length() - 3), GeneratedMessage.invokeMethod(m, map));
                    continue;
                }
            }
            // A scalar getter needs a matching setter. getXBytes is skipped when getX exists, so a
            // string field is not printed twice.
            if (hashSet.contains("set".concat(simpleName)) && (!simpleName.endsWith("Bytes") || !treeMap.containsKey("get" + simpleName.substring(0, simpleName.length() - 5)))) {
                Method field = entry.getValue();
                Method has = (Method) hashMap.get("has".concat(simpleName));
                if (field != null) {
                    Object v = GeneratedMessage.invokeMethod(m, field);
                    if (has == null) {
                        // Without a has-method, a field is written only when it differs from its default value.
                        if (v instanceof Boolean) {
                            writeField = ((Boolean) v).booleanValue();
                        } else if (v instanceof Integer) {
                            writeField = ((Integer) v).intValue() != 0;
                        } else if (v instanceof Float) {
                            // Comparing raw bits means -0.0 counts as non-default and is printed.
                            writeField = true ^ (Float.floatToRawIntBits(((Float) v).floatValue()) == 0);
                        } else if (v instanceof Double) {
                            writeField = true ^ (Double.doubleToRawLongBits(((Double) v).doubleValue()) == 0);
                        } else if (v instanceof String) {
                            writeField = true ^ v.equals("");
                        } else if (v instanceof ByteString) {
                            writeField = true ^ v.equals(ByteString.EMPTY);
                        } else if (v instanceof MessageLite) {
                            // A nested message is printed unless it is the very instance that
                            // callMethod(6) returns.
                            writeField = v != ((GeneratedMessage) v).callMethod(6);
                        } else {
                            // Enums are printed unless their ordinal is 0; values of any other
                            // type are always printed.
                            writeField = true ^ ((v instanceof Enum) && ((Enum) v).ordinal() == 0);
                        }
                    } else {
                        // With a has-method, its result alone decides whether the field is
                        // printed.
                        writeField = ((Boolean) GeneratedMessage.invokeMethod(m, has)).booleanValue();
                    }
                    if (writeField) {
                        dumpField(sb, indent, simpleName, v);
                    }
                }
            }
        }
        // Unknown fields are printed under their field numbers.
        UnknownFieldSet uf = ((GeneratedMessage) m).unknownFields;
        if (uf != null) {
            for (int u = 0; u < uf.count; u++) {
                // The tag shifted right by 3 drops the wire type, so tag 26 prints under "3".
                dumpField(sb, indent, String.valueOf(uf.tags[u] >>> 3), uf.values[u]);
            }
        }
    }
}
