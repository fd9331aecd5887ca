// Stand-in for the JD Kepler SDK (com.kepler.jd), written for this app's calls.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
