package unnamed;

import java.util.HashMap;

/**
 * The Kotlin qualified names of the JVM classes that Kotlin maps to its own built-in types, by JVM class name
 * (the table kotlin.jvm.internal.ClassReference kept as classFqNames): primitives and their wrappers, the mapped
 * java.lang / java.util types, the companion objects of the built-ins and the function types.
 */
public final class ClassRefImpl {
    public static final HashMap<String, String> typeNames = new HashMap<>();

    static {
        String[][] primitives = {
                {"boolean", "java.lang.Boolean", "Boolean"}, {"char", "java.lang.Character", "Char"},
                {"byte", "java.lang.Byte", "Byte"}, {"short", "java.lang.Short", "Short"},
                {"int", "java.lang.Integer", "Int"}, {"float", "java.lang.Float", "Float"},
                {"long", "java.lang.Long", "Long"}, {"double", "java.lang.Double", "Double"}};
        for (String[] p : primitives) {
            typeNames.put(p[0], "kotlin." + p[2]);
            typeNames.put(p[1], "kotlin." + p[2]);
            typeNames.put("kotlin.jvm.internal." + p[2] + "CompanionObject", "kotlin." + p[2] + ".Companion");
        }
        String[][] mapped = {
                {"java.lang.Object", "kotlin.Any"}, {"java.lang.String", "kotlin.String"},
                {"java.lang.CharSequence", "kotlin.CharSequence"}, {"java.lang.Throwable", "kotlin.Throwable"},
                {"java.lang.Cloneable", "kotlin.Cloneable"}, {"java.lang.Number", "kotlin.Number"},
                {"java.lang.Comparable", "kotlin.Comparable"}, {"java.lang.Enum", "kotlin.Enum"},
                {"java.lang.annotation.Annotation", "kotlin.Annotation"}, {"java.lang.Iterable", "kotlin.collections.Iterable"},
                {"java.util.Iterator", "kotlin.collections.Iterator"}, {"java.util.Collection", "kotlin.collections.Collection"},
                {"java.util.List", "kotlin.collections.List"}, {"java.util.Set", "kotlin.collections.Set"},
                {"java.util.ListIterator", "kotlin.collections.ListIterator"}, {"java.util.Map", "kotlin.collections.Map"},
                {"java.util.Map$Entry", "kotlin.collections.Map.Entry"},
                {"kotlin.jvm.internal.StringCompanionObject", "kotlin.String.Companion"},
                {"kotlin.jvm.internal.EnumCompanionObject", "kotlin.Enum.Companion"}};
        for (String[] m : mapped) {
            typeNames.put(m[0], m[1]);
        }
        for (int arity = 0; arity <= 22; arity++) {
            typeNames.put("kotlin.jvm.functions.Function" + arity, "kotlin.Function" + arity);
        }
    }

    private ClassRefImpl() {
    }
}
