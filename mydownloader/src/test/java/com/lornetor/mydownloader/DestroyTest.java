/*
 * Checks destroy in two states. In the first, a download to a chosen folder is held on its first
 * file; after destroy, the second file must never be requested. In the second, a popup-menu copy
 * has made a temp folder, which must be gone after destroy. Each destroy runs on a thread of a
 * fresh group and must throw nothing.
 */
package com.lornetor.mydownloader;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Leaving the page cancels running downloads and deletes the temp folder. */
class DestroyTest {
	@TempDir
	Path folder;

	/** Calls destroy from a thread of its own group, since destroy interrupts the caller's group. */
	private static Throwable destroy(MyDownloader applet) throws Exception {
		AtomicReference<Throwable> failure = new AtomicReference<>();
		// Any throwable is captured and returned, so a null result means destroy finished
		// normally; join makes the test wait for it before checking effects.
		Thread thread = new Thread(new ThreadGroup("page"), () -> {
			try {
				applet.destroy();
			} catch (Throwable t) {
				failure.set(t);
			}
		});
		thread.start();
		thread.join();
		return failure.get();
	}

	@Test
	void destroyCancelsTheDownloadAndDeletesTheTempFolder() throws Exception {
		try (FileServer server = new FileServer()) {
			byte[] text = "text".getBytes(StandardCharsets.UTF_8);
			server.files.put("/a.txt", text);
			server.files.put("/b.txt", text);

			// No copy or drag yet, so there is no temp folder.
			server.heldPath = "/a.txt";
			TestHost running = TestHost.start(server.base(), "files", "a.txt;b.txt", "selectAllFiles", "true",
					"folderChooser", "2");
			running.pressDownload();
			Ui.approveSaveDialog(folder.toFile());
			// arrived counts down only once the a.txt request reaches the server, so destroy is
			// known to come during that transfer.
			assertTrue(server.arrived.await(30, TimeUnit.SECONDS));
			assertNull(destroy(running.applet));
			// Frees the held request; b.txt still unrequested a second later shows the download
			// stopped before the second file.
			server.release.countDown();
			Thread.sleep(1000);
			assertFalse(server.requested("/b.txt"));

			// A copy from the popup menu makes the temp folder.
			TestHost copying = TestHost.start(server.base(), "files", "b.txt");
			DownloadTable table = copying.table();
			// A button-3 press marked as a popup trigger reaches PopupMouseListener, which shows
			// the copy menu; the menu is the first element of the selection path, and the copy
			// item is its first child.
			SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED,
					System.currentTimeMillis(), 0, 20, 5, 1, true, MouseEvent.BUTTON3)));
			MenuElement[] path = Ui.onEdt(() -> MenuSelectionManager.defaultManager().getSelectedPath());
			JMenuItem copy = (JMenuItem) path[0].getSubElements()[0];
			SwingUtilities.invokeLater(copy::doClick);
			List<File> copied = Ui.awaitClipboardFiles(30000);
			// The copied file's parent is the temp folder the copy created, which destroy must
			// delete.
			File tempFolder = copied.get(0).getParentFile();
			assertTrue(tempFolder.isDirectory());

			assertNull(destroy(copying.applet));
			assertFalse(tempFolder.exists());
		}
	}
}
