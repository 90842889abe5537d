/*
 * Starts the applet through TestHost and checks what it reads from its parameters: the file list,
 * plain or Base64-encoded, and the language of the table header and the button. Each check starts
 * its own host and window, so nothing carries over from one check to the next.
 */
package com.lornetor.mydownloader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Start and language. */
class StartTest {
	private static final String BASE = "http://127.0.0.1:8000/site/";

	private static String[] namesAndUrls(MyDownloader applet) {
		DownloadFile[] files = applet.getFiles();
		String[] result = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			result[i] = files[i].getName() + " " + files[i].getUrl();
		}
		return result;
	}

	@Test
	void listsTheFilesOfTheFilesParameter() throws Exception {
		// Three entries separated by semicolons: a relative path renamed after #:#, an absolute
		// URL, and a path under a folder. The expected strings resolve relative paths against BASE
		// and, where there is no new name, take the name from the last path segment.
		String files = "a.txt#:#renamed.txt;http://127.0.0.1:9000/b.bin;images/c.png";
		String[] expected = { "renamed.txt " + BASE + "a.txt", "b.bin http://127.0.0.1:9000/b.bin",
				"c.png " + BASE + "images/c.png" };

		TestHost plain = TestHost.start(BASE, "files", files, "selectAllFiles", "true");
		assertArrayEquals(expected, namesAndUrls(plain.applet));

		// The same list encoded as UTF-8 Base64 must give the same entries once base64Encoded is
		// true.
		String encoded = Base64.getEncoder().encodeToString(files.getBytes(StandardCharsets.UTF_8));
		TestHost base64 = TestHost.start(BASE, "files", encoded, "base64Encoded", "true", "selectAllFiles", "true");
		assertArrayEquals(expected, namesAndUrls(base64.applet));
	}

	private static String[] labels(TestHost host) throws Exception {
		return Ui.onEdt(() -> new String[] {
				Ui.find(host.applet.getContentPane(), DownloadTable.class, t -> true).getColumnName(0),
				Ui.find(host.applet.getContentPane(), JButton.class, b -> !b.getText().isEmpty()).getText() });
	}

	@Test
	void labelsComeFromTheLanguageParameter() throws Exception {
		// The default locale is fixed first, so the English labels expected for the unknown
		// language xx do not depend on the machine running the test.
		Locale.setDefault(Locale.ENGLISH);
		assertArrayEquals(new String[] { "Dateiname", "Download" },
				labels(TestHost.start(BASE, "files", "a.txt", "language", "de")));
		assertArrayEquals(new String[] { "Filnamn", "Ladda ner" },
				labels(TestHost.start(BASE, "files", "a.txt", "language", "sv_SE")));
		assertArrayEquals(new String[] { "File name", "Download" },
				labels(TestHost.start(BASE, "files", "a.txt", "language", "xx")));
	}
}
