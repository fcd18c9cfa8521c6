/*
 * Checks what each RNStatisticsModule call sends over HTTP, using a MockWebServer that serves both
 * statistics URLs. setUp initialises the module with channel "web" and reads the heartbeat record
 * from /service. Each test then reads its /collect records back in the order they were sent,
 * comparing the JSON event name and args array. The expected arrays pin down how the module
 * converts and orders arguments.
 */
package cn.bellevik.ytapp;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RNStatisticsModuleTest {

  private final MockWebServer server = new MockWebServer();
  private RNStatisticsModule module;
  private JSONObject heartBeat;

  @Before
  public void setUp() throws Exception {
    // Queues one response per request: the heartbeat plus up to five records, which is what
    // itemReactions sends.
    for (int i = 0; i < 6; i++) {
      server.enqueue(new MockResponse());
    }
    module = RNStatisticsExample.lookUp();
    module.SDKInit(server.url("/collect").toString(), server.url("/service").toString(), "web", "60");
    // Taking the heartbeat here leaves the collect records as the next requests each test reads.
    heartBeat = take("/service");
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
  }

  /**
   * Waits up to five seconds. On timeout takeRequest returns null, so getPath fails the test with
   * a NullPointerException.
   */
  private JSONObject take(String path) throws Exception {
    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals(path, request.getPath());
    return new JSONObject(request.getBody().readUtf8());
  }

  /**
   * Compares args as compact JSON text, so order, types and quoting all count. Single quotes
   * become double quotes, so "['u1',3]" must equal ["u1",3].
   */
  private void expect(String event, String args) throws Exception {
    JSONObject record = take("/collect");
    assertEquals(event, record.getString("event"));
    assertEquals(args.replace('\'', '"'), record.getJSONArray("args").toString());
  }

  @Test
  public void sdkInitSendsHeartBeatThenLogsWithItsChannel() throws Exception {
    assertEquals("heartBeat", heartBeat.getString("event"));
    assertEquals("web", heartBeat.getString("appChannel"));
    assertEquals("[]", heartBeat.getJSONArray("args").toString());
    module.searchLog("news", "home");
    assertEquals("web", take("/collect").getString("appChannel"));
  }

  @Test
  public void appLifecycle() throws Exception {
    module.appStart("u1");
    expect("appStart", "['u1']");
    module.appStop(1, 2);
    expect("appStop", "[1,2]");
    module.appLogin("u1", 3);
    expect("appLogin", "['u1',3]");
  }

  @Test
  public void newsInfoVisit() throws Exception {
    // The ints 4 and 45 must arrive as the strings "4" and "45", while 6 stays a number, and three
    // empty strings follow.
    module.newsInfoVisit("t1", "Title", "video", "home", 4, "5", 6, 45);
    expect("newsInfoVisit", "['t1','Title','video','home','4','5',6,'45','','','']");
  }

  @Test
  public void itemReactions() throws Exception {
    module.newsInfoCollect("t1", "Title", "home", 4, true);
    expect("newsInfoCollect", "['t1','Title','home','4',true]");
    module.commentaryLog("t1", "Title", "home", "tab", 2);
    expect("commentaryLog", "['t1','Title','home','tab','2']");
    // Here the fourth argument stays numeric and the fifth becomes a string. This is unlike
    // newsInfoCollect, where 4 arrives as "4".
    module.shareLog("t1", "Title", "home", 4, 3);
    expect("shareLog", "['t1','Title','home',4,'3']");
    module.thumbsUpLog("t1", "Title", "home", 4, 1);
    expect("thumbsUpLog", "['t1','Title','home',4,'1']");
    module.reportLog("t1", "Title", "home", "tab", 1);
    expect("reportLog", "['t1','Title','home','tab','1']");
  }

  @Test
  public void searchAndVideoPlay() throws Exception {
    module.searchLog("news", "home");
    expect("searchLog", "['news','home']");
    module.newsVideoPlay("t1", "player", "tab", 45, false);
    expect("newsVideoPlay", "['t1','player','tab',45,false]");
  }

  @Test
  public void pageInfoVisitLeavesOutVisitType() throws Exception {
    // Only eight of the nine inputs reach the record. The 9 is dropped and the rest are reordered:
    // 7 moves to fourth place and "4" to last.
    module.pageInfoVisit("c1", "list", "home", 30, "4", 7, 9, 2, "10");
    expect("pageInfoVisit", "['c1','list','home',7,'30','2','10','4']");
  }
}
