/*
 * Lets the banner library load its images through Picasso. Each path must be a String, or the cast
 * throws ClassCastException.
 */
package tool;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Description:banner的图片加载器，path为图片地址
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context).load((String) path).into(imageView);
    }
}
