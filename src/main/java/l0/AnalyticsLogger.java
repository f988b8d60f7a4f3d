package l0;

/**
 * The remote-config flags that the app reads.
 */
public interface AnalyticsLogger {
    boolean isFvCoLeMeEnabled();

    boolean isInAppUpdateEnabled();

    boolean isSetRepProResetStart();

    boolean isRepProResetWillEnable();

    boolean isCompSoundResetStart();

    boolean isCompSoundSettingEnabled();

    long getInactiveNotifDays();

    boolean isFaAdSEnabled();

    boolean isFaAsDisabled();

    boolean isFaAcDisabled();

    boolean isIapUitTEnabled();

    boolean isIapPackImgEnabled();

    boolean isNotifCosEnabled();

    boolean isNotifEnabled();
}
