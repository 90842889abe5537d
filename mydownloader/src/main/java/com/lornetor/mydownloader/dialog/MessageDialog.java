package com.lornetor.mydownloader.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Shows one modal message at a time, centred on the screen rather than over the owner frame.
 */
public final class MessageDialog {

    private Frame owner = null;
    private JDialog dialog = null;
    private JOptionPane optionPane = null;

    /**
     * Creates the dialog.
     *
     * @param owner the owner we belong to.
     */
    public MessageDialog(Frame owner) {
        super();

        this.owner = owner;
    }

    /**
     * Shows the dialog.
     *
     * @param text the text to display.
     * @param caption the caption to display.
     * @param type the type of the dialog.
     */
    public final void showMessage(String text, String caption, int type) {
        optionPane = new JOptionPane(text, type);
        dialog = optionPane.createDialog(owner, caption);

        // Adjust the size of the dialog.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = dialog.getSize();

        if (dialogSize.height > screenSize.height) {
            dialogSize.height = screenSize.height;
        }
        if (dialogSize.width > screenSize.width) {
            dialogSize.width = screenSize.width;
        }

        // The dialog size is clamped to the screen first so the computed origin never goes
        // negative; for example, a 1200-wide dialog on a 1024-wide screen is placed at x 0.
        dialog.setLocation((screenSize.width - dialogSize.width) / 2,
                (screenSize.height - dialogSize.height) / 2);

        // The window close button does nothing, so the dialog can only be dismissed through an
        // option button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.setVisible(true);
        dialog.dispose();
    }
}
