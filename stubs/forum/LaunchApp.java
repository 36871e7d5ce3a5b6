/*
 * The start: runs the real launcher activity in its host here, Robolectric, against the forum
 * stand-in (ForumStandIn), and prints what the model screen shows. Run: mvn -q test -Dtest=LaunchApp
 */
package forum;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.brivotra.app.MainActivity;
import com.brivotra.app.URLApiInfo;
import com.brivotra.myviews.ErroView;
import com.iapps.convinient.util.DialogUtil;
import com.mocuz.dezhou.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	public static final int PORT = URI.create(URLApiInfo.ServerAddress).getPort();

	/** Idles the main looper until the loading dialog of the activity is gone. */
	public static void awaitLoaded(Activity activity) throws InterruptedException {
		Dialog loading = DialogUtil.getInstance().getDialog(activity);
		for (int i = 0; i < 1000 && loading.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void run() throws Exception {
		ForumStandIn forum = new ForumStandIn(PORT, new File("stubs/forum/threads.tsv"));
		try {
			Activity activity = Robolectric.setupActivity(MainActivity.class);
			awaitLoaded(activity);
			ErroView erro = activity.findViewById(R.id.myErroView);
			System.out.println("Started " + activity.getLocalClassName() + " with "
					+ activity.getFragmentManager().findFragmentById(android.R.id.content)
					+ " against " + URLApiInfo.forum_thread + "; loading dialog showing: "
					+ DialogUtil.getInstance().getDialog(activity).isShowing() + "; error view "
					+ (erro.getVisibility() == View.VISIBLE ? "shows: " + erro.getText1().getText() : "hidden"));
		} finally {
			forum.stop();
		}
	}
}
