package unnamed;

/**
 * One score of the driver's statistics (driving, braking, speeding...): the driver's score, the
 * group's, the colour the server gives it and its type. Score lists are sorted by type.
 */
public final class ScoreComponent implements TypedItem {
    public final int driverScore;
    public final int groupScore;
    public final int scoreColor;
    public final ScoreComponentType type;

    public ScoreComponent(int driverScore, int groupScore, int scoreColor, ScoreComponentType type) {
        this.driverScore = driverScore;
        this.groupScore = groupScore;
        this.scoreColor = scoreColor;
        this.type = type;
    }

    @Override
    public ScoreComponentType getType() {
        return type;
    }
}
