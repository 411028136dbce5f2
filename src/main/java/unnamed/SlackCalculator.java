/*
 * Walks a graph of anchors and their dependencies to find the smallest and largest offset
 * reachable from an anchor at offset j. Each dependent anchor on another widget adds its margin.
 * Crossing a widget between its start and end anchors shifts the offset by the widget's resolution
 * value. Guideline widgets end a branch at the current offset.
 */
package unnamed;

import java.util.ArrayList;

public final class SlackCalculator {
    public WidgetConstraint graph;
    public ArrayList nodes;

    public static long minSlack(Anchor node, long j) {
        WidgetConstraint widget = node.widget;
        if (widget instanceof Guideline) {
            return j;
        }
        long min = j;
        ArrayList children = node.dependencies;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Dependency dep = (Dependency) children.get(i);
            if (dep instanceof Anchor) {
                Anchor childAnchor = (Anchor) dep;
                // Anchors on the same widget are skipped here; they are reached only through the
                // start/end crossing below.
                if (childAnchor.widget != widget) {
                    min = Math.min(min, minSlack(childAnchor, childAnchor.margin + j));
                }
            }
        }
        // From an end anchor the walk steps back over the widget. For example, j = 100, resolution
        // 40, start margin 8 and no other dependencies give min(100, 60, 52) = 52.
        if (node == widget.endAnchor) {
            long resOffset = widget.getResolutionValue();
            Anchor start = widget.startAnchor;
            min = Math.min(min, minSlack(start, j - resOffset));
            min = Math.min(min, (j - resOffset) - start.margin);
        }
        return min;
    }

    public static long maxSlack(Anchor node, long j) {
        WidgetConstraint widget = node.widget;
        if (widget instanceof Guideline) {
            return j;
        }
        long max = j;
        ArrayList children = node.dependencies;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Dependency dep = (Dependency) children.get(i);
            if (dep instanceof Anchor) {
                Anchor childAnchor = (Anchor) dep;
                if (childAnchor.widget != widget) {
                    max = Math.max(max, maxSlack(childAnchor, childAnchor.margin + j));
                }
            }
        }
        // Mirror of minSlack: from a start anchor the walk steps forward by the resolution value
        // to the end anchor, taking maxima.
        if (node == widget.startAnchor) {
            long resOffset = widget.getResolutionValue();
            Anchor end = widget.endAnchor;
            max = Math.max(max, maxSlack(end, j + resOffset));
            max = Math.max(max, (j + resOffset) - end.margin);
        }
        return max;
    }
}
