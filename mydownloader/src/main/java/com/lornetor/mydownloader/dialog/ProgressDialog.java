package com.lornetor.mydownloader.dialog;

import com.lornetor.mydownloader.MyDownloader;
import com.lornetor.mydownloader.listeners.DownloadListener;
import com.lornetor.mydownloader.utils.FileSizes;
import com.lornetor.mydownloader.utils.MessageBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * A modal dialog that polls a DownloadListener every 50 ms. It closes itself when the listener
 * reports it is finished.
 */
public final class ProgressDialog extends JDialog {

    /** The status label. */
    private JLabel statusLabel = null;
    private JLabel statusValue = new JLabel("");

    /** The currently retrieved file label. */
    private JLabel fileLabel = null;
    private JLabel fileValue = new JLabel("");

    /** The general information about downloaded files. */
    private JLabel filesLabel = null;

    /** The progress status of the download in terms of percentage. */
    private JLabel progressLabel = null;

    /** The tracking bytes label. */
    private JLabel bytesLabel = null;

    /** The bytes downloaded. */
    private JLabel bytesValue = new JLabel("");

    /** The cancel button. */
    private JButton cancelButton = null;

    /** The panel containing the buttons. */
    private JPanel buttonPanel = new JPanel();
    private JPanel buttonWrapper = new JPanel();

    /** The panel containing the non-button information. */
    private JPanel infoPanel = new JPanel();

    /** The main panel containing all the rest. */
    private JPanel contentPanel = new JPanel();

    /** The progress in percent. */
    private JProgressBar percentBar = new JProgressBar(0, 100);

    /** Info about the number of files downloaded. */
    private JProgressBar filesBar = new JProgressBar(0, 100);

    /** The timer for updating this dialog. */
    private Timer updateTimer = null;

    /** The listener that handles the status information. */
    private DownloadListener listener = null;

    /** The message bundle for retrieving the translations of labels. */
    private MessageBundle messages = null;

    /** Flag to indicate whether the download is cancelled. */
    private boolean cancelled = false;

    /** The associated downloader. */
    private MyDownloader downloader = null;

