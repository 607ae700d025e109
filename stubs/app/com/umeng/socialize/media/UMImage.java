package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/**
 * Part of the Umeng share/sign-in stand-in (see UMShareAPI): a picture to share, kept as its file.
 */
public class UMImage {
    private final File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
