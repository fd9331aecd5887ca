// Stand-in for the JD Kepler SDK (com.kepler.jd), written for this app's calls: a pending open.
package com.kepler.jd.sdk.bean;

public class KelperTask {
    private boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
