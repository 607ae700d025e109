package com.belvoro.kzks.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belvoro.kzks.utils.UtilBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片. Lets the user pick at most "total" - "size" pictures with the system picker, copies
 * them into the app's storage and returns their paths as the Serializable ArrayList "resultList".
 * It has no screen of its own.
 */
public class UpLoadPicActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    /**
     * How many pictures may still be added: "total" counts the slots, "size" the ones in use.
     */
    int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("total", 0) - getIntent().getIntExtra("size", 0);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Several pictures come as ClipData, a single one as the data Uri.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else {
            uris.add(data.getData());
        }

        ArrayList<String> resultList = new ArrayList<>();
        for (int i = 0; i < uris.size() && resultList.size() < max; i++) {
            String path = copyToFile(uris.get(i), i);
            if (path != null) {
                resultList.add(path);
            }
        }
        // The caller waits for one compressed picture per path: an empty list would never end.
        if (resultList.size() == 0) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("resultList", (Serializable) resultList));
        }
        finish();
    }

    /**
     * Copies the picture behind uri into the app's cache; null when it can't be read.
     */
    private String copyToFile(Uri uri, int index) {
        File dir = new File(getCacheDir(), "pic");
        dir.mkdirs();
        File file = new File(dir, "pic_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            UtilBox.Log("选择图片:" + e.toString());
            file.delete();
            return null;
        }
    }
}
