/*
 * Checks the header's select-all toggle and the thumbnail preview. A synthetic header click goes
 * through HeaderClickListener, and the header renderer is then asked directly for the icon it now
 * draws. The thumbnail test serves PNG images and reads ImagePreview's private image field by
 * reflection to learn the width of what the preview holds.
 */
package com.lornetor.mydownloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornetor.mydownloader.dialog.ImagePreview;
import com.lornetor.mydownloader.icons.DownTriangleIcon;
import com.lornetor.mydownloader.icons.UpTriangleIcon;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

/** Select all from the header, and thumbnails. */
class HeaderAndThumbnailTest {

	private static Icon clickHeader(DownloadTable table) throws Exception {
		return Ui.onEdt(() -> {
			JTableHeader header = table.getTableHeader();
			// A release with click count 1 is what HeaderClickListener acts on; the renderer is
			// called after it, so the icon reflects the new allSelected state.
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
					20, 5, 1, false, MouseEvent.BUTTON1));
			JLabel shown = (JLabel) header.getDefaultRenderer().getTableCellRendererComponent(table,
					table.getColumnName(0), false, false, -1, 0);
			return shown.getIcon();
		});
	}

	@Test
	void headerClicksSelectAllRowsThenNone() throws Exception {
		TestHost host = TestHost.start("http://127.0.0.1:9/", "files", "a.txt;b.txt;c.txt");
		DownloadTable table = host.table();
		// The table starts with one selected row and allSelected false, so the first click selects
		// all three rows and shows the up triangle.
		assertEquals(1, (int) Ui.onEdt(table::getSelectedRowCount));

		assertTrue(clickHeader(table) instanceof UpTriangleIcon);
		assertEquals(3, (int) Ui.onEdt(table::getSelectedRowCount));

		// The second click finds allSelected true, clears the selection and switches to the down
		// triangle.
		assertTrue(clickHeader(table) instanceof DownTriangleIcon);
		assertEquals(0, (int) Ui.onEdt(table::getSelectedRowCount));
	}

	/** Waits until the preview holds an image of the width. */
	private static void awaitPreviewWidth(ImagePreview preview, int width) throws Exception {
		Field image = ImagePreview.class.getDeclaredField("image");
		image.setAccessible(true);
		// Polls until the preview holds an image of the given width, failing after 10 seconds.
		Ui.await("a preview " + width + " px wide", 10000, () -> {
			ImageIcon icon = (ImageIcon) image.get(preview);
			return icon != null && icon.getIconWidth() == width;
		});
	}

	@Test
	void selectingARowShowsItsThumbnail() throws Exception {
		try (FileServer server = new FileServer()) {
			server.files.put("/a.png", FileServer.png(40, 30));
			server.files.put("/thumbs/b.png", FileServer.png(180, 120));
			TestHost host = TestHost.start(server.base(), "files", "a.png;b.txt", "showThumbNailsInApplet", "true",
					"thumbnail_2", "thumbs/b.png");
			ImagePreview preview = Ui.onEdt(() -> Ui.find(host.applet.getContentPane(), ImagePreview.class, p -> true));

			// The first row has no thumbnail, so its own URL is shown, at its own size.
			awaitPreviewWidth(preview, 40);

			DownloadTable table = host.table();
			Ui.onEdt(() -> {
				table.select(1, 1);
				return null;
			});
			// The 180-pixel thumbnail is held at 90 pixels wide, while the 40-pixel image of the
			// first row kept its own width.
			awaitPreviewWidth(preview, 90);
			// thumbnail_2 applies to the second row, and the server log shows its URL was fetched
			// instead of b.txt.
			assertTrue(server.requested("/thumbs/b.png"));
		}
	}
}
