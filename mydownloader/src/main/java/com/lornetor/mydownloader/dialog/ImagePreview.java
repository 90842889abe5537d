package com.lornetor.mydownloader.dialog;

import com.lornetor.mydownloader.DownloadFile;
import com.lornetor.mydownloader.DownloadTable;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows a thumbnail of the single selected table row's target URL. A background thread loads
 * images so that selection changes never block the event thread.
 */
public final class ImagePreview extends JComponent
                                implements ListSelectionListener {

    /** The image to display. */
    private ImageIcon image = null;

    /** The loader thread that loads the images. */
    private Thread loader = null;

    /** Lock for safely changing the value of the image/pendingUrl. */
    private Object lock = new Object();

    /** The pending URL that we need to load. */
    private URL pendingUrl = null;

    /** The table we are looking at. */
    private DownloadTable table = null;

    /** The list selection model of the table. */
    private ListSelectionModel selectionModel = null;

    /**
     * Creates the preview.
     *
     * @param myTable the associated table.
     */
    public ImagePreview(DownloadTable myTable) {
        super();

        // Set the associated table.
        this.table = myTable;

        // Set the size.
        setPreferredSize(new Dimension(100, 50));

        // Start listening for selections of the associated table.
        selectionModel = myTable.getSelectionModel();
        selectionModel.addListSelectionListener(this);

        // Create the loader thread.
        loader = new Thread() {
            // All access to pendingUrl happens while holding lock. The image field is written
            // outside the lock, between the two checks.
            final ImagePreview owner = ImagePreview.this;

            /** The URL we are currently working on. */
            URL url = null;

            /**
             * Run method; loads the image.
             */
            public final void run() {

                // Make sure this runs infinitely.
                while (true) {

                    try {

                        synchronized (owner.lock) {

                            if (owner.pendingUrl == null) {

                                // Nothing to load, so hide the
                                // image and wait.
                                owner.image = null;
                                owner.repaint();
                                // The thread sleeps until valueChanged sets a new pending URL and
                                // notifies. The loop then re-reads the state, which also absorbs
                                // spurious wakeups.
                                owner.lock.wait();

                                // Restart the loop.
                                continue;
                            }

                            // At this point, we have a pending URL. We retrieve
                            // it and work with it.
                            url = owner.pendingUrl;
                        }

                        // Load the image.
                        ImageIcon newImage = new ImageIcon(url);

                        // The selection may have changed while the image was loading, so a stale
                        // image is dropped and the loop restarts with the newest URL.
                        synchronized (owner.lock) {

                            // Check whether a different URL has appeared. If so,
                            // we need to load that image.
                            if (! (owner.pendingUrl != null &&
                                   url.toString().equals(owner.pendingUrl.toString()) ) ) {
                                owner.image = null;
                                owner.repaint();
                                continue;
                            }
                        }

                        // Images wider than 90 pixels are scaled to 90 wide. A height of -1 keeps
                        // the aspect ratio, so a 180x120 image becomes 90x60.
                        if (newImage.getIconWidth() > 90) {
                            owner.image = new ImageIcon(newImage.getImage().
                                             getScaledInstance(90, -1,
                                             Image.SCALE_AREA_AVERAGING));
                        }
                        else {
                            owner.image = newImage;
                        }

                        synchronized (owner.lock) {

                            // If the URL is still the pending one, show the
                            // image and wait; otherwise clear the image.
                            if (owner.pendingUrl != null &&
                                url.toString().equals(owner.pendingUrl.toString()) ) {
                                owner.repaint();
                                // The thread waits while holding the displayed image until the
                                // selection changes again.
                                owner.lock.wait();
                            }
                            else {
                                owner.image = null;
                                owner.repaint();
                            }
                        }
                    }
                    catch (Exception ex) {
                    }
                }
            }
        };

        // The thread is a daemon so it never keeps the JVM alive. Any exception, including an
        // interrupt, is swallowed and the loop continues.
        loader.setPriority(Thread.MIN_PRIORITY);
        loader.setDaemon(true);

        loader.start();
    }

    public final void valueChanged(ListSelectionEvent e) {

        // We check whether a single row is selected.
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        // An empty selection, a missing row or a multi-row selection all clear the pending URL and
        // wake the loader, which then hides the image.
        if (lsm.isSelectionEmpty()) {
            // Just stop and wait.
            synchronized (lock) {
                pendingUrl = null;
                lock.notifyAll();
            }
        }
        else if (lsm.getMinSelectionIndex() == lsm.getMaxSelectionIndex()) {

            final int selectedRow = table.getSelectedRow();

            // Get the download file.
            final DownloadFile item = table.getDownloadFile(selectedRow);

            // Check availability.
            if (item == null) {
                synchronized (lock) {
                    pendingUrl = null;
                    lock.notifyAll();
                }

                return;
            }

            // Get the target URL.
            synchronized (lock) {
                pendingUrl = item.getTargetUrl();
                lock.notifyAll();
            }
        }
        else {
            synchronized (lock) {
                pendingUrl = null;
                lock.notifyAll();
            }
        }
    }

    /**
     * Paints the image.
     *
     * @param g the graphics context.
     */
    protected final void paintComponent(Graphics g) {
        // Read once: the loader thread may clear the field while this paints.
        ImageIcon image = this.image;
        if (image != null) {

            // Get the size of the component.
            int width = getWidth();
            int height = getHeight();

            int x = width / 2 - image.getIconWidth() / 2;
            int y = height / 2 - image.getIconHeight() / 2;

            if (y < 0) {
                y = 0;
            }

            // Images narrower than the component are centred. Wider ones are pinned 5 pixels from
            // the left edge and to the top.
            if (x < 5) {
                x = 5;
            }

            image.paintIcon(this, g, x, y);
        }
    }
}
