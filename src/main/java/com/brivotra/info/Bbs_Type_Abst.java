/*
 * Describes one thread-list request for a board type and holds the parsed answer. HttpConnect
 * posts getParams() to getUrl() and hands the reply body to setJson. JsonErroMsg then reads erro,
 * code and errMsg to decide whether dataList can be used.
 */
package com.brivotra.info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brivotra.app.URLApiInfo;

/**
 * 版块帖子列表请求: 按类型取一页帖子
 */
public class Bbs_Type_Abst {
	private int type;
	/** 请求失败(网络或返回无法解析)的原因, 成功时为 null */
	public Exception erro;
	/** 服务器状态: 1 为成功 */
	public int code;
	public String errMsg;
	public List<JSONObject> dataList;

	public Bbs_Type_Abst(int type) {
		this.type = type;
	}

	public String getUrl() {
		return URLApiInfo.forum_thread;
	}

	public String getParams() {
		// For example, type 17 gives "type=17&perPage=" followed by URLApiInfo.perPage.
		return "type=" + type + "&perPage=" + URLApiInfo.perPage;
	}

	public void setJson(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// getInt throws when "code" is absent, so such a reply ends up in erro and dataList is
			// left as it was.
			code = obj.getInt("code");
			errMsg = obj.optString("errMsg");
			// Each parse replaces the list, so threads never pile up across calls.
			dataList = new ArrayList<JSONObject>();
			JSONArray list = obj.optJSONArray("list");
			// A missing "list" leaves dataList empty rather than null.
			for (int i = 0; list != null && i < list.length(); i++) {
				dataList.add(list.getJSONObject(i));
			}
		} catch (Exception e) {
			// Any parse failure, such as a body that is not JSON, is kept here, and no exception
			// leaves the method.
			erro = e;
		}
	}
}
