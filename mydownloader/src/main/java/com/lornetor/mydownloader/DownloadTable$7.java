package com.lornetor.mydownloader;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DownloadTable$7 extends MouseAdapter {
	final DownloadTable table;

	DownloadTable$7(DownloadTable table) {
		this.table = table;
	}

	/**
	 * Both press and release are forwarded to handleMouse, because popup triggers fire on either
	 * one depending on the platform.
	 */
	public final void mousePressed(MouseEvent e) {
		this.table.handleMouse(e);
	}

	public final void mouseReleased(MouseEvent e) {
		this.table.handleMouse(e);
	}
}
