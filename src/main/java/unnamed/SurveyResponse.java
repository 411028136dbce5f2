package unnamed;

/**
 * The surveys reply: the survey id, its link and the survey data that SurveyManager stores.
 */
public class SurveyResponse {
    public String id;
    public String url;
    public String data;
}
