/*
 * Drives the Download button through both folder pickers and checks the files written, the
 * requests the server logged and the messages shown. It also covers the error and choice paths: a
 * file the server lacks, a folder that is missing, the overwrite prompt, a new-folder name clash,
 * runtime cookies and cancel. Every test starts a TestHost against a fresh FileServer that holds a
 * text file and a 5000-byte binary. With folderChooser=2 the save dialog is used; otherwise the
 * FolderTree dialog appears. AFTER_TRIAL allows time for the trial wait before the download's
 * messages show.
 */
package com.lornetor.mydownloader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornetor.mydownloader.folderchooser.FolderTree;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Download to a folder, through the folder chooser or the save dialog, and the error paths they rest on. */
class DownloadToFolderTest {
	/** The trial dialog runs its 10 seconds before every download. */
	private static final long AFTER_TRIAL = 30000;

	@TempDir
	Path folder;
	private FileServer server;
	private final byte[] text = "hello world\n".getBytes(StandardCharsets.UTF_8);
	private final byte[] binary = new byte[5000];

	@BeforeEach
	void serve() throws Exception {
		// MessageBundle falls back to the default locale when no language parameter is given, so
		// this pins the English texts the tests match.
		Locale.setDefault(Locale.ENGLISH);
		for (int i = 0; i < binary.length; i++) {
			// The cast wraps modulo 256, e.g. i=9 gives 279, stored as 23, so the body spans many
			// byte values and a shifted or cut copy would differ.
			binary[i] = (byte) (i * 31);
		}
		server = new FileServer();
		server.files.put("/a.txt", text);
		server.files.put("/pics/b.bin", binary);
	}

	@AfterEach
	void stop() {
		server.close();
	}

	@Test
	void downloadsToTheFolderChosenInTheFolderChooser() throws Exception {
		// The #:# form fetches pics/b.bin but saves it as images/b.bin, which the later read of
		// folder.resolve("images/b.bin") checks; done.html is resolved against the server base
		// once the download succeeds.
		TestHost host = TestHost.start(server.base(), "files", "a.txt;pics/b.bin#:#images/b.bin",
				"selectAllFiles", "true", "currentDirectory", folder.toString(), "cookie", "sid=42",
				"successURL", "done.html", "target", "_top");
		host.pressDownload();

		JDialog chooser = Ui.awaitDialog(FolderTree.class, 10000);
		FolderTree tree = Ui.onEdt(() -> Ui.find(chooser, FolderTree.class, t -> true));
		// The tree selects currentDirectory asynchronously, so the test waits for the selected
		// node's text to equal the folder before pressing OK.
		Ui.await("currentDirectory selected", 10000,
				() -> folder.toString().equals(String.valueOf(tree.getLastSelectedPathComponent())));
		Ui.press(chooser, "OK");

		Ui.await("successURL shown", AFTER_TRIAL, () -> !host.shownDocuments.isEmpty());
		// Each shown document is recorded as the resolved URL, a space, then the target.
		assertEquals(List.of(server.base() + "done.html _top"), host.shownDocuments);
		assertArrayEquals(text, Files.readAllBytes(folder.resolve("a.txt")));
		assertArrayEquals(binary, Files.readAllBytes(folder.resolve("images/b.bin")));
		// Both requests carry the cookie parameter as their Cookie header, in the order the files
		// are listed.
		assertEquals(List.of("/a.txt Cookie: sid=42", "/pics/b.bin Cookie: sid=42"), server.requests);
	}

	@Test
	void aNewFolderNamedLikeAPlainFileKeepsTheSelectedFolder() throws Exception {
		Files.createDirectory(folder.resolve("sub"));
		// notes is a plain file, so creating a folder of that name must fail with the clash
		// message.
		Files.write(folder.resolve("notes"), text);
		TestHost host = TestHost.start(server.base(), "files", "a.txt", "currentDirectory", folder.toString());
		host.pressDownload();

		JDialog chooser = Ui.awaitDialog(FolderTree.class, 10000);
		FolderTree tree = Ui.onEdt(() -> Ui.find(chooser, FolderTree.class, t -> true));
		Ui.await("currentDirectory selected", 10000,
				() -> folder.toString().equals(String.valueOf(tree.getLastSelectedPathComponent())));
		JButton newFolder = Ui.onEdt(() -> Ui.find(chooser, JButton.class,
				b -> "Create new folder".equals(b.getToolTipText())));
		SwingUtilities.invokeLater(newFolder::doClick);
		JDialog nameDialog = Ui.awaitDialog(JTextField.class, 5000);
		Ui.onEdt(() -> {
			Ui.find(nameDialog, JTextField.class, f -> true).setText("notes");
			return null;
		});
		Ui.press(nameDialog, "OK");
		Ui.awaitMessage("Folder already exists", "OK", 5000);

		Thread.sleep(1000);
		// After the clash the tree still selects the starting folder, not the failed name.
		assertEquals(folder.toString(), Ui.onEdt(() -> String.valueOf(tree.getLastSelectedPathComponent())));
		Ui.press(chooser, "Cancel");
	}

