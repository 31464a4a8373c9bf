package com.renvarex.closeapps.closeallrunningapps.util.state;

/**
 * The close-run flag shared by CloseRunningAppsA and CloseAppsService.
 */
public class CloseState {

    private static final CloseState INSTANCE = new CloseState();

    /**
     * Set while a close run is on. The service acts only while it is set.
     */
    public boolean pending;

    public static CloseState getInstance() {
        return INSTANCE;
    }
}
