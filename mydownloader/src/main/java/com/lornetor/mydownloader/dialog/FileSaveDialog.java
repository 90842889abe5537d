package com.lornetor.mydownloader.dialog;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * The save dialog of the look and feel, limited to folders, for folderChooser=2.
 */
public final class FileSaveDialog {

    /** The chooser that shows the folders. */
    private JFileChooser chooser = null;

    /**
     * Creates the dialog.
     */
    public FileSaveDialog() {
        chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    }

    /**
     * Shows the dialog.
     *
     * @param parent the component that owns the dialog.
     *
     * @return 0 if the user approved a folder, otherwise 1 (cancel) or -1 (error).
     */
    public final int showDialog(Component parent) {
        return chooser.showSaveDialog(parent);
    }

    /**
     * Returns the folder the user picked.
     *
     * @return the folder.
     */
    public final File getSelectedFile() {
        return chooser.getSelectedFile();
    }
}
