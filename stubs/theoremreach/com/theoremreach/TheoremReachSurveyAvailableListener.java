// Stand-in for TheoremReach's TheoremReachSurveyAvailableListener (theoremreach.com.theoremreach):
// told whether a survey can be shown.
package theoremreach.com.theoremreach;

public interface TheoremReachSurveyAvailableListener {
    void theoremreachSurveyAvailable(boolean surveyAvailable);
}
