/*
 * Sends a Bbs_Type_Abst request as a form-encoded POST and passes the reply to it. The call blocks
 * on the network, so it must run off the main thread. It never throws: every failure lands in
 * abst.erro, and callers read the result only from abst.
 */
package com.brivotra.myhttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.brivotra.info.Bbs_Type_Abst;

/**
 * 网络请求, 在后台线程调用
 */
public class HttpConnect {
	public static void postStringRequest(Bbs_Type_Abst abst) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(abst.getUrl()).openConnection();
			// Both timeouts are in milliseconds, so an unreachable server fails after about 15
			// seconds instead of hanging.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(abst.getParams().getBytes("UTF-8"));
			out.close();
			// A status other than 200 becomes an exception, so it ends up in erro the same way
			// network errors do.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// The body is read in 4096-byte chunks until read returns -1.
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			// setJson may also set erro when the body is not valid JSON.
			abst.setJson(body.toString("UTF-8"));
		} catch (Exception e) {
			abst.erro = e;
		} finally {
			if (conn != null) {
				// Disconnecting in finally releases the connection on both the success and failure
				// paths.
				conn.disconnect();
			}
		}
	}
}