    /**
     * Creates the dialog.
     *
     * @param downloader the downloader.
     * @param l the listener.
     */
    public ProgressDialog(MyDownloader downloader, DownloadListener l) {
        // Because the dialog is modal, setVisible in display blocks the caller until onCancel or
        // onFinished hides it.
        super(downloader.getParentFrame(), true);

        // Set the main properties.
        setModal(true);

        // Save the listener and the downloader.
        messages = MessageBundle.getInstance();
        listener = l;
        this.downloader = downloader;

        // Set the title of the dialog.
        setTitle(messages.getString("progress"));

        // Make the labels.
        statusLabel = new JLabel(messages.getString("status") + "        ");
        fileLabel = new JLabel(messages.getString("file") + " ");
        filesLabel = new JLabel(messages.getString("files") + " ");
        progressLabel = new JLabel(messages.getString("progress") + " ");
        bytesLabel = new JLabel(messages.getString("bytes_retrieved") + " ");

        // Set the info panel.
        infoPanel.setLayout(new GridLayout(5, 2, 5, 5));

        infoPanel.add(statusLabel);
        infoPanel.add(statusValue);
        infoPanel.add(fileLabel);
        infoPanel.add(fileValue);
        infoPanel.add(filesLabel);
        infoPanel.add(filesBar);
        infoPanel.add(progressLabel);
        infoPanel.add(percentBar);
        infoPanel.add(bytesLabel);
        infoPanel.add(bytesValue);
        infoPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // Set the cancel button.
        cancelButton = new JButton(messages.getString("cancel"));

        // Put the button in the buttonPanel.
        buttonWrapper.setLayout(new GridLayout(0, 1, 5, 5));
        buttonWrapper.add(cancelButton);
        buttonPanel.add(buttonWrapper);

        // Set up the layout of the content panel.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setBorder(BorderFactory.createCompoundBorder(
                               BorderFactory.createEmptyBorder(5, 5, 5, 5),
                               BorderFactory.createEtchedBorder()));
        contentPanel.add(infoPanel, BorderLayout.CENTER);

        // Implement the listener.
        ActionListener listener = new ActionListener() {
            final ProgressDialog dialog = ProgressDialog.this;

            public final void actionPerformed(ActionEvent e) {
                dialog.onCancel();
            }
        };

        cancelButton.addActionListener(listener);

        // Add the panels.
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // pack must run before getSize, otherwise the size is zero and the centring would be
        // wrong.
        pack();

        // Set the location of the dialog.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();

        if (dialogSize.height > screenSize.height) {
            dialogSize.height = screenSize.height;
        }
        if (dialogSize.width > screenSize.width) {
            dialogSize.width = screenSize.width;
        }

        setLocation((screenSize.width - dialogSize.width) / 2,
                    (screenSize.height - dialogSize.height) / 2);
    }

    /**
     * Displays the dialog.
     */
    public final void display() {

        percentBar.setStringPainted(true);
        filesBar.setStringPainted(true);

        // Create the timer for updating the status of the dialog.
        updateTimer = new Timer(50, new ActionListener() {
            final ProgressDialog dialog = ProgressDialog.this;

            public final void actionPerformed(ActionEvent e) {

                if (! dialog.listener.getFinished()
                   ) {

                    // Set the label values.
                    dialog.statusValue.setText(dialog.listener.getStatus());
                    dialog.fileValue.setText(dialog.listener.getCurrentFileName());

                    // A percentage above 100 signals that the size is unknown, so the bar switches
                    // to indeterminate mode.
                    if (dialog.listener.getPercentComplete() > 100) {
                        // We keep the bar busy.
                        dialog.percentBar.setIndeterminate(true);
                        dialog.percentBar.setString("");
                    }
                    else {
                        dialog.percentBar.setIndeterminate(false);
                        // We have a real progress value.
                        dialog.percentBar.setValue(dialog.listener.
                                                          getPercentComplete());
                        dialog.percentBar.setString(
                            dialog.listener.getPercentComplete() + "%");
                    }

                    // The files bar shows downloaded divided by total, times 100; for example, 3
                    // of 12 files gives 25. With a total of 0 the division yields NaN or infinity,
                    // and the int cast turns that into 0 or the maximum int value.
                    dialog.filesBar.setValue((int) ((double) dialog.listener.
                                                         getStartedCount() /
                           (double) dialog.listener.getTotalFiles() *
                           100));

                    dialog.filesBar.setString(
                       dialog.listener.getStartedCount() + " " +
                       dialog.messages.getString("of") + " " +
                       dialog.listener.getTotalFiles()
                       );

                    dialog.bytesValue.setText(FileSizes.formatSize(
                                                dialog.listener.getBytesDownloaded()));
                }
                else {
                    // Stop the timer.
                    dialog.updateTimer.stop();

                    // Remove this dialog.
                    dialog.onFinished();
                }
            }
        });

        // The timer is started before setVisible, because setVisible blocks on a modal dialog.
        updateTimer.start();

        setVisible(true);
    }

    /**
     * Called when the cancel button has been pressed.
     */
    private void onCancel() {
        // Remove this dialog and indicate that the process needs to stop.
        cancelled = true;
        // The listener is told to cancel first, so the download stops even though the timer keeps
        // running until the listener reports finished.
        listener.cancel();
        setVisible(false);
    }

    /**
     * Called when the process is done.
     */
    private void onFinished() {

        // Remove this dialog.
        setVisible(false);

        // If the user did not cancel, we have a message to show.
        if (listener.getSucceeded() &&
            !cancelled &&
            !listener.getFailed() &&
            listener.getUsesDialog()) {
            downloader.showSuccessPage();
        }
    }

    /**
     * Shows a message box for the dialog.
     *
     * @param message the message to show.
     */
    public final void showMessage(String message) {
        JOptionPane.showMessageDialog(this, message);
    }
}
