/*
 * Fetches a version file over HTTP and, when it names a newer build than the installed one, offers
 * to download and install it. checkUpdate requests the file with OkGo; on success parseVersion
 * fills mVersion, mName and mApkUrl, and these are compared with the installed versionCode. A
 * newer version opens showUpdateDialog, whose confirm button runs download, and download hands the
 * saved file to install. The three parsed fields are state shared by these steps: parseVersion
 * writes them, and the dialog and the download read them later. Every request is tagged with
 * mContext.
 */
package tool;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Xml;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * Description:检查版本更新。版本文件格式：
 * <update><version>2</version><name>1.1</name><url>http://.../app.apk</url></update>
 * version与本应用的versionCode比较，更大时询问用户，同意后下载url并交给系统安装
 */
public class AppUpdateManager {
    private Context mContext;
    private String mVersionUrl;
    /**
     * True for a check the user asked for: then an up-to-date app is reported too.
     */
    private boolean isManual;
    /**
     * Stays 0 until a version tag is parsed, so a file without one is never newer than an
     * installed versionCode of 0 or more.
     */
    private int mVersion;
    private String mName;
    private String mApkUrl;

    public AppUpdateManager(Context context, String versionUrl, boolean isManual) {
        this.mContext = context;
        this.mVersionUrl = versionUrl;
        this.isManual = isManual;
    }

    public void checkUpdate() {
        // Only onSuccess is overridden, so a failed request makes this class show nothing, even
        // for a manual check.
        OkGo.<String>get(mVersionUrl).tag(mContext).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    parseVersion(response.body());
                } catch (Exception e) {
                    Logger.e("版本文件解析失败>>>" + e.toString());
                    return;
                }
                // Example: version 5 against an installed versionCode 4 opens the dialog. An equal
                // or lower version shows the up-to-date toast, and only for a manual check.
                if (mVersion > getVersionCode()) {
                    showUpdateDialog();
                } else if (isManual) {
                    Toasty.normal(mContext, "已是最新版本").show();
                }
            }
        });
    }

    private void parseVersion(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // Walks every event once and acts only on start tags. nextText reads a tag's text and
        // moves the parser to its end tag. Tags may come in any order and at any depth, and a
        // repeated tag overwrites the earlier value.
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if ("version".equals(parser.getName())) {
                // trim allows whitespace or line breaks around the number. parseInt throws on
                // anything else, and checkUpdate catches it.
                mVersion = Integer.parseInt(parser.nextText().trim());
            } else if ("name".equals(parser.getName())) {
                mName = parser.nextText().trim();
            } else if ("url".equals(parser.getName())) {
                mApkUrl = parser.nextText().trim();
            }
        }
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives 0, so any parsed version above 0 counts as newer.
            return 0;
        }
    }

    private void showUpdateDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage("发现新版本" + (mName == null ? "" : mName) + "，是否立即下载更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        download();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download() {
        Toasty.normal(mContext, "正在下载新版本…").show();
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        OkGo.<File>get(mApkUrl).tag(mContext).execute(new FileCallback(dir.getAbsolutePath(), "update.apk") {
            @Override
            public void onSuccess(Response<File> response) {
                install(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                // super.onError is kept so the library's own error handling still runs before the
                // toast.
                super.onError(response);
                Toasty.error(mContext, "下载失败，请稍后重试").show();
            }
        });
    }

    /**
     * From Android 7 a file:// uri cannot leave the app, so the apk goes out through the
     * FileProvider declared in the manifest.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must equal the one declared for the provider, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            // The read grant lets the installer open the content uri this app owns.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
