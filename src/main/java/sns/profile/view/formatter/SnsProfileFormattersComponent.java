package sns.profile.view.formatter;

/**
 * The profile formatters handed to the profile components; they pass it on whole.
 */
public interface SnsProfileFormattersComponent {

    SnsInterestFormatter interestFormatter();
}
