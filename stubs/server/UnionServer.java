// Local replacement for the union/studio web servers: serves files from a folder on 127.0.0.1:80 and records every request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public final class UnionServer {
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private static HttpServer server;
	private static volatile Path root;

	private UnionServer() {
	}

	public static synchronized void start(File root) {
		UnionServer.root = root.toPath().toAbsolutePath().normalize();
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 16);
		} catch (IOException ex) {
			throw new RuntimeException("cannot bind 127.0.0.1:80", ex);
		}
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "union-server");
			t.setDaemon(true);
			return t;
		}));
		server.createContext("/", UnionServer::handle);
		// The dispatcher thread takes its daemon flag from the thread that starts the server.
		Thread starter = new Thread(server::start, "union-server-start");
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			String query = ex.getRequestURI().getRawQuery();
			requests.add(query == null ? path : path + "?" + query);
			File file = find(ex.getRequestURI().getPath());
			if (!"GET".equals(ex.getRequestMethod()) || file == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = Files.readAllBytes(file.toPath());
			ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		} finally {
			ex.close();
		}
	}

	// The file under the served folder that the path names, or null.
	private static File find(String path) {
		Path base = root;
		if (path == null || base == null) {
			return null;
		}
		String relative = path.replaceFirst("^/+", "");
		if (relative.isEmpty()) {
			return null;
		}
		Path target = base.resolve(relative).normalize();
		if (!target.startsWith(base)) {
			return null;
		}
		File file = target.toFile();
		return file.isFile() ? file : null;
	}

	private static String contentType(String name) {
		if (name.endsWith(".json")) {
			return "application/json";
		} else if (name.endsWith(".png")) {
			return "image/png";
		} else if (name.endsWith(".jpg")) {
			return "image/jpeg";
		}
		return "application/octet-stream";
	}

	public static void main(String[] args) throws InterruptedException {
		start(new File(args.length > 0 ? args[0] : "stubs/server/www"));
		System.out.println("serving on http://127.0.0.1:80/");
		Thread.sleep(Long.MAX_VALUE);
	}
}
