package com.lornetor.mydownloader.dialog;

import com.lornetor.mydownloader.utils.FileSizes;
import com.lornetor.mydownloader.utils.MessageBundle;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Asks whether an existing file should be replaced. It returns 1 for yes, 2 for yes to all, 3 for
 * no and 4 for cancel or anything else.
 */
public final class FileOverwriteDialog {

    /** Dialog for asking about the overwrite action. */
    private JDialog dialog = null;

    /** Option pane of the dialog; displays Yes/No buttons only. */
    private JOptionPane yesNoPane = null;

    /** Option pane of the dialog; displays Yes/Yes to all/No/Cancel buttons. */
    private JOptionPane allOptionPane = null;

    /** The frame that is the owner of this dialog. */
    private Frame owner = null;

    /** Label for the yes button. */
    private String yesLabel = null;

    /** Label for the yes to all button. */
    private String yesToAllLabel = null;

    /** Label for the no button. */
    private String noLabel = null;

    /** Label for the cancel button. */
    private String cancelLabel = null;

    /** Message bundle for getting the labels. */
    private MessageBundle messages = null;

    /**
     * Creates and initializes the dialog.
     *
     * @param owner    The frame that owns this dialog.
     */
    public FileOverwriteDialog(Frame owner) {

        super();

        // Save the owner.
        this.owner = owner;

        // Get the message bundle.
        messages = MessageBundle.getInstance();

        // Get the labels.
        yesLabel = messages.getString("yes");
        yesToAllLabel = messages.getString("yes_to_all");
        noLabel = messages.getString("no");
        cancelLabel = messages.getString("cancel");

        // Set the option pane.
        allOptionPane = new JOptionPane(
                                "",
                                JOptionPane.QUESTION_MESSAGE,
                                JOptionPane.OK_CANCEL_OPTION,
                                null,
                                new String[] {yesLabel, yesToAllLabel,
                                              noLabel, cancelLabel},
                                yesLabel);

        // The same labels are shared by both panes, so the comparisons in askOverwrite work
        // whichever pane was shown.
        yesNoPane = new JOptionPane(
                                "",
                                JOptionPane.QUESTION_MESSAGE,
                                JOptionPane.OK_CANCEL_OPTION,
                                null,
                                new String[] {yesLabel, noLabel},
                                yesLabel);
    }

    /**
     * The file is expected to exist. For a missing file, lastModified and length are both 0, so
     * the dialog would show the epoch time and a zero size.
     */
    public final int askOverwrite(File file, boolean allowYesToAll) {

        // We'll display the time in default format for the default locale.
        DateFormat dateTime = DateFormat.getDateTimeInstance();

        String time = dateTime.format(new Date(file.lastModified()));

        String message = messages.getString("file_already_exists");

        // replaceFirst treats the file name as a regex replacement string, so a name containing a
        // dollar sign or a backslash is interpreted rather than copied.
        message = message.replaceFirst("<filename>", file.getName());

        message += "\n";

        message += messages.getString("replace_existing_file");

        message += "\n\n";

        message += messages.getString("size");

        message += " \t\t\t" + FileSizes.formatSize(file.length());

        message += "\n";

        message += messages.getString("last_modified");

        message += " " + time;

        message += "\n\n";

        if (allowYesToAll) {
            allOptionPane.setMessage(message);
            // A new dialog is created on every call, but the pane is reused, so its value is
            // overwritten by each answer.
            dialog = allOptionPane.createDialog(owner, messages.getString("file_exists"));
        }
        else {
            yesNoPane.setMessage(message);
            dialog = yesNoPane.createDialog(owner, messages.getString("file_exists"));
        }

        // Adjust the size of the dialog.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = dialog.getSize();

        if (dialogSize.height > screenSize.height) {
            dialogSize.height = screenSize.height;
        }
        if (dialogSize.width > screenSize.width) {
            dialogSize.width = screenSize.width;
        }

        dialog.setLocation((screenSize.width - dialogSize.width) / 2,
                (screenSize.height - dialogSize.height) / 2);

        // With closing disabled, the pane value is always one of the option labels once the dialog
        // returns, so toString never sees null.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.setVisible(true);
        dialog.dispose();

        // Process the values returned.
        Object pressed = null;

        if (allowYesToAll) {
            pressed = allOptionPane.getValue();
        }
        else {
            pressed = yesNoPane.getValue();
        }

        // The answer is matched by label text, so two identical translated labels would make the
        // later ones unreachable.
        if (pressed.toString().equals(yesLabel)) {
            return 1;
        }
        else if (pressed.toString().equals(yesToAllLabel)) {
            return 2;
        }
        else if (pressed.toString().equals(noLabel)) {
            return 3;
        }
        else {
            return 4;
        }
    }
}
