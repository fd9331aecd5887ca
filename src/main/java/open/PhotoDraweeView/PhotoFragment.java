/*
 * Displays one image in a zoomable view as a page of a viewer, and offers a long-press option to
 * save it. newInstance stores the url in the fragment arguments, and onCreate reads it back.
 * onCreateView loads it with Picasso, showing the app icon while loading or on error, and closes
 * the host activity on tap. A long press shows a one-item dialog whose choice downloads the url to
 * a file with OkGo.
 */
package open.PhotoDraweeView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavifen.fanxiansheng.R;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.File;

/**
 * @package open.PhotoDraweeView
 * @class: PhotoFragment
 */
public class PhotoFragment extends Fragment {
    /**
     * Read from the arguments in onCreate, so it is restored when the system recreates the
     * fragment.
     */
    private String url;
    private PhotoView mPhotoView;

    /**
     * The url travels in the arguments rather than a constructor parameter, because the framework
     * recreates fragments through the no-argument constructor.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment f = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);  //传递参数
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_img, container, false);
        mPhotoView = v.findViewById(R.id.photo_view);
        // CENTER draws the image at its own size, centred, without scaling it to fit the view.
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER);
        Picasso.with(getContext())
                .load(url)
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .into(mPhotoView);
        mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A tap on any page closes the whole viewer activity, not just this fragment.
                getActivity().finish();
            }
        });
        //长按保存
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(new String[]{getResources().getString(R.string.save_picture)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog has one item, so which is not checked; the save uses this
                        // fragment's own url.
                        initSavePhoto(url);
                    }
                });
                builder.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        return v;
    }

    /**
     * http 下载与保存
     *
     * @param img_url
     */
    private void initSavePhoto(String img_url) {
        // The application context outlives the viewer, which may be closed before the download ends.
        final Context app = getActivity().getApplicationContext();
        // The request is tagged with this fragment, so OkGo calls that take a tag can act on it.
        OkGo.<File>get(img_url)
                .tag(this)
                .execute(new FileCallback(Environment.getExternalStorageDirectory() + "/DCIM/", System.currentTimeMillis() + ".jpg") {  //可以设置缓存目录和文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        Toasty.normal(app, "保存成功" + response.body().getAbsolutePath()).show();
                        // The media-scanner broadcast asks the system to index the new file so
                        // gallery apps can list it.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(response.body());
                        mediaScanIntent.setData(contentUri);
                        app.sendBroadcast(mediaScanIntent);
                    }
                });
    }
}
