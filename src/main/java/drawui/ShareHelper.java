package drawui;

import l0.EventLogger;

/**
 * What a share of the drawing holds: the letter's category, which names the image, and the
 * screen's logger as the share button hands it over. inProgress lets only one share run at a
 * time.
 */
public final class ShareHelper {
    public static boolean inProgress;

    public EventLogger logger;
    public String category;
}
