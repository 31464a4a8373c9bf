package app.ads.core;

/**
 * Stores the initialization result in {@link AdController}
 */
public class ResultCallback implements c.b.b.a.a.w.c_2 {

    public final AdController manager;

    public ResultCallback(AdController manager) {
        this.manager = manager;
    }

    /**
     * Overwrites any earlier value, so AdController.callback holds only the latest initialization
     * result.
     */
    @Override
    public void a(c.b.b.a.a.w.b_2 result) {
        manager.callback = result;
    }

}
