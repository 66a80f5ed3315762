/*
 * Checks the app's start wiring under Robolectric. The first test compares the Application against
 * the MyApplication companion, reads the launcher intent and the starting values of the app-wide
 * LiveData switches, and resolves a MainViewModel from Koin. The second walks a first launch
 * screen by screen. No activity starts by itself here: each intent the shadow application records
 * is taken with getNextStartedActivity and built by hand with Robolectric.buildActivity, and the
 * main looper is idled after clicks so posted work runs. Koin's global context is stopped after
 * each test so it does not carry over into the next test's Application.
 */
package com.norratix.guigeinvisiblebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.norratix.guigeinvisiblebrowser.module.book.BookFragment;
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment;
import com.norratix.guigeinvisiblebrowser.module.main.MainActivity;
import com.norratix.guigeinvisiblebrowser.module.mine.MineFragment;
import com.norratix.guigeinvisiblebrowser.module.main.MainViewModel;
import com.norratix.guigeinvisiblebrowser.module.splash.GuideActivity;
import com.norratix.guigeinvisiblebrowser.module.splash.SplashActivity;
import com.welsalia.base.util.FragmentLauncher;
import com.welsalia.base.widget.tab.StableFragmentTabHost;
import com.welsalia.modulecommon.base.FragmentAttachActivity;
import com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start wiring: launcher entry, Application, app-wide switches and the Koin module; then the
 * first launch from splash through the privacy consent and the guide to the main tab host.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stop();
  }

  @Test
  public void launcherStartsSplashWithTheApplicationAndKoinGivesTheMainViewModel() {
    Application app = RuntimeEnvironment.getApplication();
    // Robolectric creates the manifest's Application before the test runs, and the companion must
    // hand back that very object.
    assertSame(app, MyApplication.Companion.getInstance());

    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull(launch);
    assertEquals("com.norratix.guigeinvisiblebrowser.module.splash.SplashActivity",
        launch.getComponent().getClassName());

    assertFalse(MyApplication.Companion.isLoading().getValue());
    // assertSame proves both accessors return one LiveData object, so a change through either name
    // is seen through the other.
    assertSame(MyApplication.Companion.isLoading(), MyApplication.Companion.isInvisibleMode());
    assertFalse(MyApplication.Companion.isReady().getValue());
    assertEquals(Integer.valueOf(0), MyApplication.Companion.getLoadCount().getValue());

    MainViewModel vm = KoinJavaComponent.get(MainViewModel.class);
    assertNotNull(vm);
  }

  @Test
  public void firstLaunchAsksConsentThenTheGuideOpensTheTabHost() {
    Application app = RuntimeEnvironment.getApplication();
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // idleFor moves the paused main looper's clock on by two seconds, so delayed splash work
    // posted to it runs and the consent dialog is up before it is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    Dialog policy = ShadowDialog.getLatestDialog();
    assertTrue(policy.isShowing());
    // peekNextStartedActivity leaves the recorded intent in place, unlike getNextStartedActivity,
    // which removes it. Nothing may start before consent.
    assertNull(shadowOf(app).peekNextStartedActivity());
    policy.findViewById(R.id.btn_submit).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(splash.isFinishing());

    Intent guide = shadowOf(app).getNextStartedActivity();
    // The guide is a fragment named by EXTRA_FRAGMENT, not an activity of its own, so its host is
    // built as a FragmentAttachActivity from that intent.
    assertEquals(GuideActivity.class.getName(), guide.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT));
    Activity host = Robolectric.buildActivity(FragmentAttachActivity.class, guide).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View next = host.findViewById(R.id.next);
    next.performClick();
    // The guide needs two taps: the first only pages and starts nothing, the second finishes the
    // host and starts MainActivity.
    assertNull(shadowOf(app).peekNextStartedActivity());
    next.performClick();
    assertTrue(host.isFinishing());

    Intent main = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    MainActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    StableFragmentTabHost tabHost = tabs.findViewById(R.id.tabhost);
    // A tap on each of the five labels of the tab bar shows its page in the content area.
    String[] labels = {"首页", "视频", "兴趣", "广场舞", "我的"};
    // Pages line up with labels by index; the first and fourth labels both expect a
    // HomePageFragment, so those two are told apart only by the tap order.
    Class<?>[] pages = {HomePageFragment.class, BookFragment.class, HomeFragment.class,
        HomePageFragment.class, MineFragment.class};
    for (int i = 0; i < pages.length; i++) {
      JobTestSupportKt.tapText(tabHost.getTabWidget(), labels[i]);
      // No looper idle runs between tap and check, so each tab switch must already have replaced
      // the fragment in lay_content when the tap returns.
      assertEquals(pages[i],
          tabs.getSupportFragmentManager().findFragmentById(R.id.lay_content).getClass());
    }

    // The consent is kept: a later launch goes to the guide without asking again.
    Robolectric.buildActivity(SplashActivity.class).setup();
    // The consent from the first run outlives that SplashActivity, so within the same two seconds
    // this launch starts the guide straight away.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(GuideActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getStringExtra(FragmentLauncher.EXTRA_FRAGMENT));
  }
}
