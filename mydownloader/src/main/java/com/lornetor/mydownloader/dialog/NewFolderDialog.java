package com.lornetor.mydownloader.dialog;

import com.lornetor.mydownloader.utils.MessageBundle;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks the user for a folder name. The name is kept only when the user confirms.
 */
public final class NewFolderDialog {

    /** The name of the folder to create. */
    private String folderName = null;

    /**
     * Asks for the name of the folder.
     *
     * @param owner     the component that owns this dialog.
     *
     * @return 0 if the user pressed OK, 2 otherwise.
     */
    public final int askFolderName(Component owner) {

        MessageBundle messages = MessageBundle.getInstance();

        JPanel contentPane = new JPanel();

        JTextField textField = new JTextField();

        textField.setMargin(new Insets(2, 0, 2, 0));

        JLabel label = new JLabel(
                messages.getString("enter_folder_name") + ":");

        // Two rows are used so the label sits above the text field.
        contentPane.setLayout(new GridLayout(2, 0, 5, 5));
        contentPane.add(label);
        contentPane.add(textField);

        Object[] options = new Object[] {
                                messages.getString("ok"),
                                messages.getString("cancel") };

        JOptionPane optionPane = new JOptionPane(
                                    contentPane,
                                    JOptionPane.QUESTION_MESSAGE,
                                    JOptionPane.YES_NO_OPTION,
                                    null,
                                    options,
                                    options[0]);

        JDialog dialog = optionPane.createDialog(owner, messages.getString("create_new_folder"));

        // Closing is disabled so the only way out is OK or cancel, which keeps the value non-null
        // below.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        // Focus is requested once the dialog is shown, because a request made before it is visible
        // has no effect.
        dialog.addComponentListener(new ComponentAdapter() {
            private final JTextField focusField = textField;
            public final void componentShown(ComponentEvent e) {
                focusField.requestFocus();
            }
        });

        dialog.setVisible(true);
        dialog.dispose();

        // Process the returned value. First, determine what kind of value was
        // returned.
        Object selected = optionPane.getValue();
        if (selected.toString().equals(options[0])) {
            // User pressed ok.
            folderName = textField.getText();
            return JOptionPane.OK_OPTION;
        }
        else {
            // User canceled.
            return JOptionPane.CANCEL_OPTION;
        }
    }

    /**
     * Returns the name of the folder.
     *
     * @return the name of the folder.
     */
    public final String getFolderName() {
        return folderName;
    }
}
