/*
 * Draws a DownloadFile cell as its name with an icon that IconLoader picks from that name, and
 * adds the full source URL as a tooltip when showToolTip is true or absent.
 */
package com.lornetor.mydownloader;

import com.lornetor.mydownloader.utils.AppletParameters;
import com.lornetor.mydownloader.utils.IconLoader;

import java.awt.Component;
import java.io.File;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class FileCellRenderer extends DefaultTableCellRenderer {
	private IconLoader iconProvider = null;

	public FileCellRenderer() {
		this.iconProvider = new IconLoader();
	}

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// The base call sets the selection and focus colours first, and the lines below then
		// replace its text and icon.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		DownloadFile downloadFile = (DownloadFile) value;
		String filename = downloadFile.getName();
		this.setText(filename);
		this.setIcon(this.iconProvider.getIcon(new File(filename)));

		if (AppletParameters.getBoolean("showToolTip", true)) {
			this.setToolTipText(downloadFile.getUrl().toExternalForm());
		}
		return this;
	}
}
