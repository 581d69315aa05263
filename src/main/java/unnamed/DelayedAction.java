/*
 * Work that MainActivity posts to run later, by code. 2: releases the launch screen after the
 * start-up timeout even when no page has finished.
 */
package unnamed;

import mg.shopi.app.MainActivity;

public final class DelayedAction implements Runnable {
    public final MainActivity activity;
    public final byte code;

    public DelayedAction(MainActivity activity, byte code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 2:
                activity.pageLoaded = true;
                break;
        }
    }
}
