package unnamed;

/**
 * One home alert found by IssueCollector.
 */
public final class Issue {
    public final AssistanceIssue type;

    public Issue(AssistanceIssue type) {
        this.type = type;
    }
}
