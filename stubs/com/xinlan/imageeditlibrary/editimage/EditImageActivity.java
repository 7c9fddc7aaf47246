package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Button;

import com.blankj.utilcode.util.ImageUtils;

/** Stand-in for the image editor. */
public class EditImageActivity extends Activity {
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = ImageUtils.getBitmap(getIntent().getStringExtra(FILE_PATH));
        String output = getIntent().getStringExtra(EXTRA_OUTPUT);
        Button save = new Button(this);
        save.setText("保存");
        save.setBackground(new BitmapDrawable(getResources(), bitmap));
        // Unlike the library's editor, this offers no tools: tapping the picture saves it
        // unchanged as JPEG to output.
        save.setOnClickListener(v -> {
            if (ImageUtils.save(bitmap, output, Bitmap.CompressFormat.JPEG)) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT, output));
                finish();
            }
        });
        setContentView(save);
    }
}
