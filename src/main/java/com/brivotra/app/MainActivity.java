/*
 * Launcher activity that puts a ModeFragment in place as its whole content view.
 */
package com.brivotra.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * 启动页: 显示"我是模特"
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the FragmentManager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, new ModeFragment()).commit();
		}
	}
}
