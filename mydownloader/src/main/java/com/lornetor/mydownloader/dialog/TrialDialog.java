/*
 * Shows a modal trial notice with a single option button and hides it after a ten-second countdown
 * run on a separate thread. The caller blocks in setVisible until the button is pressed, the
 * window is closed or the countdown hides the dialog, then gets 10001 for the button and 10000
 * otherwise.
 */
package com.lornetor.mydownloader.dialog;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public final class TrialDialog extends JOptionPane {

    static public int showTrialDialog (Component parent) {

        Object[] options = {"www.vendor.example"};

        JOptionPane pane = new JOptionPane(
                 "Example Vendor\n\n" +
                 "This is a trial version.\n" +
                 "To remove this dialog buy the full version.\n\n",
                 JOptionPane.INFORMATION_MESSAGE,
                 JOptionPane.DEFAULT_OPTION,
                 null,
                 options
                        );

        // Create the dialog.
        final JDialog dialog = pane.createDialog(parent, "Download will start after: 10 seconds");

        Runnable countdown = new Runnable() {

            public void run () {

                try {
                    int seconds = 10;

                    while (seconds >= 0) {
                        // The first pass skips the sleep so the title shows 10 at once; each later
                        // pass sleeps one second, so titles run from 10 down to 0 over about ten
                        // seconds.
                        if (seconds != 10) {
                            Thread.sleep(1000);
                        }

                        if (dialog.isVisible()) {
                            dialog.setTitle("Time left: " + seconds + " seconds");
                        }

                        seconds--;
                    }

                    // Hiding the dialog releases the blocking setVisible call with no option
                    // chosen, so the caller gets 10000.
                    if (dialog.isVisible()) {
                        dialog.setVisible(false);
                    }

                }
                catch (Throwable e) {

                }
            }
        };

        Thread t = new Thread(countdown);

        t.start();

        dialog.setVisible(true);

        // The value is null when the dialog was closed by the window button.
        if ("www.vendor.example".equals(pane.getValue())) {
            return 10001;
        }
        else {
            return 10000;
        }

    }

}
