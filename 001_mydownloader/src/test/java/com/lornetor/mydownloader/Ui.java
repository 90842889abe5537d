package com.lornetor.mydownloader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Finds components and answers modal dialogs from a test thread. */
final class Ui {
	private Ui() {
	}

	/** Runs the code on the event thread and returns its result. */
	static <T> T onEdt(java.util.concurrent.Callable<T> code) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(code.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** The first component of the type under root, depth first, that the filter accepts. */
	static <T> T find(Container root, Class<T> type, Predicate<T> filter) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && filter.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, filter);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits up to the timeout for a showing dialog that holds a component of the type. */
	static JDialog awaitDialog(Class<?> holding, long timeoutMillis) throws Exception {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			JDialog dialog = onEdt(() -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()
							&& find((JDialog) window, Component.class, holding::isInstance) != null) {
						return (JDialog) window;
					}
				}
				return null;
			});
			if (dialog != null) {
				return dialog;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog with a " + holding.getSimpleName() + " showed");
	}

	/** Presses the button with the text in the dialog. */
	static void press(Container dialog, String text) throws Exception {
		AbstractButton button = onEdt(() -> find(dialog, AbstractButton.class, b -> text.equals(b.getText())));
		if (button == null) {
			throw new AssertionError("no button " + text);
		}
		SwingUtilities.invokeLater(button::doClick);
	}

	/** Waits until the window is hidden. */
	static void awaitHidden(Window window, long timeoutMillis) throws Exception {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (window.isShowing()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("still showing: " + window);
			}
			Thread.sleep(50);
		}
	}
}
