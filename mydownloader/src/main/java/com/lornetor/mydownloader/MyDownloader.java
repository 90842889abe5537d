/*
 * Runs the downloader as a Swing applet. init builds the interface on the event thread: it sets a
 * uniform font, reads the applet parameters, applies a look and feel and loads the file list
 * through FileListLoader into a one-column table. It then adds a side panel with a download button
 * and an optional thumbnail preview, and enables drag support. The table, the overwrite dialog and
 * the message dialog stay in fields for the listeners that call back into getFiles,
 * chooseSaveFile, showMessage and showSuccessPage. Download listeners register through addListener
 * so that destroy can cancel them.
 */
package com.lornetor.mydownloader;

import com.lornetor.mydownloader.listeners.DownloadButtonListener;
import com.lornetor.mydownloader.listeners.DownloadListener;
import com.lornetor.mydownloader.listeners.DragListener;
import com.lornetor.mydownloader.dialog.FileOverwriteDialog;
import com.lornetor.mydownloader.dialog.ImagePreview;
import com.lornetor.mydownloader.dialog.MessageDialog;
import com.lornetor.mydownloader.utils.AppConstants;
import com.lornetor.mydownloader.utils.AppletParameters;
import com.lornetor.mydownloader.utils.IconLoader;
import com.lornetor.mydownloader.utils.Logger;
import com.lornetor.mydownloader.utils.MessageBundle;
import com.lornetor.mydownloader.utils.TempDirectory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class MyDownloader extends JApplet {
	private JPanel mainPanel = null;
	private JScrollPane scrollPane = null;
	private DownloadTable fileTable = null;
	private JButton downloadButton = null;
	private FileOverwriteDialog overwriteDialog = null;
	private Vector listeners = null;
	private MessageDialog messageDialog = null;
	private Color backgroundColor = null;

	static {
		// Chooses the XML parser and transformer by Java specification version: Crimson on 1.4,
		// and the JDK's internal Xerces and Xalan classes otherwise. Each class is loaded with
		// Class.forName first, so its system property is set only when the class exists, and a
		// missing class is logged and skipped.
		if (System.getProperty("java.specification.version").equals("1.4")) {
			try {
				Class.forName("org.apache.crimson.jaxp.DocumentBuilderFactoryImpl");
				System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
						"org.apache.crimson.jaxp.DocumentBuilderFactoryImpl");
			} catch (ClassNotFoundException e) {
				Logger.log("UploadApplet", "none", e.toString());
			}
		} else {
			try {
				Class.forName("com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
				System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
						"com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
			} catch (ClassNotFoundException e) {
				Logger.log("UploadApplet", "none", e.toString());
			}
			try {
				Class.forName("com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
				System.setProperty("javax.xml.transform.TransformerFactory",
						"com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
			} catch (ClassNotFoundException e) {
				Logger.log("UploadApplet", "none", e.toString());
			}
			try {
				Class.forName("com.sun.org.apache.xalan.internal.xsltc.dom.XSLTCDTMManager");
				System.setProperty("com.sun.org.apache.xalan.internal.xsltc.dom.XSLTCDTMManager",
						"com.sun.org.apache.xalan.internal.xsltc.dom.XSLTCDTMManager");
			} catch (ClassNotFoundException e) {
				Logger.log("UploadApplet", "none", e.toString());
			}
		}
	}

	public void init() {
		System.out.println(AppConstants.aboutText);

		try {
			// invokeAndWait builds the UI on the event dispatch thread and blocks init until it is
			// done. Fonts are installed before createUi so that every component it creates picks
			// up the new defaults.
			SwingUtilities.invokeAndWait(new Runnable() {
				public final void run() {
					installFonts(MyDownloader.this);
					initUi(MyDownloader.this);
				}
			});
		} catch (InterruptedException e) {
			Logger.log("MyDownloader", "init", e);
		} catch (InvocationTargetException e) {
			Logger.log("MyDownloader", "init", e);
		}
	}

	/**
	 * Clears the temporary directory, cancels each registered download listener, then interrupts
	 * the threads in the current thread group.
	 */
	public void destroy() {
		TempDirectory.clear();
		for (int i = 0; i < listeners.size(); i++) {
			DownloadListener listener = (DownloadListener) listeners.elementAt(i);
			listener.cancel();
		}

		Thread.currentThread().getThreadGroup().interrupt();
	}

	static void installFonts(MyDownloader applet) {
		setFontDefaults();
	}

	static void initUi(MyDownloader applet) {
		applet.createUi();
	}

	/**
	 * Replaces every UIDefaults entry whose key ends in .font, such as Button.font or Table.font,
	 * with a plain 12-point sans-serif font.
	 */
	private static void setFontDefaults() {
		UIDefaults defaults = UIManager.getDefaults();
		for (Enumeration e = defaults.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			if (key.toString().endsWith(".font"))
				UIManager.put(key, new Font("SanSerif", Font.PLAIN, 12));
		}
	}

	private void createUi() {

		// load applet parameters
		AppletParameters.load(this);

		// Parameters are loaded just above, before any line below reads them, and listeners is
		// created here, ahead of any download that could call addListener.
		listeners = new Vector();
		// 1 selects Metal, 2 Windows and 3 Nimbus; any other value keeps the current look and
		// feel, and one that cannot be set is silently ignored.
		int lookAndFeel = AppletParameters.getInt("lookAndFeel", 1);

		if (lookAndFeel == 1) {
			try {
				UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			} catch (Throwable e) {
			}
		} else if (lookAndFeel == 2) {
			try {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Throwable e) {
			}
		} else if (lookAndFeel == 3) {
			try {
				UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
			} catch (Throwable e) {
			}
		}
	

		scrollPane = new JScrollPane();

		overwriteDialog = new FileOverwriteDialog(getParentFrame());
		String backgroundColorString = AppletParameters.getString("backgroundColor", "#FFFFFF");
		// The colour must be # followed by hex digits: #FFFFFF drops the # and parses FFFFFF in
		// base 16 to 0xFFFFFF, white.
		this.backgroundColor = new Color(Integer.parseInt(backgroundColorString.substring(1), 16));

		URL base = null;
		try {
			// If getCodeBase throws NullPointerException, base stays null, and relative file
			// entries then fail as malformed and are skipped.
			base = getCodeBase();
		} catch (NullPointerException npe) {
		}

		DownloadFile[] files = FileListLoader.loadFileList(base, this);
		FileTableModel myModel = new FileTableModel(Arrays.asList(files));
		fileTable = new DownloadTable(this, myModel, files);

		String osName = System.getProperty("os.name");

		// The grey line border is added only on Windows XP or 2000 with the Windows look and feel.
		if (osName.equalsIgnoreCase("Windows XP") || osName.equalsIgnoreCase("Windows 2000")) {
			if (AppletParameters.getInt("lookAndFeel", 1) == 2) {
				scrollPane.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
			}
		}

		scrollPane.getViewport().add(fileTable);
		scrollPane.getViewport().setBackground(Color.WHITE);

		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(scrollPane, BorderLayout.CENTER);
		mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		mainPanel.setBackground(backgroundColor);

		downloadButton = new JButton(MessageBundle.getInstance().getString("download"));
		downloadButton.addActionListener(new DownloadButtonListener(this));

		ImageIcon downloadIcon = IconLoader.getIcon(AppletParameters.getString("iconDownload", null), base);
		if (downloadIcon != null) {
			downloadButton.setIcon(downloadIcon);
		}

		JPanel rightPanel = new JPanel();
		rightPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
		rightPanel.setLayout(new BorderLayout());
		rightPanel.setBackground(backgroundColor);
		if (AppletParameters.getBoolean("showDownloadButton", true)) {
			rightPanel.add(downloadButton, BorderLayout.NORTH);
			// widen a narrow button when thumbnails are shown
			if (AppletParameters.getBoolean("showThumbNailsInApplet", false)
					&& !(downloadButton.getPreferredSize().getWidth() > 100)) {
				downloadButton.setPreferredSize(new Dimension(100, 25));
			}

		}

		// Drag gestures on the table go to DragListener unless disableDragAndDrop is true.
		if (!AppletParameters.getBoolean("disableDragAndDrop", false)) {
			DragSource dragSource = DragSource.getDefaultDragSource();
			DragGestureListener dgl = new DragListener(this);
			dragSource.createDefaultDragGestureRecognizer(fileTable, DnDConstants.ACTION_COPY_OR_MOVE, dgl);
		}

		if (AppletParameters.getBoolean("showThumbNailsInApplet", false)) {
			JPanel imagePanel = new JPanel();
			imagePanel.setBackground(backgroundColor);
			imagePanel.setLayout(new BorderLayout());
			imagePanel.add(new ImagePreview(fileTable));
			rightPanel.add(imagePanel, BorderLayout.CENTER);
		}

		if (AppletParameters.getBoolean("selectAllFiles", false)) {
			// selectAllFiles selects rows 0 to files.length - 1, for example 0 to 3 for four
			// files; otherwise only the first row is selected.
			fileTable.select(0, files.length - 1);
		} else {
			fileTable.select(0, 0);
		}
		messageDialog = new MessageDialog(getParentFrame());

		// Scrolling the wheel hides the showing tooltip; turning tooltips back on at once keeps
		// them for the rest of the session.
		scrollPane.addMouseWheelListener(new MouseWheelListener() {
			public final void mouseWheelMoved(MouseWheelEvent e) {
				ToolTipManager.sharedInstance().setEnabled(false);
				ToolTipManager.sharedInstance().setEnabled(true);
			}
		});

		// The table panel takes the centre and the button panel takes the east edge.
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);
		this.getContentPane().add(rightPanel, BorderLayout.EAST);

	}

	public final DownloadFile[] getFiles() {
		return fileTable.getFiles();
	}

	/**
	 * Gives the frame that holds the applet, which both dialogs take as their owner.
	 */
	public final Frame getParentFrame() {
		return JOptionPane.getFrameForComponent(this);
	}

	/**
	 * Shows a modal box titled with the localized message string, and setVisible blocks until the
	 * box is closed.
	 */
	public final void showMessage(Object message, int type) {
		JOptionPane pane = new JOptionPane(message, type);
		JDialog dialog = pane.createDialog(this, MessageBundle.getInstance().getString("message"));
		dialog.setModal(true);
		dialog.setVisible(true);
	}

	public final void addListener(DownloadListener dl) {
		listeners.add(dl);
	}

	public final void removeListener(DownloadListener dl) {
		listeners.remove(dl);
	}

	/**
	 * The file argument is not used. Only the target path and the yes-to-all flag reach the
	 * overwrite dialog.
	 */
	public final int chooseSaveFile(DownloadFile file, File filenameToSave, boolean allowYesToAll) {
		return overwriteDialog.askOverwrite(filenameToSave, allowYesToAll);
	}

	public final void showSuccessPage() {
		String successURL = AppletParameters.getString("successURL", null);
		String target = AppletParameters.getString("target", null);
		if (successURL != null) {
			URL url = null;
			try {
				if (!successURL.startsWith("http")) {
					URL base = this.getCodeBase();
					url = new URL(base, successURL);
				} else {
					url = new URL(successURL);
				}
				if (target != null) {
					this.getAppletContext().showDocument(url, target);
				} else {
					this.getAppletContext().showDocument(url, "_self");
				}
				return;
			} catch (MalformedURLException e) {
			}
		}
		// Reached when successURL is unset or malformed, so the completion message is shown
		// instead.
		messageDialog.showMessage(MessageBundle.getInstance().getString("download_completed"), MessageBundle
				.getInstance().getString("message"), JOptionPane.INFORMATION_MESSAGE);
	}

}
