package app.device;

/**
 * A task queued on DeviceInfoCollector; it adds its part to the next report filled.
 */
public interface ReportTask {

    void apply(ReportPayload report, String channel);
}
