/*
 * Checks the server's latest version against the installed app and downloads and installs the
 * newer APK. unpdate() copies the download URL, code and name from the VersionModel into fields
 * and reports whether the server code is higher. downLoadApk() reads the static downloadURL, so
 * unpdate() must run first. The download runs on a worker thread behind a progress dialog. The APK
 * is installed only if its package name and signer set match the installed app; any failure sends
 * FLAG_DOWNLOAD_APK_FAIL to the supplied handler.
 */
package com.garvelin.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.garvelin.handler.BaseHandler;
import com.garvelin.model.VersionModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class VersionManager {


	
	/**
	 * 版本号
	 *
	 */
	int versionCode=1;
	String versionName="1.0";
	VersionModel versionModel;
	
	/**
	 * Static so the static helpers can use it; each new instance replaces it.
	 */
	static Context context;
    static String downloadURL="";
    BaseHandler handler;
	public VersionManager(Context context,VersionModel model,BaseHandler handler) {
		super();
		VersionManager.context = context;
		versionModel=model;
		// The model must be non-null here because getResult() is dereferenced immediately.
		versionCode=model.getResult().getLastestCode();
		
		this.handler=handler;
	}

	
    public boolean unpdate(){
    	if(versionModel!=null){
    		downloadURL=versionModel.getResult().getDownload();
    		versionCode=versionModel.getResult().getLastestCode();
    		versionName=versionModel.getResult().getLastestVersion();
    	}
    	// For example, server code 5 against installed code 4 returns true, and equal codes return
    	// false.
    	return versionCode>getVersionCode();
    }
    
	/**      
	     * 获取版本名称   
	     * @return 当前应用的版本名称      
     */       
	public static String getVersionName()
	{     
		PackageManager manager = context.getPackageManager(); 
		PackageInfo  info = null;    
		try {            
			info = manager.getPackageInfo(context.getPackageName(), 0);        
		} catch (PackageManager.NameNotFoundException e) {            
			e.printStackTrace();        
		}        
		  
		// Reads the versionName of this app's own package.
		return  info.versionName;    
	}   
	
	/**      
	     * 获取版本号   
	     * @return 当前应用的版本号      
     */       
	public int getVersionCode()
	{     
		PackageManager manager = context.getPackageManager(); 
		PackageInfo  info = null;    
		try {            
			info = manager.getPackageInfo(context.getPackageName(), 0);        
		} catch (PackageManager.NameNotFoundException e) {            
			e.printStackTrace();        
		}        
		  
		return  info.versionCode;    
	}   

	
	/**   
	     * 下载apk   
	     */  
	public  void downLoadApk() {   
		// The dialog is created and shown on the calling thread, so downLoadApk() has to be called
		// from the UI thread.
		final ProgressDialog dialog = new ProgressDialog(context);
		
	    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式为水平进度条
    	
    	dialog.setMessage("正在下载更新");
    	dialog.show();
	
		Thread downLoadThread = new Thread() {   
	        @Override  
			public void run() {   

	            try {   

	                File file=getFileFromServer(downloadURL,dialog);   
	                sleep(2000);   
					// Any failure lands in the catch below. getFileFromServer returns null when
					// storage is unmounted or the status is not 200, and installApk then throws
					// because the null file fails the check.
					installApk(file);   

					dialog.dismiss();
	            } catch (Exception e) {   
	            	Message message=new Message();
	            	message.what=FLAG_DOWNLOAD_APK_FAIL;
	            	handler.sendMessage(message);
	            	dialog.dismiss();
	                e.printStackTrace();   
	            }   
	        }   
	    };   
	    downLoadThread.start();   
		
	}   
	  
	/**   
	     * 安装apk   
	     */  
	protected  void installApk(File file) {   

	    // Throwing here turns a mismatched or unreadable file into the FLAG_DOWNLOAD_APK_FAIL
	    // message.
	    if (!matchesInstalledPackage(file)) {
	        throw new SecurityException("apk package or signature does not match installed app");
	    }

	    Intent intent = new Intent();   
	     
		intent.setAction(Intent.ACTION_VIEW);  
	    intent.setDataAndType(Uri.fromFile(file),   
	     "application/vnd.android.package-archive");   
	    context.startActivity(intent);   
	} 

	private static boolean matchesInstalledPackage(File file) {
		if (file == null || !file.isFile()) {
			return false;
		}
		PackageManager manager = context.getPackageManager();
		// Parses the downloaded file with its signatures; the result is null if the file is not a
		// readable package.
		PackageInfo archive = manager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			// Comparing sets ignores signer order. The same single signer gives true, while an
			// archive with an extra or different signer gives false.
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public static final int FLAG_DOWNLOAD_APK_FAIL=1001;
	
	 /**  
	     * 从服务器中下载APK  
	     */    
	    public static File getFileFromServer(String path, ProgressDialog dialog) throws IOException {   

	        // Stays null unless external storage is mounted, the server answers 200 and the
	        // response has an entity.
	        File file=null;
	        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的    
	        if (Environment.getExternalStorageState().equals(   
	                Environment.MEDIA_MOUNTED)) {   

	            HttpClient client = new DefaultHttpClient(); 
	            // Only the connection timeout is set, to 20 seconds.
	            HttpConnectionParams.setConnectionTimeout(client.getParams(), 20000);
	            HttpGet get = new HttpGet(path); 
	            try {
	            HttpResponse response = client.execute(get);  
	  
	            if (response != null) 
	                 
	            {   
	                if (response.getStatusLine().getStatusCode() == 200) 
	                { 
	                	
	                	HttpEntity entity = response.getEntity();  
	                    if (entity != null)  
	                    {  
	 
	                        final long lenghtOfFile = entity.getContentLength();  
	                        InputStream is = entity.getContent();  
	                            //设置sd卡中的放置路径   
	                            file = new File(Environment.getExternalStorageDirectory(),   
	                                    "updata.apk");   
	                            FileOutputStream fs = new FileOutputStream(file);   
				                BufferedInputStream bis = new BufferedInputStream(is);  
				                try {
				                byte[] buffer = new byte[1024];  
				                int len1 = 0;  
				                int total2 = 0;  
				                while ((len1 = bis.read(buffer)) != -1) {  
				                    fs.write(buffer,0, len1);  
				                    total2 += len1;  
				                    Log.i("total", total2+""); 
				                  //更新下载进度  
				                    dialog.setProgress((int) (total2 * 100L / lenghtOfFile));
				                    fs.flush();  
	                            	
				                }
				                } finally {
				                // The streams are closed in finally so a failed read still
				                // releases the file.
				                fs.close(); 
	                            bis.close();  
	                            is.close();   
				                }
	                   
	                      
	                    }  
	                }  
	            } 
	            } finally {
	                // Shutting down the connection manager in finally frees the connection whether
	                // or not the download succeeded.
	                client.getConnectionManager().shutdown();
	            }

	        }  
	  
	        return file;   
	  
	    }  
	
}
