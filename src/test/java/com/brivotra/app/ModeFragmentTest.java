/*
 * Robolectric tests of the launcher screen against a ForumStandIn HTTP server on LaunchApp.PORT. A
 * board with threads should hide the error view, and an empty board or an unreachable server
 * should show their messages. Retry should reload, and JsonErroMsg should refuse both server
 * errors and unparsable replies.
 */
package com.brivotra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.view.View;

import com.brivotra.info.Bbs_Type_Abst;
import com.brivotra.myviews.ErroView;
import com.brivotra.utils.JsonErroMsg;
import com.mocuz.dezhou.R;

import forum.ForumStandIn;
import forum.LaunchApp;

@RunWith(RobolectricTestRunner.class)
public class ModeFragmentTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Activity activity;

	/**
	 * Launches MainActivity, waits until its loading dialog is gone, then returns the view found
	 * under R.id.myErroView.
	 */
	private ErroView open() throws Exception {
		activity = Robolectric.setupActivity(MainActivity.class);
		LaunchApp.awaitLoaded(activity);
		return activity.findViewById(R.id.myErroView);
	}

	@Test
	public void loadsBoardWithThreads() throws Exception {
		// The server starts before the activity, so the first query already finds it. threads.tsv
		// is read once, at construction.
		ForumStandIn forum = new ForumStandIn(LaunchApp.PORT, new File("stubs/forum/threads.tsv"));
		try {
			assertEquals(View.GONE, open().getVisibility());
			// The most recently created dialog must be closed once loading has ended.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			// Stopping frees the port so the next test can bind LaunchApp.PORT again.
			forum.stop();
		}
	}

	@Test
	public void emptyBoardShowsErrorMsg5() throws Exception {
		File data = tmp.newFile();
		// The only record has type 3, so a post for any other type gets code 1 with an empty list.
		// In that case the test expects R.string.error_msg_5.
		Files.write(data.toPath(), "3\t1\tauthor\tsubject\n".getBytes("UTF-8"));
		ForumStandIn forum = new ForumStandIn(LaunchApp.PORT, data);
		try {
			ErroView erro = open();
			assertEquals(View.VISIBLE, erro.getVisibility());
			assertEquals(activity.getString(R.string.error_msg_5), erro.getText1().getText().toString());
		} finally {
			forum.stop();
		}
	}

	@Test
	public void noServerShowsNetworkErrorAndRetryLoads() throws Exception {
		// No server is listening yet, so the connection fails and the test expects the network
		// message.
		ErroView erro = open();
		assertEquals(View.VISIBLE, erro.getVisibility());
		assertEquals(activity.getString(R.string.error_msg_net), erro.getText1().getText().toString());
		ForumStandIn forum = new ForumStandIn(LaunchApp.PORT, new File("stubs/forum/threads.tsv"));
		try {
			// Retry goes through the error view's own button. awaitLoaded then waits for the
			// reload to end.
			erro.getMyBtn().performClick();
			LaunchApp.awaitLoaded(activity);
			assertEquals(View.GONE, erro.getVisibility());
		} finally {
			forum.stop();
		}
	}

	@Test
	public void serverErrorAndUnreadableAnswerAreRefused() {
		// A plain Activity only supplies the context and string resources; no fragment runs here.
		activity = Robolectric.setupActivity(Activity.class);
		ErroView erro = new ErroView(activity, null);
		JsonErroMsg check = new JsonErroMsg(activity, erro);
		Bbs_Type_Abst refused = new Bbs_Type_Abst(17);
		// Code 0 is not 1, so checkJson_new shows the server's errMsg.
		refused.setJson("{\"code\":0,\"errMsg\":\"版块不存在\"}");
		assertFalse(check.checkJson_new(refused));
		assertEquals("版块不存在", erro.getText1().getText().toString());
		Bbs_Type_Abst unreadable = new Bbs_Type_Abst(17);
		// "<html>" is not JSON, so setJson's catch stores the exception in erro. Code stays 0, but
		// erro is checked first and the network text is shown.
		unreadable.setJson("<html>");
		assertFalse(check.checkJson_new(unreadable));
		assertEquals(activity.getString(R.string.error_msg_net), erro.getText1().getText().toString());
	}
}
