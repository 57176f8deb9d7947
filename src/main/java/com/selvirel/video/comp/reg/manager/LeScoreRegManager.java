/*
 * Holds a single shared LeScoreRegManager, reached through getInstance, with no state or behavior
 * of its own.
 */
package com.selvirel.video.comp.reg.manager;

public class LeScoreRegManager {

    private static class Holder {
        private static final LeScoreRegManager INSTANCE = new LeScoreRegManager();
    }

    public static LeScoreRegManager getInstance() {
        return Holder.INSTANCE;
    }


}
