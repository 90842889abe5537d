package com.lornetor.mydownloader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Finds components and answers modal dialogs from a test thread. */
final class Ui {
	private Ui() {
	}

	/** Runs the code on the event thread and returns its result. */
	static <T> T onEdt(Callable<T> code) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(code.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** The first component of the type under root, depth first, that the filter accepts. */
	static <T> T find(Container root, Class<T> type, Predicate<T> filter) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && filter.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, filter);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Polls the probe on the event thread until it gives a value other than null or false. */
	static <T> T await(String what, long timeoutMillis, Callable<T> probe) throws Exception {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			T value = onEdt(probe);
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Waits up to the timeout for a showing dialog that the filter accepts. */
	static JDialog awaitDialog(Predicate<JDialog> filter, long timeoutMillis) throws Exception {
		return await("a dialog", timeoutMillis, () -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && filter.test((JDialog) window)) {
					return (JDialog) window;
				}
			}
			return null;
		});
	}

	/** Waits for a showing dialog that holds a component of the type. */
	static <T extends Component> JDialog awaitDialog(Class<T> holding, long timeoutMillis) throws Exception {
		return awaitDialog(d -> find(d, holding, c -> true) != null, timeoutMillis);
	}

	/** Waits for an option pane dialog whose message contains the text, and returns the message. */
	static String awaitMessage(String part, String button, long timeoutMillis) throws Exception {
		JDialog dialog = awaitDialog(d -> {
			JOptionPane pane = find(d, JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(part));
			return pane != null;
		}, timeoutMillis);
		String message = onEdt(() -> String.valueOf(find(dialog, JOptionPane.class, p -> true).getMessage()));
		press(dialog, button);
		return message;
	}

	/** Picks the folder in the save dialog of folderChooser=2. */
	static void approveSaveDialog(File folder) throws Exception {
		JDialog dialog = awaitDialog(JFileChooser.class, 10000);
		onEdt(() -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
			chooser.setSelectedFile(folder);
			chooser.approveSelection();
			return null;
		});
	}

	/** Waits for a file list on the system clipboard. */
	@SuppressWarnings("unchecked")
	static List<File> awaitClipboardFiles(long timeoutMillis) throws Exception {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		return await("files on the clipboard", timeoutMillis,
				() -> clipboard.isDataFlavorAvailable(DataFlavor.javaFileListFlavor)
						? (List<File>) clipboard.getData(DataFlavor.javaFileListFlavor) : null);
	}

	/** Presses the button with the text in the dialog. */
	static void press(Container dialog, String text) throws Exception {
		AbstractButton button = onEdt(() -> find(dialog, AbstractButton.class, b -> text.equals(b.getText())));
		if (button == null) {
			throw new AssertionError("no button " + text);
		}
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Waits until the window is hidden. */
	static void awaitHidden(Window window, long timeoutMillis) throws Exception {
		await("the window to hide", timeoutMillis, () -> !window.isShowing());
	}
}
