package app.device;

/**
 * A session waiting to be sent with the next report.
 */
public class Session {
}