	@Test
	void theRuntimesCookiesGoInsteadOfTheCookieParameter() throws Exception {
		CookieManager cookies = new CookieManager();
		HttpCookie cookie = new HttpCookie("a", "1");
		cookie.setPath("/");
		cookie.setVersion(0);
		cookies.getCookieStore().add(new URI(server.base()), cookie);
		// Installs a runtime cookie store holding a=1 for the server; the finally block removes it
		// so later tests send no runtime cookie.
		CookieHandler.setDefault(cookies);
		try {
			TestHost host = TestHost.start(server.base(), "files", "a.txt", "folderChooser", "2", "cookie", "sid=42");
			host.pressDownload();
			Ui.approveSaveDialog(folder.toFile());
			Ui.awaitMessage("Download completed.", "OK", AFTER_TRIAL);
		} finally {
			CookieHandler.setDefault(null);
		}
		// HttpURLConnection joins the handler's cookies to the header the applet sets: "a=1;a=1".
		assertEquals(1, server.requests.size());
		// The header starts with the store's cookie and lacks sid=42, so the runtime's cookies
		// replace the cookie parameter rather than join it.
		assertTrue(server.requests.get(0).startsWith("/a.txt Cookie: a=1"), server.requests.get(0));
		assertFalse(server.requests.get(0).contains("sid=42"), server.requests.get(0));
	}

	@Test
	void downloadsToTheFolderChosenInTheSaveDialog() throws Exception {
		TestHost host = TestHost.start(server.base(), "files", "a.txt", "folderChooser", "2");
		host.pressDownload();
		Ui.approveSaveDialog(folder.toFile());

		assertEquals("Download completed.", Ui.awaitMessage("Download", "OK", AFTER_TRIAL));
		assertArrayEquals(text, Files.readAllBytes(folder.resolve("a.txt")));
	}

	@Test
	void reportsAFileTheServerDoesNotHold() throws Exception {
		TestHost host = TestHost.start(server.base(), "files", "missing.txt", "folderChooser", "2");
		host.pressDownload();
		Ui.approveSaveDialog(folder.toFile());

		// The server answers 404 for a path it does not hold, and the message carries that code.
		assertEquals("File 'missing.txt' cannot be found [response code: 404].",
				Ui.awaitMessage("missing.txt", "OK", AFTER_TRIAL));
	}

	@Test
	void reportsAFolderThatDoesNotExist() throws Exception {
		TestHost host = TestHost.start(server.base(), "files", "a.txt", "folderChooser", "2");
		host.pressDownload();
		File missing = folder.resolve("missing").toFile();
		Ui.approveSaveDialog(missing);

		assertEquals("Directory '" + missing.getPath() + "' does not exist.",
				Ui.awaitMessage("missing", "OK", 10000));
		// The folder check comes before any request, so the server log stays empty.
		assertTrue(server.requests.isEmpty());
	}

	@Test
	void noSkipsAnExistingFileInThatDownloadOnly() throws Exception {
		server.files.put("/b.txt", text);
		byte[] old = "old".getBytes(StandardCharsets.UTF_8);
		Files.write(folder.resolve("a.txt"), old);
		TestHost host = TestHost.start(server.base(), "files", "a.txt;b.txt", "selectAllFiles", "true",
				"folderChooser", "2");

		host.pressDownload();
		Ui.approveSaveDialog(folder.toFile());
		// Answering No skips a.txt in this run only: its old content stays while b.txt is written.
		Ui.awaitMessage("a.txt", "No", AFTER_TRIAL);
		Ui.awaitMessage("Download completed.", "OK", AFTER_TRIAL);
		assertArrayEquals(old, Files.readAllBytes(folder.resolve("a.txt")));
		assertArrayEquals(text, Files.readAllBytes(folder.resolve("b.txt")));

		// The second run shows that the skip did not stick, since getFiles enables each selected
		// file again; Yes to all then overwrites a.txt.
		host.pressDownload();
		Ui.approveSaveDialog(folder.toFile());
		Ui.awaitMessage("a.txt", "Yes to all", AFTER_TRIAL);
		Ui.awaitMessage("Download completed.", "OK", AFTER_TRIAL);
		assertArrayEquals(text, Files.readAllBytes(folder.resolve("a.txt")));
	}

	@Test
	void cancelBeforeTheFirstFileClosesTheProgressAndStops() throws Exception {
		server.heldPath = "/a.txt";
		server.files.put("/b.txt", text);
		TestHost host = TestHost.start(server.base(), "files", "a.txt;b.txt", "selectAllFiles", "true",
				"folderChooser", "2");
		host.pressDownload();
		Ui.approveSaveDialog(folder.toFile());

		// Cancel is pressed only once the a.txt request is known to be held at the server, so the
		// download is cancelled mid-transfer.
		assertTrue(server.arrived.await(AFTER_TRIAL, TimeUnit.MILLISECONDS));
		JDialog progress = Ui.awaitDialog(d -> "Progress:".equals(d.getTitle()), 5000);
		Ui.press(progress, "Cancel");
		Ui.awaitHidden(progress, 5000);
		// The held request is freed after cancel; b.txt still unrequested a second later shows the
		// loop stopped.
		server.release.countDown();
		Thread.sleep(1000);
		assertFalse(server.requested("/b.txt"));
	}
}
