/*
 * Drives the module under Robolectric the way a host app would: lookUp finds it through the
 * package, as the React Native host does, and run initialises the SDK against a local server, then
 * logs one app start and two visits.
 */
package cn.bellevik.ytapp;

import static org.junit.Assert.assertNotNull;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the React Native host and an app's JavaScript. */
@RunWith(RobolectricTestRunner.class)
public class RNStatisticsExample {

  /**
   * Returns the module whose getName is "RNStatisticsModule". If several match, the last one wins.
   * If none match, the assertion fails the calling test. RNStatisticsModuleTest reuses this
   * lookup.
   */
  static RNStatisticsModule lookUp() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    NativeModule found = null;
    for (NativeModule module : new RNStatisticsPackage().createNativeModules(context)) {
      if ("RNStatisticsModule".equals(module.getName())) {
        found = module;
      }
    }
    assertNotNull(found);
    return (RNStatisticsModule) found;
  }

  @Test
  public void run() {
    String server = "http://127.0.0.1:" + System.getProperty("statistics.port", "8080");
    RNStatisticsModule statistics = lookUp();
    statistics.SDKInit(server + "/collect", server + "/service", "appstore", "5");
    statistics.appStart("user-1");
    statistics.newsInfoVisit("t1", "First title", "article", "home", 2, "3", 7, 45);
    statistics.pageInfoVisit("c1", "list", "home", 30, "4", 7, 1, 2, "10");
  }
}
