/*
 * Shows one wallpaper passed in the intent and lets the user save, share or edit it. initView
 * reads the entity and asks the presenter for the image stream, which comes back through
 * getBitmapSuccess and is decoded into bitmap. Glide loads the same URL separately for display.
 * Download, share and edit all use one saved file path: whichever action runs first writes bitmap
 * to the gallery, and later actions reuse that file. Editing launches the image editor through
 * launcher, and a successful result whose output decodes is stored as a database record.
 */
package com.talnovex.meitu.ui.mime.wallpaperDetails;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.talnovex.meitu.R;
import com.talnovex.meitu.dao.DatabaseManager;
import com.talnovex.meitu.databinding.ActivityWallpaperDetailsBinding;
import com.talnovex.meitu.entitys.RecordEntity;
import com.talnovex.meitu.entitys.WallpaperEntity;
import com.talnovex.meitu.utils.VTBTimeUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;
import java.io.InputStream;

public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding, WallpaperDetailsContract.Presenter> implements WallpaperDetailsContract.View {

    private WallpaperEntity mWallpaper;

    /**
     * Stays null until getBitmapSuccess decodes a non-null stream. Download reports an error while
     * it is null.
     */
    private Bitmap bitmap;
    /**
     * Caches the saved gallery path so repeated actions save only once. An empty value means
     * nothing was saved yet or the last save failed, so the next action tries again.
     */
    private String saveFileName;

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    String outputPath = result.getData().getStringExtra(EditImageActivity.EXTRA_OUTPUT);
                    // The record is inserted only if the editor's output file decodes, so a
                    // missing or unreadable output leaves the database unchanged.
                    Bitmap bitmap = ImageUtils.getBitmap(outputPath);
                    if (bitmap != null) {
                        RecordEntity recordEntity = new RecordEntity();
                        recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                        recordEntity.setPath(outputPath);
                        recordEntity.setName(new File(outputPath).getName());
                        recordEntity.setType("type_bitmap");
                        DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                    }
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {
        // The presenter must exist before the getBitmap call below uses it.
        createPresenter(new WallpaperDetailsPresenter(this));
        Intent intent = getIntent();
        mWallpaper = (WallpaperEntity) intent.getSerializableExtra("wallpaperDetails");
        if (mWallpaper != null) {
            // The presenter fetch supplies the decodable bitmap for saving, while Glide only fills
            // the image view.
            presenter.getBitmap(mWallpaper.getUrl());
            Glide.with(mContext).load(mWallpaper.getUrl()).into(binding.ivDetails);
        }
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivDetailsBack.setOnClickListener(this);
        binding.ivDetailsShare.setOnClickListener(this);
        binding.ivDetailsDownload.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_details_back:
                finish();
                break;
            case R.id.iv_details_download:
                if (mWallpaper == null) {
                    ToastUtils.showShort(getString(R.string.error_bitmap_show));
                    return;
                }
                PermissionManager.requestPermissions(mContext, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            if (bitmap != null) {
                                if (TextUtils.isEmpty(saveFileName)) {
                                    // The file name is the current time plus ".gif" when the URL
                                    // ends in ".gif", otherwise ".jpg". For example, a URL ending
                                    // "a.gif" gives a name of the timestamp followed by ".gif".
                                    saveFileName = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + (mWallpaper.getUrl().endsWith(".gif") ? ".gif" : ".jpg"), true);
                                }

                                // Also shown when the file was already saved by an earlier action,
                                // since no new save happens then.
                                ToastUtils.showShort(getString(R.string.success_bitmap_save));
                            } else {
                                ToastUtils.showShort(getString(R.string.error_bitmap_down));
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                break;
            case R.id.iv_details_share:
                if (mWallpaper == null) {
                    ToastUtils.showShort(getString(R.string.error_bitmap_show));
                    return;
                }
                // Share saves first if needed. If the path is still empty afterwards, it stops
                // with an error instead of sharing.
                if (TextUtils.isEmpty(saveFileName)) {
                    saveFileName = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + (mWallpaper.getUrl().endsWith(".gif") ? ".gif" : ".jpg"), true);
                }
                if (TextUtils.isEmpty(saveFileName)) {
                    ToastUtils.showShort(getString(R.string.error_bitmap_save));
                    return;
                }

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // FileProvider uses the package name as its authority, so the manifest provider
                // must declare that same authority.
                i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, getPackageName(), new File(saveFileName)));
                i.setType("image/jpeg");
                startActivity(i);
                break;
            case R.id.iv_edit:
                if (mWallpaper == null) {
                    ToastUtils.showShort(getString(R.string.error_bitmap_show));
                    return;
                }
                // Editing works on the saved gallery file, not on the in-memory bitmap, so a save
                // must succeed first.
                if (TextUtils.isEmpty(saveFileName)) {
                    saveFileName = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + (mWallpaper.getUrl().endsWith(".gif") ? ".gif" : ".jpg"), true);
                }
                if (TextUtils.isEmpty(saveFileName)) {
                    ToastUtils.showShort(getString(R.string.error_bitmap_save));
                    return;
                }
                if (!TextUtils.isEmpty(saveFileName)) {
                    editImageClick(saveFileName);
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream in) {
        // With a null stream, bitmap keeps its previous value and the user is told the download
        // failed.
        if (in != null) {
            bitmap = BitmapFactory.decodeStream(in);
        } else {
            ToastUtils.showShort(getString(R.string.error_bitmap_down));
        }
    }

    private void editImageClick(String path) {
        Intent intent = new Intent(mContext, EditImageActivity.class);
        intent.putExtra(EditImageActivity.FILE_PATH, path);
        // The output path sits under the base file path with a timestamped ".jpg" name. The result
        // callback reads this same extra back from the returned data.
        intent.putExtra(EditImageActivity.EXTRA_OUTPUT, VtbFileUtil.getBaseFilePath(mContext, "dearxy") + "/" + VTBTimeUtils.currentDateParserLong() + ".jpg");
        launcher.launch(intent);
    }

}
