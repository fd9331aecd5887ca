// Stand-in for the JD Kepler SDK (com.kepler.jd), written for this app's calls: extra open parameters (none used).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
