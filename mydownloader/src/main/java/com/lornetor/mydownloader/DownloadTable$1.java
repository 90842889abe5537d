package com.lornetor.mydownloader;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DownloadTable$1 extends MouseAdapter {
	final DownloadTable table;

	DownloadTable$1(DownloadTable table) {
		this.table = table;
	}

	/**
	 * A single click on the header toggles all rows between enabled and disabled, then repaints
	 * the header so it shows the new state.
	 */
	public final void mouseReleased(MouseEvent e) {
		int clickCount;
		if ((clickCount = e.getClickCount()) == 1) {
			if (DownloadTable.isAllSelected(this.table)) {
				this.table.setAllEnabled(false);
				DownloadTable.setAllSelected(this.table, false);
			} else {
				this.table.setAllEnabled(true);
				DownloadTable.setAllSelected(this.table, true);
			}

			this.table.getTableHeader().repaint();
		}

	}
}
