/*
 * Gives the Robolectric Application a native library folder before app code runs. When onCreate
 * reaches this shadow and ApplicationInfo.nativeLibraryDir is null, the field is pointed at a
 * folder made under the JVM temp directory, so SoLoader gets a real path.
 */
package jobs;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * The host's part for Fresco: Robolectric leaves ApplicationInfo.nativeLibraryDir null, and
 * SoLoader (started by Fresco.initialize) needs it to name a folder. Listed in robolectric.properties.
 */
@Implements(Application.class)
public class FrescoHostShadow extends ShadowApplication {
    @RealObject
    private Application application;

    @Implementation
    protected void onCreate() {
        ApplicationInfo info = application.getApplicationInfo();
        // Only a null path is replaced, so a directory already set is kept as it is.
        if (info.nativeLibraryDir == null) {
            File dir = new File(System.getProperty("java.io.tmpdir"), "robolectric-native-libs");
            dir.mkdirs();
            info.nativeLibraryDir = dir.getPath();
        }
    }
}
