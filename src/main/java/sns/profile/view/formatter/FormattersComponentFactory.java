/*
 * Supplies the profile formatters component. builder() returns a builder, and its build() returns
 * a new instance, since the constructor is private.
 */
package sns.profile.view.formatter;

/**
 * Builds the profile formatters component.
 */
public final class FormattersComponentFactory implements SnsProfileFormattersComponent {

    private FormattersComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SnsInterestFormatter interestFormatter() {
        // Each call makes a new formatter, so two calls never return the same instance.
        return new SnsInterestFormatter();
    }

    public static final class Builder {

        private Builder() {
        }

        public SnsProfileFormattersComponent build() {
            return new FormattersComponentFactory();
        }
    }
}
