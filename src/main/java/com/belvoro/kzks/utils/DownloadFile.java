/*
 * Downloads the file at a URL into UtilBox's "download" folder under the given name. The work runs
 * on a new thread that the constructor starts, so building the object is the whole call. The
 * response is copied in 1024-byte chunks. Any exception is logged and dropped, and no result goes
 * back to the caller.
 */
package com.belvoro.kzks.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFile{

    String fileUrl;
    String fileName;
    Context mContext;

    public DownloadFile(Context mContext, String fileUrl, String fileName){
        this.mContext = mContext;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        // The runnable field is initialised before the constructor body runs, and the three fields
        // it reads are assigned just above, so the thread sees them set.
        new Thread(runnable).start();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
        try{
            File file = new File(UtilBox.getPath(mContext,"download"));
            URL url = new URL(fileUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            File file1 = new File(file,fileName);
            // An existing file of this name is overwritten, because FileOutputStream truncates it.
            if(!file1.exists()){
                file1.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file1);
            byte[] bt1 = new byte[1024];
            int i =0;
            // read returns -1 at the end of the stream, and only the i bytes actually read are
            // written, since the last chunk may be shorter.
            while ((i = inputStream.read(bt1)) != -1){
                fos.write(bt1, 0 , i);
            }
            fos.close();
            inputStream.close();
        }catch (Exception e){
            UtilBox.Log("报错");
            e.printStackTrace();
        }
        }
    };



}
