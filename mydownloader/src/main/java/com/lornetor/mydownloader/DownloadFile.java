/*
 * Holds one downloadable entry: its source URL, a display name, an enabled flag, and an optional
 * target URL that getTargetUrl replaces with the source URL while it is unset.
 */
package com.lornetor.mydownloader;

import java.net.URL;

public class DownloadFile {
	private URL url = null;
	private boolean enabled = true;
	private String name = null;
	private URL targetUrl = null;

	public DownloadFile(URL url) {
		this.url = url;
		String filename = url.toString();
		int pos = filename.lastIndexOf("/");
		if (pos > 0) {
			this.name = filename.substring(pos + 1);
		} else {
			this.name = filename;
		}
	}

	public DownloadFile(URL url, String name) {
		this.url = url;
		this.name = name;
	}

	public final URL getUrl() {
		return this.url;
	}

	public final String getName() {
		return this.name;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final URL getTargetUrl() {
		if (this.targetUrl != null) {
			return this.targetUrl;
		} else {
			return this.url;
		}
	}

	public final void setTargetUrl(URL targetUrl) {
		this.targetUrl = targetUrl;
	}
}
