/*
 * Base for fragments that keep the activity they are attached to and start in a fixed order:
 * initData, then initEvent, then queryData. Subclasses share a lock object, a running flag, a list
 * of Bbs_Type_Abst requests and a Handler on the main looper, so work posted through it runs on
 * the UI thread.
 */
package com.brivotra.app;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

import com.brivotra.info.Bbs_Type_Abst;
import com.brivotra.myviews.ErroView;

/**
 * 页面的基类: initAll 依次调用 initData, initEvent, queryData
 */
public abstract class BaseFragment extends Fragment {
	protected Activity myActivity;
	protected ErroView myErroView;
	protected final Object lock = new Object();
	protected boolean bRunning = false;
	protected List<Bbs_Type_Abst> myAbstList = new ArrayList<Bbs_Type_Abst>();
	protected Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// myActivity stays null until the fragment is attached.
		myActivity = activity;
	}

	public void initAll() {
		initData();
		initEvent();
		// queryData runs last, so data and listeners are set up before any query starts.
		queryData();
	}

	public abstract void initData();

	public abstract void initEvent();

	public abstract void queryData();
}
