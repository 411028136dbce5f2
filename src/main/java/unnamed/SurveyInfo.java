package unnamed;

/** A survey offer as the survey answer gives it (ModeHandler kind 21): its id, URL, how often it may show, and the whole "data" JSON. */
public final class SurveyInfo {
    public String data;
    public String id;
    public String surveyUrl;
    public Integer maxDisplays;
}
