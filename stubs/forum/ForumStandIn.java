/*
 * Stand-in for the forum server that URLApiInfo.baseIP names, which can't be had here: an HTTP
 * server on loopback that loads thread records (type, tid, author, subject; tab-separated) from
 * a data file and answers the forum_thread post with the threads of the posted type, at most
 * perPage of them, and with code 0 and an errMsg for a post it can't serve.
 */
package forum;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ForumStandIn {
	private final List<String[]> threads = new ArrayList<String[]>();
	private final HttpServer server;

	public ForumStandIn(int port, File data) throws IOException {
		for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				threads.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/portal/2.1/index.php", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		JSONObject answer = new JSONObject();
		try {
			answer.put("code", 0);
			Map<String, String> form = new HashMap<String, String>();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			if (!"POST".equals(ex.getRequestMethod()) || !"mod=forum_thread".equals(ex.getRequestURI().getRawQuery())) {
				answer.put("errMsg", "不支持的请求");
			} else if (!form.containsKey("type") || !form.containsKey("perPage")) {
				answer.put("errMsg", "缺少参数 type 或 perPage");
			} else {
				int perPage = Integer.parseInt(form.get("perPage"));
				JSONArray list = new JSONArray();
				for (String[] t : threads) {
					if (t[0].equals(form.get("type")) && list.length() < perPage) {
						list.put(new JSONObject().put("tid", t[1]).put("author", t[2]).put("subject", t[3]));
					}
				}
				answer.put("code", 1).put("errMsg", "").put("list", list);
			}
		} catch (Exception e) {
			try {
				answer.put("errMsg", "参数错误: " + e.getMessage());
			} catch (Exception ignored) {
			}
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
