/*
 * A plain stand-in for the browser's Java plug-in, which loads the applet and which no registry
 * serves. It is not part of the applet. It creates the real MyDownloader, hands it the parameters
 * and the code base, calls init() and start(), and shows it in a window; closing the window calls
 * stop() and destroy(), then exits. showDocument prints the URL and target that a browser would
 * open.
 *
 * Usage: AppletHost <code base URL> [name=value ...]
 */
package plugin;

import com.lornetor.mydownloader.MyDownloader;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

public final class AppletHost implements AppletStub, AppletContext {
	private final URL base;
	private final Map<String, String> parameters;
	private final Applet applet;
	private final Map<String, InputStream> streams = new HashMap<String, InputStream>();

	AppletHost(URL base, Map<String, String> parameters, Applet applet) {
		this.base = base;
		this.parameters = parameters;
		this.applet = applet;
	}

	public static void main(String[] args) throws MalformedURLException {
		if (args.length == 0) {
			System.err.println("usage: AppletHost <code base URL> [name=value ...]");
			System.exit(2);
		}
		Map<String, String> parameters = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			if (equals < 1) {
				System.err.println("not a name=value parameter: " + args[i]);
				System.exit(2);
			}
			parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
		}

		final MyDownloader applet = new MyDownloader();
		applet.setStub(new AppletHost(new URL(args[0]), parameters, applet));
		applet.init();
		applet.start();

		JFrame frame = new JFrame("MyDownloader");
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.getContentPane().add(applet);
		frame.setSize(500, 300);
		frame.setVisible(true);
	}

	// AppletStub

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument: " + url + " target=" + target);
	}

	public void showStatus(String status) {
		System.out.println("status: " + status);
	}

	public void setStream(String key, InputStream stream) {
		streams.put(key, stream);
	}

	public InputStream getStream(String key) {
		return streams.get(key);
	}

	public Iterator<String> getStreamKeys() {
		return streams.keySet().iterator();
	}
}
