/*
 * Checks what the download table offers for copying and dragging under the disable parameters,
 * that an empty file list stays empty, and what DownloadTransferable hands to a drop target.
 * offers folds the table's Ctrl+C listener, its popup items and its drag recognizer into one
 * string such as "key Copy drag". Each setting is then compared against a single expected value.
 */
package com.lornetor.mydownloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornetor.mydownloader.listeners.DownloadTransferable;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

/** The rules that copy and drag rest on. */
class TableRulesTest {

	/** What the table offers: the Ctrl+C listener, the popup's items, a drag recognizer. */
	private static String offers(TestHost host) throws Exception {
		DownloadTable table = host.table();
		return Ui.onEdt(() -> {
			// Clears any popup left open, so only the popup this click opens is read.
			MenuSelectionManager.defaultManager().clearSelectedPath();
			// A right-button release at (20, 5) with the popup-trigger flag set; any popup it
			// opens appears in the menu selection path.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 20, 5,
					1, true, MouseEvent.BUTTON3));
			StringBuilder offers = new StringBuilder();
			if (Arrays.stream(table.getKeyListeners()).anyMatch(l -> l instanceof DownloadTable.CopyKeyListener)) {
				offers.append("key ");
			}
			for (MenuElement popup : MenuSelectionManager.defaultManager().getSelectedPath()) {
				for (MenuElement item : popup.getSubElements()) {
					offers.append(((JMenuItem) item).getText()).append(' ');
				}
			}
			MenuSelectionManager.defaultManager().clearSelectedPath();
			// Swing registers a drag gesture recognizer as a mouse motion listener, so finding one
			// there means dragging is on.
			if (Arrays.stream(table.getMouseMotionListeners()).anyMatch(l -> l instanceof DragGestureRecognizer)) {
				offers.append("drag");
			}
			// trim drops the trailing space left when no "drag" follows.
			return offers.toString().trim();
		});
	}

	@Test
	void copyAndDragCanBeTurnedOff() throws Exception {
		String base = "http://127.0.0.1:9/";
		assertEquals("key Copy drag", offers(TestHost.start(base, "files", "a.txt")));
		assertEquals("drag", offers(TestHost.start(base, "files", "a.txt", "disableCopyAndPaste", "true")));
		assertEquals("key Copy", offers(TestHost.start(base, "files", "a.txt", "disableDragAndDrop", "true")));
	}

	@Test
	void anEmptyListStartsWithNothingSelected() throws Exception {
		// Without a files parameter the list is empty, even when selectAllFiles asks for every
		// file.
		assertEquals(0, TestHost.start("http://127.0.0.1:9/", "selectAllFiles", "true").applet.getFiles().length);
		assertEquals(0, TestHost.start("http://127.0.0.1:9/").applet.getFiles().length);
	}

	@Test
	@SuppressWarnings("unchecked")
	void theTransferableHandsOnTopLevelEntriesAndUris() throws Exception {
		File base = new File("/tmp/mydownloader-1");
		File images = new File(base, "images");
		File text = new File(base, "a.txt");
		// No files are created here. Two of the three entries lie in images, so the file list is
		// expected to collapse them into the images folder plus a.txt.
		DownloadTransferable transferable = new DownloadTransferable(
				new File[] { new File(images, "x.jpg"), text, new File(images, "y.jpg") }, base);

		List<File> files = (List<File>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
		assertEquals(Set.of(images, text), new HashSet<>(files));

		// A drop target asks with flavors of its own, equal to the offered ones.
		DataFlavor uriList = new DataFlavor("text/uri-list;class=java.lang.String");
		DataFlavor fileList = new DataFlavor("application/x-java-file-list;class=java.util.List");
		assertTrue(transferable.isDataFlavorSupported(fileList));
		assertTrue(transferable.isDataFlavorSupported(uriList));
		assertFalse(transferable.isDataFlavorSupported(DataFlavor.stringFlavor));
		String uris = (String) transferable.getTransferData(uriList);
		assertEquals(Set.of(images.toURI() + "\r\n", text.toURI() + "\r\n"),
				new HashSet<>(Arrays.asList(uris.split("(?<=\r\n)"))));
		assertTrue(uriList.match(transferable.getTransferDataFlavors()[1]));
	}
}
