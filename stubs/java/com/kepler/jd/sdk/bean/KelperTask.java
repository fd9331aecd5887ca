// Stand-in for the JD Kepler SDK (com.kepler.jd), written for this app's calls: a pending open.
package com.kepler.jd.sdk.bean;

public class KelperTask {
    /** Every open here reports at once, so there is nothing left to cancel. */
    public void setCancel(boolean cancel) {
    }
}
