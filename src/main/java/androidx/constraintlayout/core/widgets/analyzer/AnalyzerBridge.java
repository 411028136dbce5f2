package androidx.constraintlayout.core.widgets.analyzer;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.ArrayList;

/**
 * The project's hand-ons to package-private members of constraintlayout-core's WidgetGroup, for its copy of
 * Grouping.findDependents (BitmapUtils.resolveChain): a group's widgets and id, and the id counter.
 */
public final class AnalyzerBridge {
    private AnalyzerBridge() {
    }

    public static ArrayList<ConstraintWidget> widgets(WidgetGroup group) {
        return group.widgets;
    }

    public static void setWidgets(WidgetGroup group, ArrayList<ConstraintWidget> widgets) {
        group.widgets = widgets;
    }

    public static void setId(WidgetGroup group, int id) {
        group.id = id;
    }

    public static int count() {
        return WidgetGroup.count;
    }

    public static void setCount(int count) {
        WidgetGroup.count = count;
    }
}
