/*
 * Serves the files map over HTTP on a loopback port and logs each request's path with its Cookie
 * header. One path can be parked until release counts down, which lets tests act while a download
 * is in flight. Unheld paths answer at once, with 200 and the bytes, or 404 when the map has no
 * entry.
 */
package com.lornetor.mydownloader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

/** The web server that holds the files, on 127.0.0.1; paths it does not hold give 404. */
final class FileServer implements AutoCloseable {
	final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** Each request as "path" and, when sent, " Cookie: value". */
	final List<String> requests = new CopyOnWriteArrayList<>();
	/** A request for this path waits for release after counting down arrived. */
	String heldPath;
	final CountDownLatch arrived = new CountDownLatch(1);
	final CountDownLatch release = new CountDownLatch(1);
	private final HttpServer server;

	FileServer() throws IOException {
		// Port 0 makes the system pick a free port, which base reads back for the URLs tests pass
		// to TestHost.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String cookie = exchange.getRequestHeaders().getFirst("Cookie");
			// The request is logged before any hold, so requested sees a held path while it is
			// still waiting.
			requests.add(path + (cookie == null ? "" : " Cookie: " + cookie));
			if (path.equals(heldPath)) {
				arrived.countDown();
				try {
					release.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			byte[] body = files.get(path);
			// A length of -1 sends a 404 with no body; a 200 declares the exact byte count.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		// A cached pool gives each request its own thread, so a held request does not block the
		// others.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** A PNG image of the size. */
	static byte[] png(int width, int height) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	boolean requested(String path) {
		// Matching the path alone or followed by a space keeps /b.txt from matching a longer path
		// such as /b.txt2.
		return requests.stream().anyMatch(r -> r.equals(path) || r.startsWith(path + " "));
	}

	public void close() {
		// Counting release down first frees any parked handler, so stopping does not leave it
		// waiting.
		release.countDown();
		server.stop(0);
	}
}
