/*
 * Turns applet parameters into the DownloadFile array for the table. One string of
 * semicolon-separated entries, each a URL with an optional #:# display name, is Base64-decoded
 * when base64Encoded is set and is then parsed, with relative URLs resolved against base. When
 * AppConstants.proEdition is set, a fixed list of four files is used instead. A last pass sets
 * each file's target URL from thumbnail_N.
 */
package com.lornetor.mydownloader;

import com.lornetor.mydownloader.utils.AppConstants;
import com.lornetor.mydownloader.utils.AppletParameters;
import com.lornetor.mydownloader.utils.Logger;

import java.applet.Applet;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Base64;
import java.util.StringTokenizer;
import java.util.Vector;

public final class FileListLoader {
	public static DownloadFile[] loadFileList(URL base, Applet parentApplet) {
		Base64.Decoder decoder = Base64.getMimeDecoder();
		boolean base64Encoded = AppletParameters.getBoolean("base64Encoded", false);
		String fileListString = AppletParameters.getString("files", null);
		if (fileListString == null) {
			int counter = 1;
			// Numbering starts at file_1 and stops at the first missing number, so a gap ends the
			// list, and file_9999 is the highest read.
			for (int i = 1; i < 10000; i++) {
				String key = "file_" + i;
				String value = parentApplet.getParameter(key);
				if (value == null) {
					break;
				}
				// A value that fails to decode is logged and kept as given.
				if (base64Encoded) {
					try {
						// decode using UTF-8 encoding
						value = new String(decoder.decode(value), "UTF-8");
					} catch (IOException | IllegalArgumentException e) {
						Logger.log("FileManager", "getFilesToDownload", "String: " + value + " cannot be decoded.");
					}
				}

				// The first value gets no leading semicolon: file_1=a.doc and file_2=b.xls give
				// a.doc;b.xls.
				if (counter == 1) {
					fileListString = value;
				} else {
					fileListString = fileListString + ";" + value;
				}

				counter++;
			}
		} else {
			if (base64Encoded) {
				try {
					// decode using UTF-8 encoding
					fileListString = new String(decoder.decode(fileListString), "UTF-8");
				} catch (IOException | IllegalArgumentException e) {
					Logger.log("FileManager", "getFilesToDownload", "String: " + fileListString
							+ " cannot be decoded.");
				}
			}
		}

		Vector arr = new Vector();

		if (!AppConstants.proEdition) {
			if (fileListString == null) {
				return new DownloadFile[0];
			}
			StringTokenizer tokenizer = new StringTokenizer(fileListString, ";");
			while (tokenizer.hasMoreTokens()) {
				String filename = tokenizer.nextToken();
				// docs/a.pdf#:#Report.pdf splits into a URL and a name; with any other token
				// count, only the first token is used and the name comes from the URL.
				String[] tokens = filename.split("#:#");

				try {
					URL fileURL;
					if (!tokens[0].startsWith("http")) {
						fileURL = new URL(base, tokens[0]);
					} else {
						fileURL = new URL(tokens[0]);
					}
					if (tokens.length == 2) {

						arr.addElement(new DownloadFile(fileURL, tokens[1]));
					} else {
						arr.addElement(new DownloadFile(fileURL));
					}

				} catch (MalformedURLException e) {
					// Invalid entries are logged and dropped, so the array can be shorter than the
					// entry count.
					Logger.log("FileManager", "getFilesToDownload", tokens[0] + " is not a valid url.");
				}
			}
		} else {
			try {
				arr.addElement(new DownloadFile(new URL("http://www.downloads.example/java-download-applet/files/mydownloader.doc")));
				arr.addElement(new DownloadFile(new URL("http://www.downloads.example/java-download-applet/files/mydownloader.xls")));
				arr.addElement(new DownloadFile(new URL("http://www.downloads.example/java-download-applet/files/castle.jpg"), "images/castle.jpg"));
				arr.addElement(new DownloadFile(new URL("http://www.downloads.example/java-download-applet/files/kid.jpg"), "images/kid.jpg"));
			} catch (MalformedURLException e) {
				return new DownloadFile[0];
			}
		}

		// check if thumbnails available
		for (int i = 0; i < arr.size(); i++) {
			DownloadFile file = (DownloadFile) arr.elementAt(i);
			// thumbnail_N matches files by their position in the list, counted from 1, after
			// invalid entries are dropped.
			String param = parentApplet.getParameter("thumbnail_" + (i + 1));
			URL url = null;
			if (param != null) {
				try {
					if (!param.startsWith("http")) {
						url = new URL(base, param);
					} else {
						url = new URL(param);
					}
				} catch (MalformedURLException e) {
					// url stays null here, so getTargetUrl falls back to the file's source URL.
					Logger.log("FileManager", "getFilesToDownload", param + " is not a valid url.");
				}
			} else {
				url = file.getUrl();
			}
			file.setTargetUrl(url);
		}

		// create the array
		return (DownloadFile[]) arr.toArray(new DownloadFile[arr.size()]);
	}
}
