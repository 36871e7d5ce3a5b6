/*
 * Robolectric tests that drive three dialogs through their views. The exchange dialog validates,
 * stores and prefills a phone number and address. The delete dialog shows its texts and reports a
 * toggled selection. The recording dialog spins until it is ended or cancelled. Every callback
 * appends to calls, so one final list checks both the order and the content of each invocation.
 */
package com.brivotra.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotra.dialog.info.CallBackDialog;
import com.brivotra.infoustils.CallBackForDialog;
import com.mocuz.dezhou.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private Activity activity;
	/**
	 * JUnit builds a new instance for each test, so calls starts empty every time.
	 */
	private final List<String> calls = new ArrayList<String>();

	private final CallBackForDialog record = new CallBackForDialog() {
		public void yes_click(String telNum, String adress) {
			// Joins the number and address as "tel|address", so one string comparison checks both
			// values.
			calls.add(telNum + "|" + adress);
		}

		public void yes_click() {
			calls.add("yes");
		}

		public void no_click() {
			calls.add("no");
		}
	};

	@Before
	public void setUp() {
		// A plain Activity is enough to host the dialogs and give access to SharedPreferences.
		activity = Robolectric.setupActivity(Activity.class);
	}

	private String text(android.app.Dialog d, int id) {
		// EditText is a TextView, so this reads input fields as well as labels.
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private void submit(DuiHuanDialog d, String telNum, String adress) {
		((EditText) d.findViewById(R.id.dh_telnum)).setText(telNum);
		((EditText) d.findViewById(R.id.dh_adress)).setText(adress);
		// Filling both fields and then pressing submit follows the path a user takes.
		d.findViewById(R.id.dh_submit).performClick();
	}

	@Test
	public void duiHuanSavesContactAndPrefillsNextDialog() {
		DuiHuanDialog d = new DuiHuanDialog(activity, 0);
		d.setCallBackForDialog(record);
		// 13800138000 has eleven digits and starts with 1, so it fits the pattern in
		// Util.checkPhoneNumStrict.
		submit(d, "13800138000", "新湖大街1号");
		assertFalse(d.isShowing());
		assertEquals("[13800138000|新湖大街1号]", calls.toString());
		// The submitted number is expected in the "dezhou" preferences under dezhou_spdhtelnum.
		assertEquals("13800138000", activity.getSharedPreferences("dezhou", 0).getString("dezhou_spdhtelnum", null));
		// A new dialog must come up prefilled with both saved values.
		DuiHuanDialog next = new DuiHuanDialog(activity, 0);
		assertEquals("13800138000", text(next, R.id.dh_telnum));
		assertEquals("新湖大街1号", text(next, R.id.dh_adress));
	}

	@Test
	public void duiHuanRefusesBadNumbersAndClosesWithoutCallback() {
		DuiHuanDialog d = new DuiHuanDialog(activity, 0);
		d.setCallBackForDialog(record);
		submit(d, "", "地址");
		// An empty number gets its own message, separate from the format message.
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits, twelve digits, a leading 2, and a letter: each fails the pattern 1[0-9]{10}.
		for (String bad : new String[] { "1380013800", "138001380001", "23800138000", "1380013800a" }) {
			// Clearing the last toast stops an earlier message from satisfying the next assertion.
			ShadowToast.reset();
			submit(d, bad, "地址");
			// The bad number is the assertion message, so a failure names the input that slipped
			// through.
			assertEquals(bad, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		}
		// Refused input must leave the dialog open.
		assertTrue(d.isShowing());
		d.findViewById(R.id.dh_close).performClick();
		assertFalse(d.isShowing());
		// Neither the refusals nor closing the dialog invoked the callback.
		assertTrue(calls.isEmpty());
	}

	@Test
	public void delApkShowsTextsAndReportsSelection() {
		CallBackDialog cb = new CallBackDialog() {
			public void yes_btn(String msg) {
				calls.add("yes" + msg);
			}

			public void no_btn(String msg) {
				calls.add("no" + msg);
			}
		};
		// Fresh dialogs tapped 0, 1 and 2 times show the selection toggling: only one tap leaves
		// it selected.
		for (int taps = 0; taps < 3; taps++) {
			Game_DelApk_Dialog d = new Game_DelApk_Dialog(activity, 0);
			d.setCallBackDialog(cb);
			d.setMyTitile("删除");
			// With null content the body is expected to read as empty text.
			d.setMyContent(taps == 0 ? null : "确定删除?");
			d.setTwo_btn("删", "留");
			assertEquals("删除|" + (taps == 0 ? "" : "确定删除?") + "|删|留", text(d, R.id.msg_title) + "|"
					+ text(d, R.id.msg_neirong) + "|" + text(d, R.id.ye_btn) + "|" + text(d, R.id.no_btn));
			for (int i = 0; i < taps; i++) {
				d.getMsg_select().performClick();
			}
			// Reads which drawable resource the selection image's background was created from.
			int shown = shadowOf(d.findViewById(R.id.msg_img).getBackground()).getCreatedFromResId();
			assertEquals(taps == 1 ? R.drawable.game_select : R.drawable.game_select_no, shown);
			// Confirming closes the dialog and reports the state as msg: taps 0, 1 and 2 record
			// yes0, yes1 and yes0.
			d.findViewById(R.id.ye_btn).performClick();
			assertFalse(d.isShowing());
		}
		Game_DelApk_Dialog d = new Game_DelApk_Dialog(activity, 0);
		d.setCallBackDialog(cb);
		// Cancelling is expected to pass an empty msg, since "no" + msg must equal "no".
		d.findViewById(R.id.no_btn).performClick();
		assertFalse(d.isShowing());
		assertEquals("[yes0, yes1, yes0, no]", calls.toString());
	}

	@Test
	public void luyinSpinsUntilEndOrCancel() {
		// The dialogs end, cancel, then end again. The callback is set only while fewer than two
		// calls are recorded, so the third dialog runs without one.
		for (int id : new int[] { R.id.sayEnd, R.id.sayCancle, R.id.sayEnd }) {
			LuyinDialog d = new LuyinDialog(activity, 0);
			if (calls.size() < 2) {
				d.setCallBackForDialog(record);
			}
			// The spinner is expected to be running from construction, with a RotateAnimation that
			// repeats forever.
			Animation spin = d.findViewById(R.id.runView).getAnimation();
			assertTrue(spin instanceof RotateAnimation);
			assertEquals(Animation.INFINITE, spin.getRepeatCount());
			d.findViewById(id).performClick();
			assertFalse(d.isShowing());
			// Closing the dialog must also clear the spinner's animation.
			assertNull(d.findViewById(R.id.runView).getAnimation());
		}
		// The third end added nothing, so clicking with no callback set must pass without an
		// exception.
		assertEquals("[yes, no]", calls.toString());
	}
}
