/*
 * Exposes a list of DownloadFile objects to a JTable as read-only rows under one localized
 * filename column; each cell returns the whole row object, so the renderer can read its name and
 * URL.
 */
package com.lornetor.mydownloader;

import com.lornetor.mydownloader.utils.MessageBundle;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public final class FileTableModel extends AbstractTableModel {
	private String[] columnNames = new String[1];
	private List rows = null;

	public FileTableModel(List files) {
		this.rows = files;
		this.columnNames[0] = MessageBundle.getInstance().getString("filename");
	}

	public final int getColumnCount() {
		return this.columnNames.length;
	}

	public final int getRowCount() {
		return this.rows.size();
	}

	public final String getColumnName(int col) {
		return this.columnNames[col];
	}

	public final Object getValueAt(int rowIndex, int columnIndex) {
		return this.rows.get(rowIndex);
	}

	/**
	 * The column type comes from the first row's object, which lets the table pick the renderer
	 * registered for that class.
	 */
	public final Class getColumnClass(int c) {
		return this.getValueAt(0, c).getClass();
	}

	public final boolean isCellEditable(int row, int col) {
		return false;
	}
}
