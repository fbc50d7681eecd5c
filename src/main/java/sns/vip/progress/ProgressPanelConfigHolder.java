package sns.vip.progress;

/**
 * Holds the one progress panel config that the panel's view model factory is built with.
 */
public final class ProgressPanelConfigHolder {
    public static final ProgressPanelConfig instance = new ProgressPanelConfig();
}
