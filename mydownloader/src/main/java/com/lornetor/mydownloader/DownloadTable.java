package com.lornetor.mydownloader;

import com.lornetor.mydownloader.icons.DownTriangleIcon;
import com.lornetor.mydownloader.icons.UpTriangleIcon;
import com.lornetor.mydownloader.listeners.DownloadListener;
import com.lornetor.mydownloader.listeners.DownloadTransferable;
import com.lornetor.mydownloader.utils.AppletParameters;
import com.lornetor.mydownloader.utils.MessageBundle;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.table.TableCellRenderer;

/**
 * The table of files to download. The selected rows are the files that the Download button, Ctrl+C,
 * the popup menu and a drag act on.
 */
public class DownloadTable extends JTable {
	private MyDownloader downloader = null;
	private DownloadFile[] files = null;
	/**
	 * Set by a click on the header, which toggles between all rows and none.
	 */
	private boolean allSelected = false;
	/**
	 * Null when copy and paste is disabled.
	 */
	private JPopupMenu popupMenu = null;

	public DownloadTable(MyDownloader downloader, FileTableModel model, DownloadFile[] files) {
		super(model);
		this.downloader = downloader;
		this.files = files;

		this.getTableHeader().addMouseListener(new HeaderClickListener(this));
		this.getTableHeader().setDefaultRenderer(new HeaderRenderer(this, this.getTableHeader().getDefaultRenderer()));

		if (!AppletParameters.getBoolean("disableCopyAndPaste", false)) {
			this.addKeyListener(new CopyKeyListener(this));
			JMenuItem copyItem = new JMenuItem(MessageBundle.getInstance().getString("copy"));
			copyItem.addActionListener(new CopyActionListener(this));
			this.popupMenu = new JPopupMenu();
			this.popupMenu.add(copyItem);
		}
		this.addMouseListener(new PopupMouseListener(this));

		this.getColumnModel().getColumn(0).setCellRenderer(new FileCellRenderer());

		// With drag enabled, a press on a selected row keeps a multi-row selection for the drag.
		// The drag itself is DragListener's, so the transfer handler exports nothing.
		this.setTransferHandler(new SelectionKeepingHandler());
		this.setDragEnabled(true);
	}

	/**
	 * Returns the files of the selected rows in row order. Each is enabled again, since a file
	 * skipped in one download's overwrite prompt is disabled in place.
	 */
	public final DownloadFile[] getFiles() {
		int[] rows = this.getSelectedRows();
		DownloadFile[] selected = new DownloadFile[rows.length];
		for (int i = 0; i < rows.length; i++) {
			selected[i] = this.files[rows[i]];
			selected[i].setEnabled(true);
		}
		return selected;
	}

	/**
	 * Selects the rows from first to last. An empty list has nothing to select.
	 */
	public final void select(int first, int last) {
		if (this.getRowCount() > 0) {
			this.setRowSelectionInterval(first, last);
		}
	}

	/**
	 * Returns the file of the row, or null when there is no such row.
	 */
	public final DownloadFile getDownloadFile(int row) {
		if (row < 0 || row >= this.files.length) {
			return null;
		}
		return this.files[row];
	}

	static boolean isAllSelected(DownloadTable table) {
		return table.allSelected;
	}

	static void setAllSelected(DownloadTable table, boolean allSelected) {
		table.allSelected = allSelected;
	}

	/**
	 * Selects all rows, or none.
	 */
	public final void setAllEnabled(boolean enabled) {
		if (enabled) {
			this.selectAll();
		} else {
			this.clearSelection();
		}
	}

	/**
	 * Shows the popup menu with the copy item on a popup trigger.
	 */
	public final void handleMouse(MouseEvent e) {
		if (e.isPopupTrigger() && this.popupMenu != null) {
			this.popupMenu.show(this, e.getX(), e.getY());
		}
	}

	/**
	 * Downloads the selected files to a fresh temp folder and puts them on the system clipboard,
	 * as DragListener hands them to a drag.
	 */
	static void startDownload(DownloadTable table) {
		DownloadListener downloadListener = new DownloadListener(false);
		File[] files = downloadListener.download(table.downloader);
		// null: blocked by the free edition or nothing selected
		if (files == null) {
			return;
		}
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
				new DownloadTransferable(files, downloadListener.getDestination()), null);
	}

	static final class HeaderClickListener extends MouseAdapter {
		final DownloadTable table;

		HeaderClickListener(DownloadTable table) {
			this.table = table;
		}

		/**
		 * A single click on the header toggles all rows between enabled and disabled, then repaints
		 * the header so it shows the new state.
		 */
		public final void mouseReleased(MouseEvent e) {
			if (e.getClickCount() == 1) {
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

	static final class CopyActionListener implements ActionListener {
		final DownloadTable table;

		CopyActionListener(DownloadTable table) {
			this.table = table;
		}

		/**
		 * Starts the download when the Copy item fires.
		 */
		public final void actionPerformed(ActionEvent event) {
			DownloadTable.startDownload(table);
		}
	}

	static final class CopyKeyListener extends KeyAdapter {
		final DownloadTable table;

		CopyKeyListener(DownloadTable table) {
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

	static final class PopupMouseListener extends MouseAdapter {
		final DownloadTable table;

		PopupMouseListener(DownloadTable table) {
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

	/**
	 * Draws the look and feel's header with a triangle that shows whether all rows are selected.
	 */
	private static final class HeaderRenderer implements TableCellRenderer {
		private DownloadTable table = null;
		private TableCellRenderer renderer = null;
		private Icon allIcon = new UpTriangleIcon();
		private Icon noneIcon = new DownTriangleIcon();

		HeaderRenderer(DownloadTable table, TableCellRenderer renderer) {
			this.table = table;
			this.renderer = renderer;
		}

		public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			Component component = this.renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus,
					row, column);
			if (component instanceof JLabel) {
				((JLabel) component).setIcon(this.table.allSelected ? this.allIcon : this.noneIcon);
			}
			return component;
		}
	}

	/**
	 * Offers a copy, so that JTable arms a drag on the press, but creates no transferable.
	 */
	private static final class SelectionKeepingHandler extends TransferHandler {
		public final int getSourceActions(JComponent c) {
			return COPY;
		}
	}
}
