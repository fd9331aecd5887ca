// Stand-in for com.luck.picture.lib (PictureSelector), written for this app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's options. forResult opens the system picker (with the camera offered too when isCamera);
 * result() copies the picked pictures to the cache folder and makes the cropped and compressed copies.
 */
public class PictureSelectionModel {
    /** The options of the picker opened last, read back by PictureSelector.obtainMultipleResult. */
    private static PictureSelectionModel sPending;

    private Activity mActivity;
    private final Context mContext;
    private int mMax = 9, mMode = PictureConfig.MULTIPLE, mMinCompressKb = 100, mCropQuality = 90;
    private int mAspectX, mAspectY, mCropW, mCropH;
    private boolean mCamera = true, mCrop, mCompress, mGif = true;
    private String mFormat = ".jpg";
    private List<LocalMedia> mSelected;
    private Uri mCameraUri;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mMax = max;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        mMode = mode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        mCamera = camera;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        // The suffix is used for every copied picture in this stub, whatever its real type; in
        // PictureSelector it is only the suffix of pictures taken with the camera.
        mFormat = suffix;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        mGif = gif;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        mCrop = crop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        mAspectX = x;
        mAspectY = y;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        mCropW = width;
        mCropH = height;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        mCropQuality = quality;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    /** Pictures up to this many KB are not recompressed: their compressed path is their own. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        mMinCompressKb = kb;
        return this;
    }

    /** The current selection: in multiple mode the new picks are added to it. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        mSelected = selected;
        return this;
    }

    // Options of the library's own picker and crop screens; the system picker has none of them.
    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean eggs) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (mMode == PictureConfig.MULTIPLE && mMax > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent intent = pick;
        if (mCamera) {
            try {
                mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (RuntimeException e) {
                mCameraUri = null;
            }
            if (mCameraUri != null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent = Intent.createChooser(pick, "选择图片").putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        sPending = this;
        mActivity.startActivityForResult(intent, requestCode);
        mActivity = null;
    }

    static List<LocalMedia> result(Intent data) {
        PictureSelectionModel m = sPending;
        sPending = null;
        List<LocalMedia> list = new ArrayList<>();
        if (m == null) return list;
        if (m.mMode == PictureConfig.MULTIPLE && m.mSelected != null) list.addAll(m.mSelected);
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (m.mCameraUri != null) {
            uris.add(m.mCameraUri);
        }
        if (m.mCameraUri != null && !uris.contains(m.mCameraUri)) m.mContext.getContentResolver().delete(m.mCameraUri, null, null);
        for (Uri uri : uris) {
            // The system picker enforces no limit, so extra picks are dropped here;
            // PictureSelector stops the user from picking more than maxSelectNum in the first
            // place.
            if (list.size() >= m.mMax) break;
            LocalMedia media = m.make(uri, list.size());
            if (media != null) list.add(media);
        }
        return list;
    }

    private LocalMedia make(Uri uri, int index) {
        ContentResolver resolver = mContext.getContentResolver();
        if (!mGif && "image/gif".equals(resolver.getType(uri))) return null;
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        String base = "picture_" + System.currentTimeMillis() + "_" + index;
        try {
            File file = new File(dir, base + mFormat);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("no content: " + uri);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            // Cropping takes the centre part at once, with no screen; PictureSelector opens its
            // uCrop screen, where the user chooses the area.
            String cut = mCrop ? save(crop(decode(file.getPath(), 2048)), new File(dir, base + "_cut.jpg"), mCropQuality) : null;
            String compressed = null;
            if (mCompress) {
                String source = cut != null ? cut : file.getPath();
                compressed = new File(source).length() <= mMinCompressKb * 1024L ? source
                        : save(decode(source, 1280), new File(dir, base + "_compress.jpg"), 80);
            }
            // The path is the copy in the cache folder, not the picture's own place on the device
            // as PictureSelector gives it.
            return new LocalMedia(file.getPath(), cut, compressed);
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes a picture, halving it until its longer side is at most maxSide. */
    private static Bitmap decode(String path, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("not a picture: " + path);
        return bitmap;
    }

    /** The centre part of the aspect ratio asked for, scaled to cropWH when given. */
    private Bitmap crop(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        if (mAspectX > 0 && mAspectY > 0) {
            if (w * mAspectY > h * mAspectX) w = h * mAspectX / mAspectY;
            else h = w * mAspectY / mAspectX;
        }
        Bitmap c = Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, Math.max(1, w), Math.max(1, h));
        return mCropW > 0 && mCropH > 0 ? Bitmap.createScaledBitmap(c, mCropW, mCropH, true) : c;
    }

    private static String save(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file.getPath();
    }
}
