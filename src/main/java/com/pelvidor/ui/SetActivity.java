/*
 * onCreate takes the image loader's disk-cache directory, shows its size, and routes the back,
 * clear-cache and logout clicks to onClick. Clearing empties the memory cache and the directory's
 * files, then measures again so the label matches. Logout only opens a confirm dialog: its
 * positive button goes to SetLogoutClickListener and its negative button to
 * SetCancelClickListener.
 */
package com.pelvidor.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.R;
import com.pelvidor.api.FileUtils;

import java.io.File;

/**
 * Settings: the image cache's size and its clearing, and logout behind a confirm dialog.
 */
public class SetActivity extends BaseActivity implements View.OnClickListener
{
    private TextView cacheSizeView;
    private File cacheDir;

    private void showCacheSize()
    {
        this.cacheSizeView.setText(FileUtils.getFormattedFolderSize(this.cacheDir));
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.back:
            finish();
            break;
        case R.id.layout_clear_cache:
            ImageLoader.getInstance().clearMemoryCache();
            FileUtils.deleteFile(this.cacheDir.getAbsolutePath(), false);
            // Measured again after the delete so the label shows what remains, not the old size.
            showCacheSize();
            showToast("缓存已清除");
            break;
        case R.id.btn_logout:
            // Nothing is logged out here; the dialog's positive button does that.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出登录吗？")
                    .setPositiveButton("退出", new SetLogoutClickListener(this))
                    .setNegativeButton("取消", new SetCancelClickListener(this)).create().show();
            break;
        default:
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Needs an initialized ImageLoader; the directory is read once and reused both for the
        // size label and for clearing.
        this.cacheDir = ImageLoader.getInstance().getDiskCache().getDirectory();
        this.cacheSizeView = ((TextView)findViewById(R.id.tv_cache_size));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.layout_clear_cache).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        showCacheSize();
    }
}
