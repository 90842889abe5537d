package com.lornetor.mydownloader;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DownloadTable$3 extends KeyAdapter {
	final DownloadTable table;

	DownloadTable$3(DownloadTable table) {
		this.table = table;
	}

	/**
	 * Ctrl+C on the table starts the download instead of copying text.
	 */
	public final void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_C && e.isControlDown()) {
			DownloadTable.startDownload(table);
		}

	}
}
