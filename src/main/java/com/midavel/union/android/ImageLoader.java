/*
 * Downloads an icon or promo image once into app-private storage, then decodes it into a Drawable.
 * The file name is a shared prefix followed by the MD5 of the full URL, and the prefix lets
 * cleanOldFiles remove the files that no current game refers to.
 */
package com.midavel.union.android;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoader {
	public String fileName;
	public Drawable drawable;
	
	private String url;
	private final String baseUrl;
	
	public ImageLoader(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	
	/**
	 * Keeps the files named by the icon and promo image of every game in UnionUpdater.games and
	 * deletes every other prefixed file; files without the prefix are never touched.
	 */
	public static void cleanOldFiles() {
		Map<String, Integer> files = new HashMap<String, Integer>();
		for (int i = 0; i < UnionUpdater.games.size(); i++) {
			GameInfo info = UnionUpdater.games.get(i);
			files.put(info.icon.fileName, 1);
			files.put(info.promoImage.fileName, 1);
		}
		
		String[] allFiles = UnionApp.context.fileList();
		for (int i = 0; i < allFiles.length; i++) {
			String file = allFiles[i];
			if (file.startsWith("midavel.union_") && !files.containsKey(file)) {
				UnionApp.context.deleteFile(file);
			}
		}
	}
	
	/**
	 * Sets image url address, downloads the image into a private file if it
	 * is not cached yet and loads the drawable from that file.
	 */
	public final void load(String url) {
		if (TextUtils.isEmpty(url))
			return;
		
		if (!url.startsWith("http")) {
			url = baseUrl + url;
		}
		
		this.url = url;
		fileName = String.format("%s%s", "midavel.union_", UnionUtils.md5(this.url));
		
		// An existing file is reused with no download. When the stream cannot be opened no file is
		// made, and the read below then fails and is only logged, leaving drawable as it was.
		if (!UnionApp.context.getFileStreamPath(fileName).exists()) {
			InputStream inputStream = UnionUtils.openStream(this.url);
			if (inputStream != null) {
				saveStream(inputStream, fileName);
			}
		}
		
		try {
			InputStream is = UnionApp.context.openFileInput(fileName);
			drawable = new BitmapDrawable(is);
			
			is.close();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
	
	private static void saveStream(InputStream inputStream, String file) {
		FileOutputStream out = null;
		try {
			out = UnionApp.context.openFileOutput(file, Context.MODE_PRIVATE);
			
			int b;
			while ((b = inputStream.read()) != -1) {
				out.write(b);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			// A part of an image is not kept: the next load downloads it again.
			UnionApp.context.deleteFile(file);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ex) {
					ex.printStackTrace(System.err);
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException ex) {
					ex.printStackTrace(System.err);
				}
			}
		}
	}
}
