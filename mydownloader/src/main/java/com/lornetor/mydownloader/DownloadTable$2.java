package com.lornetor.mydownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadTable$2 implements ActionListener {
	final DownloadTable table;

	DownloadTable$2(DownloadTable table) {
		this.table = table;
	}

	/**
	 * Starts the download when the button fires.
	 */
	public final void actionPerformed(ActionEvent event) {
		DownloadTable.startDownload(table);
	}
}
