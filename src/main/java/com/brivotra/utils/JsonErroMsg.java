/*
 * Decides whether a finished Bbs_Type_Abst can be used. When it can't, it shows the ErroView with
 * the reason.
 */
package com.brivotra.utils;

import android.content.Context;
import android.view.View;

import com.brivotra.info.Bbs_Type_Abst;
import com.brivotra.myviews.ErroView;
import com.mocuz.dezhou.R;

/**
 * 判断请求结果, 失败时在 ErroView 里显示原因
 */
public class JsonErroMsg {
	private Context context;
	private ErroView erroView;

	public JsonErroMsg(Context context, ErroView erroView) {
		this.context = context;
		this.erroView = erroView;
	}

	/** 服务器接受请求时为 true */
	public boolean checkJson_new(Bbs_Type_Abst abst) {
		// The erro check comes first. An unparsable reply leaves code at 0 but still shows the
		// generic network text, not errMsg.
		if (abst.erro != null) {
			show(context.getString(R.string.error_msg_net));
			return false;
		}
		// Any code other than 1 shows the server's own errMsg.
		if (abst.code != 1) {
			show(abst.errMsg);
			return false;
		}
		return true;
	}

	private void show(String msg) {
		erroView.setVisibility(View.VISIBLE);
		// The network image is used even when the server refused the request.
		erroView.showGif(ErroView.GIF_NET);
		erroView.getText1().setText(msg);
	}
}
