/*
 * Base for one axis run of a constraint widget. It holds start and end dependency nodes and a
 * dimension node. It links them to nodes of other widgets' runs and resolves position and size
 * once the nodes it depends on are resolved. applyConstraint does the main work: from two anchors
 * and an axis (0 horizontal, otherwise vertical), it finds the free space between targets. For a
 * match-constraint size it resolves the dimension according to resolutionMode, then places start
 * and end using the widget's bias. Subclasses supply the abstract update and application steps.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
public abstract class WidgetConstraint implements Resolvable {
    /**
     * Selects how an unresolved match-constraint dimension is resolved in applyConstraint. 0 takes
     * the free space within min and max, and 1 takes the smaller of the limited maxValue and the
     * space. 2 takes a percentage of the parent's size, and 3 takes a ratio of this widget's other
     * axis.
     */
    public int resolutionMode;
    public SlackCalculator targetWidget;
    public DimensionType dimensionBehavior;
    public final ResolutionDimension dimension = new ResolutionDimension(this);
    public int wrapOrigin = 0;
    public boolean resolved = false;
    /**
     * Start and end nodes hold this run's resolved positions; applyConstraint always sets end to
     * start plus the dimension, except when the size fills the space exactly.
     */
    public final DependencyNode startAnchor = new DependencyNode(this);
    public final DependencyNode endAnchor = new DependencyNode(this);
    public ResolutionState resolutionState = ResolutionState.NONE;
    public ConstraintWidget owner;

    public WidgetConstraint(ConstraintWidget constraintWidget) {
        this.owner = constraintWidget;
    }

    /**
     * Links node to target with a fixed margin, recording the edge on both sides: node lists
     * target, and target lists node as a dependent.
     */
    public static void connect(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i) {
        dependencyNode.targets.add(dependencyNode2);
        dependencyNode.margin = i;
        dependencyNode2.dependents.add(dependencyNode);
    }

    /**
     * Maps the connected anchor's type ordinal to a node of the target widget's runs: 1 and 3 give
     * horizontal start and end, 2 and 4 vertical start and end, 5 the vertical baseline. Any other
     * ordinal, or an unconnected anchor, gives null.
     */
    public static DependencyNode getTarget(ConstraintAnchor constraintAnchor) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.owner;
        switch (constraintAnchor2.type.ordinal()) {
            case 1:
                return constraintWidget.horizontalRun.startAnchor;
            case 3:
                return constraintWidget.horizontalRun.endAnchor;
            case 2:
                return constraintWidget.verticalRun.startAnchor;
            case 5:
                return constraintWidget.verticalRun.baseline;
            case 4:
                return constraintWidget.verticalRun.endAnchor;
            default:
                return null;
        }
    }

    /**
     * Unlike getTarget, the run comes from the axis argument and not from the anchor type. So a
     * TOP target with axis 0 gives the horizontal run's start; types other than the four sides
     * give null.
     */
    public static DependencyNode getAnchorForSide(ConstraintAnchor constraintAnchor, int i) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.owner;
        WidgetConstraint run;
        if (i == 0) {
            run = constraintWidget.horizontalRun;
        } else {
            run = constraintWidget.verticalRun;
        }
        switch (constraintAnchor2.type) {
            case LEFT:
            case TOP:
                return run.startAnchor;
            case RIGHT:
            case BOTTOM:
                return run.endAnchor;
            default:
                return null;
        }
    }

    /**
     * Unlike connect, the node's offset is kept as a factor and a dimension dependency, and the
     * node is registered as a dependent of both target and dimensionDependency.
     */
    public final void addTarget(DependencyNode node, DependencyNode target, int marginFactor, ResolutionDimension dimensionDependency) {
        node.targets.add(target);
        node.targets.add(dimension);
        node.marginFactor = marginFactor;
        node.marginDependency = dimensionDependency;
        target.dependents.add(node);
        dimensionDependency.dependents.add(node);
    }

    /**
     * Axis 0 uses the widget's width limits, any other axis its height limits. With no maximum,
     * size is raised to the minimum: size 50, min 80 gives 80. With a positive maximum, the result
     * is min(max, size), so size 150, max 100 gives 100.
     */
    public final int getLimitedSize(int i, int i2) {
        if (i2 == 0) {
            ConstraintWidget constraintWidget = this.owner;
            int i3 = constraintWidget.mMatchConstraintMaxWidth;
            int max = Math.max(constraintWidget.mMatchConstraintMinWidth, i);
            if (i3 > 0) {
                max = Math.min(i3, i);
            }
            return i == max ? i : max;
        }
        ConstraintWidget constraintWidget2 = this.owner;
        int i4 = constraintWidget2.mMatchConstraintMaxHeight;
        int max2 = Math.max(constraintWidget2.mMatchConstraintMinHeight, i);
        if (i4 > 0) {
            max2 = Math.min(i4, i);
        }
        if (i == max2) {
            return i;
        }
        return max2;
    }

    /**
     * Returns 0 until the dimension node is resolved, so callers cannot tell an unresolved size
     * from a resolved zero.
     */
    public long getResolutionValue() {
        DependencyNode dimension = this.dimension;
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    /**
     * Both anchors must have targets that map to nodes, or the resolved check throws; if either
     * node is unresolved, the call does nothing. The free space runs from start target plus start
     * margin to end target minus end margin. For example, targets 0 and 300 with margins 10 and 20
     * give 10 and 280, a space of 270.
     */
    public final void applyConstraint(ConstraintAnchor constraintAnchor, ConstraintAnchor constraintAnchor2, int i) {
        DependencyNode target = getTarget(constraintAnchor);
        DependencyNode target2 = getTarget(constraintAnchor2);
        if (target.resolved && target2.resolved) {
            int margin2 = constraintAnchor.getMargin() + target.value;
            int margin3 = target2.value - constraintAnchor2.getMargin();
            int i2 = margin3 - margin2;
            // The dimension is computed here only for an unresolved match-constraint size; a fixed
            // or already-resolved size skips straight to placement.
            if (!this.dimension.resolved && this.dimensionBehavior == DimensionType.MATCH_CONSTRAINT) {
                int i3 = this.resolutionMode;
                if (i3 != 0) {
                    if (i3 == 1) {
                        // The limited maxValue is capped by the free space, so the size never
                        // exceeds the gap.
                        this.dimension.resolve(Math.min(getLimitedSize(this.dimension.maxValue, i), i2));
                    } else if (i3 == 2) {
                        ConstraintWidget constraintWidget = this.owner;
                        ConstraintWidget constraintWidget2 = constraintWidget.parent;
                        if (constraintWidget2 != null) {
                            // Needs the parent's dimension on the same axis to be resolved
                            // already, or this call leaves the size unresolved. The percentage is
                            // rounded half up: parent 301 at 0.5 gives 151.
                            DependencyNode dependencyNode = (i == 0 ? constraintWidget2.horizontalRun : constraintWidget2.verticalRun).dimension;
                            if (dependencyNode.resolved) {
                                float percent = i == 0 ? constraintWidget.mMatchConstraintPercentWidth : constraintWidget.mMatchConstraintPercentHeight;
                                this.dimension.resolve(getLimitedSize((int) (dependencyNode.value * percent + 0.5f), i));
                            }
                        }
                    } else if (i3 == 3) {
                        ConstraintWidget constraintWidget3 = this.owner;
                        // Skipped when both axes are match-constraint ratio sizes, since neither
                        // can then be derived from the other here. Otherwise the other axis must
                        // be resolved: ratio 2 with the other side 100 gives width 200 or height
                        // 50.
                        if (constraintWidget3.horizontalRun.dimensionBehavior != DimensionType.MATCH_CONSTRAINT || constraintWidget3.horizontalRun.resolutionMode != 3 || constraintWidget3.verticalRun.dimensionBehavior != DimensionType.MATCH_CONSTRAINT || constraintWidget3.verticalRun.resolutionMode != 3) {
                            DependencyNode dependencyNode2 = (i == 0 ? constraintWidget3.verticalRun : constraintWidget3.horizontalRun).dimension;
                            if (dependencyNode2.resolved) {
                                float f = constraintWidget3.dimensionRatio;
                                this.dimension.resolve(i == 1 ? (int) ((dependencyNode2.value / f) + 0.5f) : (int) ((f * dependencyNode2.value) + 0.5f));
                            }
                        }
                    }
                } else {
                    // Mode 0 fills the free space, limited by min and max; with space 270 and max
                    // 200 the size becomes 200.
                    this.dimension.resolve(getLimitedSize(i2, i));
                }
            }
            if (this.dimension.resolved) {
                int i4 = this.dimension.value;
                // A size equal to the free space pins start and end straight to the two margin
                // positions, without using the bias.
                if (i4 == i2) {
                    this.startAnchor.resolve(margin2);
                    this.endAnchor.resolve(margin3);
                    return;
                }
                ConstraintWidget constraintWidget4 = this.owner;
                // Leftover space is split by bias. With positions 10 and 280, size 170 and bias
                // 0.5: start is (int)(100 × 0.5 + 10.5) = 60, and end is 230.
                float bias = i == 0 ? constraintWidget4.horizontalCenterBias : constraintWidget4.verticalCenterBias;
                // both sides attached to the same node: center on it
                if (target == target2) {
                    // Margins are dropped here; a node at 100 with size 40 gives start 80 and end
                    // 120.
                    margin2 = target.value;
                    margin3 = target2.value;
                    bias = 0.5f;
                }
                this.startAnchor.resolve((int) ((margin3 - margin2 - i4) * bias + (margin2 + 0.5f)));
                this.endAnchor.resolve(this.startAnchor.value + this.dimension.value);
            }
        }
    }

    public abstract void applyToWidget();

    public abstract void resolveDimension();

    public abstract void updateFromConstraints();

    public abstract boolean isResolved();
}
