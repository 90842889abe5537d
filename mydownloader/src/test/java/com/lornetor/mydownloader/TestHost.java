/*
 * Stands in for the browser around MyDownloader: it serves as both the stub and the context,
 * answers getParameter from a map that start fills, and records showDocument calls for later
 * checks. start builds the applet, sets the stub, calls init and start, then places the applet in
 * a visible frame on the event thread. table and pressDownload find components inside that frame
 * through Ui.
 */
package com.lornetor.mydownloader;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Plays the browser for the tests: parameters, code base, and a record of showDocument calls. */
final class TestHost implements AppletStub, AppletContext {
	final Map<String, String> parameters = new HashMap<>();
	/**
	 * A copy-on-write list lets a test thread read the record while another thread appends to it.
	 */
	final List<String> shownDocuments = new CopyOnWriteArrayList<>();
	final URL base;
	MyDownloader applet;

	private TestHost(URL base) {
		this.base = base;
	}

	/** Starts the applet in a window as the plug-in does; parameters come as name, value pairs. */
	static TestHost start(String base, String... nameValues) throws Exception {
		TestHost host = new TestHost(new URL(base));
		// Arguments are read two at a time; an odd count throws, and a repeated name keeps its
		// last value.
		for (int i = 0; i < nameValues.length; i += 2) {
			host.parameters.put(nameValues[i], nameValues[i + 1]);
		}
		host.applet = new MyDownloader();
		// The stub is set before init, so getParameter already answers during init.
		host.applet.setStub(host);
		host.applet.init();
		host.applet.start();
		// invokeAndWait returns only after the frame is shown, so callers find the applet's
		// components in place.
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame("test");
			frame.getContentPane().add(host.applet);
			frame.setBounds(0, 0, 500, 300);
			frame.setVisible(true);
		});
		return host;
	}

	/** Clicks the Download button; the click returns only after the download, so it runs later. */
	void pressDownload() throws Exception {
		JButton button = Ui.onEdt(() -> Ui.find(applet.getContentPane(), JButton.class,
				b -> "Download".equals(b.getText())));
		// invokeLater keeps the test thread free while the click runs.
		SwingUtilities.invokeLater(button::doClick);
	}

	/** The applet's table. */
	DownloadTable table() throws Exception {
		return Ui.onEdt(() -> Ui.find(applet.getContentPane(), DownloadTable.class, t -> true));
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return parameters.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	/**
	 * Without a target the record reads as the URL followed by " null".
	 */
	public void showDocument(URL url) { showDocument(url, null); }
	public void showDocument(URL url, String target) { shownDocuments.add(url + " " + target); }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
