/*
 * Runs copy and drag end to end against a local FileServer that holds two files, with a TestHost
 * whose selectAllFiles parameter selects both rows. The Ctrl+C test sends a key release on the
 * event thread and then reads the file list from the system clipboard. The drag test moves the
 * real pointer with a Robot and captures the transferable at drop time through listeners on the
 * default DragSource. Both tests check the downloaded names, and the copy test also compares each
 * file's bytes with what the server served.
 */
package com.lornetor.mydownloader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Copy and drag: the selected files downloaded to a temp folder and handed on. */
class CopyAndDragTest {
	private FileServer server;
	/**
	 * The two bodies differ, so comparing contents also shows that each name holds its own file
	 * rather than a copy of the other.
	 */
	private final byte[] first = "first\n".getBytes(StandardCharsets.UTF_8);
	private final byte[] second = "second file\n".getBytes(StandardCharsets.UTF_8);
	private TestHost host;

	@BeforeEach
	void start() throws Exception {
		server = new FileServer();
		server.files.put("/a.txt", first);
		server.files.put("/b.txt", second);
		// selectAllFiles=true leaves both rows selected, which is why both a.txt and b.txt are the
		// expected result of copy and of drag.
		host = TestHost.start(server.base(), "files", "a.txt;b.txt", "selectAllFiles", "true");
	}

	@AfterEach
	void stop() {
		server.close();
	}

	/**
	 * Collecting names into a set makes the assertions independent of the order in which the
	 * clipboard or the drag lists the files.
	 */
	private static Set<String> names(List<File> files) {
		Set<String> names = new TreeSet<>();
		files.forEach(f -> names.add(f.getName()));
		return names;
	}

	@Test
	void ctrlCPutsTheSelectedFilesOnTheClipboard() throws Exception {
		DownloadTable table = host.table();
		// A KEY_RELEASED with CTRL_DOWN_MASK and VK_C matches the check in
		// CopyKeyListener.keyReleased; the download it starts ends by setting the clipboard, which
		// the next line polls for.
		SwingUtilities.invokeLater(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_RELEASED,
				System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, 'c')));

		List<File> files = Ui.awaitClipboardFiles(30000);
		assertEquals(Set.of("a.txt", "b.txt"), names(files));
		for (File file : files) {
			assertArrayEquals(file.getName().equals("a.txt") ? first : second, Files.readAllBytes(file.toPath()));
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void draggingASelectedRowDragsAllSelectedFiles() throws Exception {
		CompletableFuture<List<File>> dragged = new CompletableFuture<>();
		CompletableFuture<Void> started = new CompletableFuture<>();
		// The first drag motion event completes started, which ends the wiggling loop below.
		DragSource.getDefaultDragSource().addDragSourceMotionListener(e -> started.complete(null));
		DragSource.getDefaultDragSource().addDragSourceListener(new DragSourceAdapter() {
			public void dragDropEnd(DragSourceDropEvent e) {
				try {
					// The list is read at drop end from the transferable the drag carried, so it
					// shows exactly which files the drag handed on.
					dragged.complete((List<File>) e.getDragSourceContext().getTransferable()
							.getTransferData(DataFlavor.javaFileListFlavor));
				} catch (Exception failure) {
					dragged.completeExceptionally(failure);
				}
			}
		});
		DownloadTable table = host.table();
		Point row = Ui.onEdt(() -> {
			// Row 1 is the second row and is already selected, so pressing it checks that a press
			// on a selected row keeps the two-row selection for the drag.
			Rectangle cell = table.getCellRect(1, 0, true);
			Point point = new Point(cell.x + 40, cell.y + cell.height / 2);
			SwingUtilities.convertPointToScreen(point, table);
			return point;
		});

		Robot robot = new Robot();
		robot.setAutoDelay(50);
		robot.mouseMove(row.x, row.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// Along the row, so that the motion selects no other row.
		for (int step = 1; step <= 10; step++) {
			robot.mouseMove(row.x + step * 5, row.y);
		}
		// The trial dialog and the download run before the drag starts, with the button held.
		long end = System.currentTimeMillis() + 40000;
		// The x position alternates by one pixel every 200 ms, so motion events keep arriving
		// while the button is held, until the drag starts or 40 seconds pass.
		for (int step = 0; !started.isDone() && System.currentTimeMillis() < end; step++) {
			robot.mouseMove(row.x + 50 + step % 2, row.y);
			Thread.sleep(200);
		}
		robot.mouseMove(row.x + 150, row.y + 100);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);

		// A failure inside dragDropEnd completes the future exceptionally, so get rethrows it; the
		// 20-second limit bounds a drop that never ends.
		List<File> files = dragged.get(20, TimeUnit.SECONDS);
		assertNotNull(files);
		assertEquals(Set.of("a.txt", "b.txt"), names(files));
	}
}
