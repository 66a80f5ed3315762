package com.norratix.guigeinvisiblebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import com.norratix.guigeinvisiblebrowser.module.main.MainViewModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start wiring: launcher entry, Application, app-wide switches and the Koin module. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stop();
  }

  @Test
  public void launcherStartsSplashWithTheApplicationAndKoinGivesTheMainViewModel() {
    Application app = RuntimeEnvironment.getApplication();
    assertSame(app, MyApplication.Companion.getInstance());

    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull(launch);
    assertEquals("com.norratix.guigeinvisiblebrowser.module.splash.SplashActivity",
        launch.getComponent().getClassName());

    assertFalse(MyApplication.Companion.isLoading().getValue());
    assertSame(MyApplication.Companion.isLoading(), MyApplication.Companion.isInvisibleMode());
    assertFalse(MyApplication.Companion.isReady().getValue());
    assertEquals(Integer.valueOf(0), MyApplication.Companion.getLoadCount().getValue());

    MainViewModel vm = KoinJavaComponent.get(MainViewModel.class);
    assertNotNull(vm);
  }
}
