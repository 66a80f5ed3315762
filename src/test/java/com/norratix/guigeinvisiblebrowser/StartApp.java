package com.norratix.guigeinvisiblebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.norratix.guigeinvisiblebrowser.data.net.NetConfig;
import contentserver.ContentServer;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The README start command: starts the app from its launcher intent with MyApplication and goes
 * splash → privacy dialog (agree) → guide → main as a user would, then prints the screen it
 * reaches. Run it with {@code mvn -B -o test -Dtest=StartApp}; the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stop();
  }

  private ContentServer contentServer;

  /**
   * The app's content APIs are answered by the stand-in content server on a free local port. The
   * device's external storage (which the backup screen asks about) and its permission group are
   * registered, as a device has them.
   */
  @Before
  public void startContentServer() throws Exception {
    ShadowEnvironment.addExternalDir("sdcard");
    PermissionGroupInfo storage = new PermissionGroupInfo();
    storage.name = "android.permission-group.STORAGE";
    shadowOf(app.getPackageManager()).addPermissionGroupInfo(storage);
    contentServer = ContentServer.start(0, new File("stubs/contentserver/data"), NetConfig.getAesKey());
    NetConfig.setBaseUrl(contentServer.baseUrl());
    System.out.println("content server at " + contentServer.baseUrl());
  }

  @After
  public void stopContentServer() {
    contentServer.stop();
  }

  @Test
  public void start() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    System.out.println("launcher intent: " + launch);
    Activity screen = open(launch);
    System.out.println("started " + screen.getClass().getName());

    // Splash: the load progress runs, then the first-launch privacy dialog asks for consent.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    Dialog policy = ShadowDialog.getLatestDialog();
    if (policy != null && policy.isShowing()) {
      print("privacy dialog", policy.getWindow().getDecorView());
      click(policy.getWindow().getDecorView(), "btn_submit");
    }

    // Each screen started in turn: the guide is paged with its "next" button until it opens main.
    Intent next;
    while ((next = shadowOf(app).getNextStartedActivity()) != null) {
      screen = open(next);
      System.out.println("started " + screen.getClass().getName() + " " + extras(next));
      for (int page = 0; page < 10 && findId(screen.getWindow().getDecorView(), "next") != null
          && !screen.isFinishing(); page++) {
        click(screen.getWindow().getDecorView(), "next");
      }
    }
    print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
  }

  private Activity open(Intent intent) throws ClassNotFoundException {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  private static String extras(Intent intent) {
    return intent.getExtras() == null ? "" : intent.getExtras().toString();
  }

  private View findId(View root, String idName) {
    int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
    return id == 0 ? null : root.findViewById(id);
  }

  private void click(View root, String idName) {
    View view = findId(root, idName);
    if (view == null) throw new AssertionError("no view " + idName);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void print(String title, View root) {
    System.out.println("=== screen: " + title);
    dump(root, 0);
  }

  private void dump(View view, int depth) {
    if (!view.isShown()) return;
    StringBuilder line = new StringBuilder();
    for (int i = 0; i < depth; i++) line.append("  ");
    line.append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        line.append(" #").append(view.getId());
      }
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      line.append(" \"").append(((TextView) view).getText()).append('"');
    }
    System.out.println(line);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1);
    }
  }
}
