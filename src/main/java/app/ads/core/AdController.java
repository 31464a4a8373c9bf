package app.ads.core;

import app.ads.events.AdEventListener;

import java.util.List;

/**
 * Shared ad state: the configured ad unit entries and the initialization result.
 */
public class AdController {

    /**
     * Created when the class loads. CloseAppsApp.onCreate fills results, and the initialization
     * result is stored into callback.
     */
    public static AdController instance = new AdController();
    
    /**
     * Null until CloseAppsApp.onCreate assigns it.
     */
    public List <ResultEntry> results;
    public c.b.b.a.a.w.b_2 callback;

    /**
     * value stays null when no ad unit id was set for the key.
     */
    public static class ResultEntry {
        public String key; // result_key, admob_result_key or any other
        public String value; // ad unit id
    }

    /**
     * {@link AdEventListener} with empty callbacks
     */
    public class EmptyListener implements AdEventListener {

        @Override
        public void onAdClicked() {
            
        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad() {

        }
    }

}
